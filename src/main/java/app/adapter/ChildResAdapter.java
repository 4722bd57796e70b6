/*
 * Shows each StkResBean as a card in the horizontal first section of the home list, with the
 * thumbnail, name and description. The adapter registers a single provider, and convert fills the
 * card views each time a row is bound.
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
 * Horizontal strip of resources, each a thumbnail with a name and a description.
 */
public class ChildResAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ChildResAdapter() {
        addItemProvider(new ChildResProvider());
    }

    public class ChildResProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            // Only this provider is registered, so every item uses view type 1.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_top;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView roundImageView = helper.getView(R.id.ivHomeTopImage);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on
            // disk, and thumbnail(0.1f) shows a tenth-size version of the same image while the
            // full one loads.
            Glide.with(context).load(item.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(roundImageView);
            helper.setText(R.id.tvHomeTopName, item.getName());
            helper.setText(R.id.tvHomeTopDesc, item.getDesc());
        }
    }
}
