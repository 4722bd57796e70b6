/*
 * Shows local videos in a grid from SelectMediaEntity items, with a picture loaded from the file
 * path, the media name, a readable file size and a minutes:seconds duration. One provider handles
 * every item.
 */
package app.adapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

/**
 * Grid of local videos showing a frame, the name, the size and the duration.
 */
public class LocalVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public LocalVideoAdapter() {
        // Passes 2 to StkProviderMultiAdapter, as the other grid adapters here do.
        super(2);
        addItemProvider(new LocalVideoProvider());
    }

    public class LocalVideoProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_local_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivLocalVideoImage = helper.getView(R.id.ivLocalVideoImage);
            // The file path goes to Glide directly, so the picture is decoded from the local video
            // file itself. Nothing is cached explicitly here, unlike the network thumbnails.
            Glide.with(context).load(item.getPath()).into(ivLocalVideoImage);

            helper.setText(R.id.tvLocalVideoName, item.getMediaName());
            // byte2FitMemorySize picks the largest unit that fits, so 1,572,864 bytes shows as
            // about 1.5 in MB rather than as a raw byte count.
            helper.setText(R.id.tvLocalVideoSize, ConvertUtils.byte2FitMemorySize(item.getSize()));
            // Same "mm:ss" formatting as the other video lists, so an hour or more wraps.
            helper.setText(R.id.tvLocalVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}
