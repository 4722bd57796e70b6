/*
 * Shows a list of image strings as rounded tiles. Each tile is loaded by Glide from the path or
 * URL held in the string, and no selection state is tracked.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectPicAdapter extends StkProviderMultiAdapter<String> {
    public SelectPicAdapter() {
        super(1);
        addItemProvider(new SelectPicProvider());
    }

    public class SelectPicProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            RoundImageView roundImageView = helper.getView(R.id.ivSelectPicImage);
            // DiskCacheStrategy.ALL caches both the fetched source and the resized result.
            // thumbnail(0.1f) shows a tenth-size version until the full image is ready.
            Glide.with(context).load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(roundImageView);
        }
    }
}
