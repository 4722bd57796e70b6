/*
 * Drives a cast screen page: it shows whether a cast device is connected, lets the user search for
 * devices, start casting and browse local mp4 videos. The connection label is set from the shared
 * CastScreenManager at startup, after each name change in the link dialog, and whenever the
 * registered broadcast arrives. Videos load off the main thread once media permission is granted,
 * and up to ten appear in a horizontal preview list. Tapping a preview or choosing a screen type
 * opens another activity, passing the choice through a static field set just before the start.
 */
package flc.ast.fragment;

import media.MediaLoader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.LocalVideoActivity;
import flc.ast.activity.ResourceActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.dialog.LinkDialog;
import flc.ast.dialog.SelectScreenDialog;

import app.adapter.VideoPreviewAdapter;

import app.binding.ScreenBaseBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import cast.CastScreenManager;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ScreenFragment extends BaseNoModelFragment<ScreenBaseBinding> {

    /**
     * Preview list adapter; getVideoData fills it and onItemClickCallback reads items from it by
     * position.
     */
    private VideoPreviewAdapter mVideoAdapter;
    /**
     * Shared cast manager, used for connection state and handed to the link dialog.
     */
    private CastScreenManager mCastScreenManager;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container5);
        mCastScreenManager = CastScreenManager.getInstance();
        // Connected shows the device name in the linked style; otherwise the no-device text and
        // search icon are shown.
        if (mCastScreenManager.isConnected()) {
            mDataBinding.linkNameText.setText(getString(R.string.device_link_name, mCastScreenManager.connectedInfo.getName()));
            mDataBinding.linkNameText.setTextColor(Color.parseColor("#073FBF"));
            mDataBinding.linkIcon.setImageResource(R.drawable.aqiehuan);
        } else {
            mDataBinding.linkNameText.setText(R.string.no_device_link_name);
            mDataBinding.linkNameText.setTextColor(Color.parseColor("#737373"));
            mDataBinding.linkIcon.setImageResource(R.drawable.asousuo);
        }
        mDataBinding.searchLayout.setOnClickListener(this);
        mDataBinding.startIcon.setOnClickListener(this);
        mDataBinding.moreText.setOnClickListener(this);
        mDataBinding.noPermissionLayout.setOnClickListener(this);

        mDataBinding.videoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoAdapter = new VideoPreviewAdapter();
        mDataBinding.videoList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);

        // Registered here and unregistered in onDestroy with the same receiver instance, so the
        // two calls stay paired.
        IntentFilter intentFilter = new IntentFilter("demo.broadcast.linkScreenSuccess");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void applyPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_permission_tips1))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // Loading starts only after the permission is granted.
                    getVideoData();
                }
            })
            .request();
    }

    /**
     * 获取视频数据
     */
    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> data) {
                // An empty result reuses the no-permission panel as an empty state, hiding its
                // button and showing the no-video text instead.
                if (data == null || data.size() == 0) {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.noPermissionLayout.setVisibility(View.VISIBLE);
                    mDataBinding.applyPermissionButton.setVisibility(View.GONE);
                    mDataBinding.noDataView.setText(R.string.no_video_tips);
                } else {
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mDataBinding.noPermissionLayout.setVisibility(View.GONE);
                    // Shows at most the first 10 videos as a sublist view: 25 found gives 10
                    // items, 4 found gives 4.
                    mVideoAdapter.setNewInstance(data.subList(0, Math.min(data.size(), 10)));
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs on the background side of RxUtil, so the disk checks below stay off the
                // main thread.
                List<SelectMediaEntity> videoList = MediaLoader.loadMedia(mContext, 2);
                // keep only existing mp4 files
                for (int i = 0; i < videoList.size(); i++) {
                    boolean isFileExists = FileUtils.isFileExists(videoList.get(i).getPath());
                    // The extension check is an exact match, so only files whose extension is
                    // exactly "mp4" are kept.
                    if (!isFileExists || !FileUtils.getFileExtension(videoList.get(i).getPath()).equals("mp4")) {
                        // After a removal, i-- re-checks the same index, which now holds the next
                        // item; in [a, b, c] with b removed at i = 1, the next pass checks c at 1.
                        videoList.remove(i--);
                    }
                }
                emitter.onNext(videoList);
            }
        });

    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {
        // Without media permission the list stays hidden and the no-permission panel invites the
        // user to request it.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getVideoData();
        } else {
            mDataBinding.noPermissionLayout.setVisibility(View.VISIBLE);
            mDataBinding.videoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llScreenSearch:
                // Device search needs Wi-Fi; without it the user only sees a toast.
                if (!NetworkUtils.isWifiConnected()) {
                    ToastUtils.showShort(R.string.link_wifi_tips);
                    return;
                }
                LinkDialog dialog = new LinkDialog(mContext);
                dialog.setListener(new LinkDialog.DeviceListener() {
                    @Override
                    public void onNameChanged(String name) {
                        mDataBinding.linkNameText.setText(getString(R.string.device_link_name, name));
                        mDataBinding.linkNameText.setTextColor(Color.parseColor("#073FBF"));
                        mDataBinding.linkIcon.setImageResource(R.drawable.aqiehuan);
                        // An empty name resets the label to the no-device state; any other name
                        // shows it in the linked style.
                        if (TextUtils.isEmpty(name)) {
                            mDataBinding.linkNameText.setText(R.string.no_device_link_name);
                            mDataBinding.linkNameText.setTextColor(Color.parseColor("#737373"));
                            mDataBinding.linkIcon.setImageResource(R.drawable.asousuo);
                        } else {
                            mDataBinding.linkNameText.setText(getString(R.string.device_link_name, name));
                            mDataBinding.linkNameText.setTextColor(Color.parseColor("#073FBF"));
                            mDataBinding.linkIcon.setImageResource(R.drawable.aqiehuan);
                        }
                    }
                });
                dialog.setManager(mCastScreenManager);
                dialog.show();
                break;
            case R.id.llNoPermission:
                applyPermission();
                break;
            default:
                // Ids not handled here go to the base class.
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivScreenStart:
                // With a device connected, the user picks a screen type, then all-media permission
                // is requested before the resource screen opens.
                if (mCastScreenManager.isConnected()) {
                    SelectScreenDialog screenDialog = new SelectScreenDialog(mContext);
                    screenDialog.setListener(new SelectScreenDialog.ScreenOptionListener() {
                        @Override
                        public void onScreenTypeSelected(int type) {
                            StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA")
                                .reqPermissionDesc(getString(R.string.get_permission_tips2))
                                .callback(new StkPermissionHelper.ACallback() {
                                    @Override
                                    public void onGranted() {
                                        // The selected type is passed through a static field, so
                                        // it must be set before the activity starts.
                                        ResourceActivity.resourceType = type;
                                        startActivity(ResourceActivity.class);
                                    }
                                })
                                .request();
                        }
                    });
                    screenDialog.show();
                } else {
                    // When not connected, clicking the search row reuses its Wi-Fi check and link
                    // dialog.
                    mDataBinding.searchLayout.performClick();
                }
                break;
            case R.id.tvScreenVideoMore:
                if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                    // Opens the full local video list with request code 200.
                    startActivityForResult(new Intent(mContext, LocalVideoActivity.class), 200);
                } else {
                    applyPermission();
                }
                break;

        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_screen;
    }

    /**
     * Created with the fragment, so it exists before initView registers it.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender also fires on disconnect, when the manager holds no device.
            if (!mCastScreenManager.isConnected()) {
                mDataBinding.linkNameText.setText(R.string.no_device_link_name);
                mDataBinding.linkNameText.setTextColor(Color.parseColor("#737373"));
                mDataBinding.linkIcon.setImageResource(R.drawable.asousuo);
                return;
            }
            // Connected: shows the device name in the linked style.
            mDataBinding.linkNameText.setText(getString(R.string.device_link_name, mCastScreenManager.connectedInfo.getName()));
            mDataBinding.linkNameText.setTextColor(Color.parseColor("#073FBF"));
            mDataBinding.linkIcon.setImageResource(R.drawable.aqiehuan);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView with the same context.
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped video is handed over through a static field that is read after the start.
        SeeVideoActivity.seeVideoBean = mVideoAdapter.getItem(position);
        startActivity(SeeVideoActivity.class);
    }
}
