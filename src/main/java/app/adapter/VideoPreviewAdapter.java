/*
 * Shows picked videos as preview tiles, each with a frame loaded from the video path and the
 * duration shown as mm:ss. These tiles have no selector.
 */
package app.adapter;

import com.blankj.utilcode.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class VideoPreviewAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public VideoPreviewAdapter() {
        super(1);
        addItemProvider(new VideoPreviewProvider());
    }

    public class VideoPreviewProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivVideoImage = helper.getView(R.id.ivVideoImage);
            // Unlike the other image adapters, this load uses Glide's default caching and asks for
            // no thumbnail first.
            Glide.with(context).load(item.getPath()).into(ivVideoImage);

            // The millisecond duration is formatted as a time value with the pattern mm:ss, so no
            // hour field is shown.
            helper.setText(R.id.tvVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}
