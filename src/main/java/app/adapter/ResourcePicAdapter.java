/*
 * Binds picked images as tiles. Each tile loads the entity's path through Glide and shows a
 * selector whose selected state follows the entity's isChecked flag, so checking an item only
 * changes the picture after it is rebound.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ResourcePicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public ResourcePicAdapter() {
        super(3);
        addItemProvider(new ResourcePicProvider());
    }

    public class ResourcePicProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_resource_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivResourcePicImage = helper.getView(R.id.ivResourcePicImage);
            // Glide first shows a copy at one tenth of full size, then the full image.
            // DiskCacheStrategy.ALL caches both the source and the resized data, so later binds of
            // the same path can be served from disk.
            Glide.with(getContext()).load(item.getPath()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(ivResourcePicImage);

            helper.getView(R.id.ivResourcePicSelector).setSelected(item.isChecked());
        }
    }
}
