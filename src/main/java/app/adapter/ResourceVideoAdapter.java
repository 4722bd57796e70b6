/*
 * Binds picked videos as tiles. Each tile shows a frame loaded from the video path, a selector
 * tied to isChecked, and the duration. The selected state is read only at bind time, so the caller
 * rebinds a tile to show a change.
 */
package app.adapter;

import com.blankj.utilcode.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ResourceVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public ResourceVideoAdapter() {
        super(3);
        addItemProvider(new ResourceVideoProvider());
    }

    public class ResourceVideoProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_resource_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivResourceVideoImage = helper.getView(R.id.ivResourceVideoImage);
            // Glide draws a tenth-size thumbnail first and keeps both the original and the
            // transformed image in its disk cache.
            Glide.with(getContext()).load(item.getPath()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(ivResourceVideoImage);

            helper.getView(R.id.ivResourceVideoSelector).setSelected(item.isChecked());
            // The duration in milliseconds is formatted as a time value with the pattern mm:ss.
            // Only the minute and second fields appear; no hour field is shown.
            helper.setText(R.id.tvResourceVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}
