package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the video player's controls; backButton is a TextView while the other buttons are
 * ImageViews.
 */
public abstract class SeeVideoBindingBase extends ViewDataBinding {

    public final TextView backButton;
    public final ImageView changeButton;
    public final ImageView informationButton;
    public final ImageView playButton;
    public final ImageView screenButton;
    public final ImageView shareButton;
    public final SeekBar seekBar;
    public final TextView endTime;
    public final TextView startTime;
    public final VideoView videoView;

    /**
     * The ten parameters must arrive in this order; seven share the types ImageView or TextView,
     * so a wrong order still compiles.
     */
    public SeeVideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView backButton
        , ImageView changeButton
        , ImageView informationButton
        , ImageView playButton
        , ImageView screenButton
        , ImageView shareButton
        , SeekBar seekBar
        , TextView endTime
        , TextView startTime
        , VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.changeButton = changeButton;
        this.informationButton = informationButton;
        this.playButton = playButton;
        this.screenButton = screenButton;
        this.shareButton = shareButton;
        this.seekBar = seekBar;
        this.endTime = endTime;
        this.startTime = startTime;
        this.videoView = videoView;
    }
}
