/*
 * Plays one local video with a seek bar and time display, and offers share, an info dialog,
 * casting and a manual orientation switch. The video comes from the static seeVideoBean, set
 * before start. startTime plays and posts mTaskUpdateTime, which refreshes the time and seek bar
 * every second; stopTime pauses and removes it. The orientation button locks the opposite
 * orientation, and if system auto-rotate is on, a detector re-enabled 500 ms later lets a delayed
 * message unlock rotation once the reported orientation matches the current one. onDestroy
 * detaches listeners, the settings observer and pending handler work.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import flc.ast.BaseAc;
import flc.ast.dialog.Information2Dialog;
import flc.ast.dialog.LinkDialog;

import app.binding.SeeVideoBindingBase;

import orientation.ScreenOrientationDetector;
import orientation.ScreenRotationObserver;

import cast.CastScreenManager;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.UriUtil;

public class SeeVideoActivity extends BaseAc<SeeVideoBindingBase> implements ScreenRotationObserver.ScreenRotationListener, ScreenOrientationDetector.OrientationListener {

    /**
     * Must be set before the activity starts; its name, path and the bean itself are read in
     * initView, onClick and the info dialog.
     */
    public static SelectMediaEntity seeVideoBean;

    private ScreenRotationObserver mScreenRotationSettingObserver;
    private ScreenOrientationDetector mScreenOrientationDetector;

    /**
     * Runs the once-a-second progress task on the thread that created the activity's views.
     */
    private Handler mHandler;
    /**
     * Main-looper handler for delayed unlock messages and detector starts; it is also given to the
     * rotation settings observer.
     */
    private Handler mOrientationHandler;
    /**
     * The message code that handleMessage treats as "unlock orientation"; changeOrientation clears
     * pending ones.
     */
    private static final int CHANGE_ORIENTATION = 10086;

    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        initScreenParam();

        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.ivSeeVideoBack.setText(seeVideoBean.getMediaName());

        mDataBinding.videoView.setVideoPath(seeVideoBean.getPath());
        // Seeks to 1 ms before any playback; the same seek follows completion and every onResume.
        mDataBinding.videoView.seekTo(1);

        // The seek bar max is the duration in milliseconds, so progress and seekTo share that
        // unit. Example: 95000 ms gives "/01:35".
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvSeeVideoCurrentTime.setText("00:00");
                mDataBinding.sbSeeVideo.setMax(mp.getDuration());
                mDataBinding.tvSeeVideoTotalTime.setText("/" + TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        // On completion the display resets and stopTime runs, so the ticker ends and the button
        // shows the paused icon again.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvSeeVideoCurrentTime.setText("00:00");
                mDataBinding.sbSeeVideo.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivSeeVideoBack.setOnClickListener(this);
        mDataBinding.ivSeeVideoInformation.setOnClickListener(this);
        mDataBinding.ivSeeVideoScreen.setOnClickListener(this);
        mDataBinding.ivSeeVideoShare.setOnClickListener(this);
        mDataBinding.ivSeeVideoPlay.setOnClickListener(this);
        mDataBinding.ivSeeVideoChange.setOnClickListener(this);

        mDataBinding.sbSeeVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the user lets go of the thumb, using the progress value in
            // milliseconds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * Builds the unlock handler, an observer of the system auto-rotate setting and a sensor-based
     * orientation detector, then points both at this activity as their listener.
     */
    private void initScreenParam() {
        mOrientationHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == CHANGE_ORIENTATION) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    mScreenOrientationDetector.disable();
                }
            }
        };
        mScreenRotationSettingObserver = new ScreenRotationObserver(mOrientationHandler, getContentResolver());
        mScreenOrientationDetector = new ScreenOrientationDetector(this, SensorManager.SENSOR_DELAY_NORMAL);
        mScreenRotationSettingObserver.listener = this;
        mScreenOrientationDetector.listener = this;

        ContentResolver resolver = mScreenRotationSettingObserver.resolver;
        // With no resolver, only an error is logged and changes to the auto-rotate setting are not
        // observed.
        if (resolver == null) {
            LogUtils.e("mResolver is null");
        } else {
            resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false,
                    mScreenRotationSettingObserver);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSeeVideoBack:
                finish();
                break;
            case R.id.ivSeeVideoShare:
                IntentUtil.shareVideo(mContext, seeVideoBean.getPath());
                break;
            case R.id.ivSeeVideoInformation:
                Information2Dialog information2Dialog = new Information2Dialog(mContext);
                information2Dialog.setBean(seeVideoBean);
                information2Dialog.show();
                break;
            case R.id.ivSeeVideoChange:
                changeOrientation();
                break;
            case R.id.ivSeeVideoScreen:
                // Casting needs Wi-Fi. Without a connected device, the link dialog is shown and a
                // rename sends the link-success broadcast; once connected, a tap casts the current
                // video.
                if (!NetworkUtils.isWifiConnected()) {
                    ToastUtils.showShort(R.string.link_wifi_tips);
                    return;
                }
                if (!mCastScreenManager.isConnected()) {
                    LinkDialog linkDialog = new LinkDialog(mContext);
                    linkDialog.setListener(new LinkDialog.DeviceListener() {
                        @Override
                        public void onNameChanged(String name) {
                            Intent intent = new Intent("demo.broadcast.linkScreenSuccess");
                            sendBroadcast(intent);
                        }
                    });
                    linkDialog.setManager(mCastScreenManager);
                    linkDialog.show();
                } else {
                    pushPlay(seeVideoBean.getPath());
                }
                break;
            case R.id.ivSeeVideoPlay:
                // One button toggles play and pause through startTime and stopTime.
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
        }
    }

    /**
     * Drops any pending unlock first so an older message cannot undo the new lock, then locks the
     * opposite orientation and decides whether to watch the sensor.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientation() {
        mOrientationHandler.removeMessages(CHANGE_ORIENTATION);
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        startScreenOrientationListen();
    }

    private void startScreenOrientationListen() {
        // With auto-rotate off, the detector stays disabled and the manual lock stays in place;
        // with it on, the detector is re-enabled after 500 ms.
        if (canActivityAutoRotate()) {
            mOrientationHandler.postDelayed(this::enableOrientationDetector, 500);
        } else {
            mScreenOrientationDetector.disable();
        }
    }

    /**
     * Toggling auto-rotate in system settings reruns the same decision.
     */
    @Override
    public void onRotationSettingChanged() {
        startScreenOrientationListen();
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True only when the setting reads exactly 1; a missing setting is caught and counts as false.
     */
    private boolean canActivityAutoRotate() {
        boolean isAutoRotate = false;
        try {
            isAutoRotate = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1);
        } catch (Settings.SettingNotFoundException e) {
            e.getMessage();
        }
        return isAutoRotate;
    }

    private void enableOrientationDetector() {
        mScreenOrientationDetector.orientation = 0;
        mScreenOrientationDetector.enable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unlock is posted 500 ms later only while auto-rotate is on and the reported value
        // equals the current configuration orientation.
        if (canActivityAutoRotate() && getResources().getConfiguration().orientation == orientation) {
            mOrientationHandler.sendEmptyMessageDelayed(CHANGE_ORIENTATION, 500);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    //显示某个媒体
    private void pushPlay(String path) {
        // Casts the file with the video type code, then pauses local playback if it is running so
        // the clip does not also play here.
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        //102为视频
        lelinkPlayerInfo.setType(102);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        mCastScreenManager.lelinkManager.startPlayMedia(lelinkPlayerInfo);
        ToastUtils.showShort(R.string.screen_success);
        if (mDataBinding.videoView.isPlaying()) {
            stopTime();
        }
    }

    /**
     * The update task is posted immediately so the time refreshes at once rather than a second
     * later.
     */
    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivSeeVideoPlay.setImageResource(R.drawable.abofangz);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivSeeVideoPlay.setImageResource(R.drawable.azantinz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reschedules itself every 1000 ms until stopTime removes it; position is in milliseconds, so
     * 65000 shows "01:05" and sets that seek bar progress.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvSeeVideoCurrentTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbSeeVideo.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopTime removes the progress task so it does not keep posting after destroy; the
        // listeners are then cleared, the detector disabled and the settings observer
        // unregistered.
        stopTime();

        mScreenRotationSettingObserver.listener = null;
        mScreenOrientationDetector.listener = null;
        mScreenOrientationDetector.disable();

        ContentResolver resolver = mScreenRotationSettingObserver.resolver;
        if (resolver == null) {
            LogUtils.e("mResolver is null");
        } else {
            resolver.unregisterContentObserver(mScreenRotationSettingObserver);
        }
        // Pending unlocks and detector starts are removed before the handler is dropped, so none
        // runs after destroy.
        mOrientationHandler.removeCallbacksAndMessages(null);
        mOrientationHandler = null;
    }
}
