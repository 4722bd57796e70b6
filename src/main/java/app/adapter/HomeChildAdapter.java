/*
 * Binds vertical resource rows, each with a thumbnail, name and description, for the home sections
 * after the first. HomeTagAdapter creates one per section and passes in the outer click listener.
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
 * Vertical resource rows of the home sections: thumbnail, name and description.
 */
public class HomeChildAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HomeChildAdapter() {
        addItemProvider(new HomeChildProvider());
    }

    public class HomeChildProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            // Only this provider is registered, so every item uses view type 1.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_end;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView roundImageView = helper.getView(R.id.ivHomeEndImage);
            // Same Glide setup as the other resource lists: a full disk cache plus a tenth-size
            // thumbnail shown while the full image loads.
            Glide.with(context).load(item.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(roundImageView);
            helper.setText(R.id.tvHomeEndName, item.getName());
            helper.setText(R.id.tvHomeEndDesc, item.getDesc());
        }
    }
}
