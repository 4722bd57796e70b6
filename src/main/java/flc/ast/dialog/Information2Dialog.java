/*
 * Shows a details panel for one selected media item: its name, containing directory, formatted
 * size, added date, extension, duration and pixel resolution. setBean must supply the item before
 * initView runs, because initView reads it with no null check. The resolution comes from a
 * separate metadata read passed through RxUtil, while every other field is filled directly from
 * the entity.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import app.binding.Information2DialogBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

public class Information2Dialog extends BaseSmartDialog<Information2DialogBinding> {

    private SelectMediaEntity albumBean;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_information2;
    }

    @Override
    public int getGravity() {
        // Anchors the dialog at the top-left corner instead of the centre.
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View v) {
        mDataBinding.nameText.setText(albumBean.getMediaName());
        // Directory part of the path, including the trailing separator
        String path = albumBean.getPath();
        String dirName = "";
        if (!StringUtils.isSpace(path)) {
            // For example "/a/b/c.mp4" gives index 4, and substring(0, 5) is "/a/b/"; a path with
            // no separator, or a blank one, leaves dirName empty.
            int lastIndexOf = path.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                dirName = path.substring(0, lastIndexOf + 1);
            }
        }
        mDataBinding.pathText.setText(dirName);
        mDataBinding.sizeText.setText(ConvertUtils.byte2FitMemorySize(albumBean.getSize()));
        // The added time is treated as seconds and scaled to milliseconds before formatting, so a
        // value of 1 becomes 1000 ms.
        mDataBinding.dateText.setText(TimeUtils.millis2String(albumBean.getDateAdded() * 1000L, "yyyy-MM-dd HH:mm"));
        mDataBinding.extensionText.setText(FileUtils.getFileExtension(albumBean.getPath()));
        // Metadata is read in doBackground and handed to accept; the resolution text is only set
        // when that read returns a non-null info, so otherwise it keeps its layout default.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(albumBean.getPath()));
            }

            @Override
            public void accept(MediaMetadataInfo info) {
                if (info != null) {
                    mDataBinding.resolutionText.setText(info.getWidth() + " X " + info.getHeight());
                }
            }
        });
        // The duration is passed as milliseconds straight to the mm:ss pattern.
        mDataBinding.durationText.setText(TimeUtils.millis2String(albumBean.getDuration(), "mm:ss"));
    }

    public Information2Dialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be called before initView runs.
     */
    public void setBean(SelectMediaEntity bean) {
        this.albumBean = bean;
    }
}
