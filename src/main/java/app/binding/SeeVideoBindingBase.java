/*
 * Stores the player screen's ten views in final fields set once in the constructor, after
 * ViewDataBinding records the root. A subclass supplies each view already cast, so every field
 * holds the view itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the video player's controls; ivSeeVideoBack is a TextView while the other buttons are
 * ImageViews.
 */
public abstract class SeeVideoBindingBase extends ViewDataBinding {

    public final TextView ivSeeVideoBack;
    public final ImageView ivSeeVideoChange;
    public final ImageView ivSeeVideoInformation;
    public final ImageView ivSeeVideoPlay;
    public final ImageView ivSeeVideoScreen;
    public final ImageView ivSeeVideoShare;
    /**
     * Nothing in this class sets the bar's range or listener; the code that uses the binding
     * configures it.
     */
    public final SeekBar sbSeeVideo;
    /**
     * SeeVideoBinding fills this from R.id.tvSeeVideoEndTime, and fills tvSeeVideoCurrentTime from
     * R.id.tvSeeVideoStartTime.
     */
    public final TextView tvSeeVideoTotalTime;
    public final TextView tvSeeVideoCurrentTime;
    /**
     * The only playback widget; it comes from slot 1 in SeeVideoBinding's mapped array.
     */
    public final VideoView videoView;

    public SeeVideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivSeeVideoBack
        , ImageView ivSeeVideoChange
        , ImageView ivSeeVideoInformation
        , ImageView ivSeeVideoPlay
        , ImageView ivSeeVideoScreen
        , ImageView ivSeeVideoShare
        , SeekBar sbSeeVideo
        , TextView tvSeeVideoTotalTime
        , TextView tvSeeVideoCurrentTime
        , VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSeeVideoBack = ivSeeVideoBack;
        this.ivSeeVideoChange = ivSeeVideoChange;
        this.ivSeeVideoInformation = ivSeeVideoInformation;
        this.ivSeeVideoPlay = ivSeeVideoPlay;
        this.ivSeeVideoScreen = ivSeeVideoScreen;
        this.ivSeeVideoShare = ivSeeVideoShare;
        this.sbSeeVideo = sbSeeVideo;
        this.tvSeeVideoTotalTime = tvSeeVideoTotalTime;
        this.tvSeeVideoCurrentTime = tvSeeVideoCurrentTime;
        this.videoView = videoView;
    }
}
