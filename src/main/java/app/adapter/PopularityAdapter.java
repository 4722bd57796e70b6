/*
 * Shows popular resources in a grid, each with a thumbnail, name and description. A single
 * provider binds every item.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

/**
 * Grid of popular resources with a thumbnail, name and description.
 */
public class PopularityAdapter extends StkProviderMultiAdapter<StkResBean> {

    public PopularityAdapter() {
        // Passes 2 to StkProviderMultiAdapter, as the other grid adapters here do; the plain list
        // adapters call the no-argument constructor.
        super(2);
        addItemProvider(new PopularityProvider());
    }

    public class PopularityProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_popularity;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView roundImageView = helper.getView(R.id.ivPopularityImage);
            // Full disk cache plus a tenth-size thumbnail request, so a blurry preview shows first
            // and later binds read from disk.
            Glide.with(context).load(item.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(roundImageView);
            helper.setText(R.id.tvPopularityName, item.getName());
            helper.setText(R.id.tvPopularityDesc, item.getDesc());
        }
    }
}
