package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Base holding the views of the screen video layout as final public fields.
 */
public abstract class ScreenBaseBinding extends ViewDataBinding {
    /**
     * Eleven views are taken in a fixed order; subclasses must pass them in exactly this sequence.
     */
    public ScreenBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,RelativeLayout container5
            ,TextView ivNoData
            ,ImageView ivScreenLinkIcon
            ,ImageView ivScreenStart
            ,LinearLayout llNoPermission
            ,LinearLayout llScreenSearch
            ,RecyclerView rvScreenVideo
            ,StkTextView tvClickApplyPermission
            ,TextView tvScreenLinkName
            ,TextView tvScreenVideoMore
    ) {
        // The fields are assigned only after super returns.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.container5 = container5;
        this.ivNoData = ivNoData;
        this.ivScreenLinkIcon = ivScreenLinkIcon;
        this.ivScreenStart = ivScreenStart;
        this.llNoPermission = llNoPermission;
        this.llScreenSearch = llScreenSearch;
        this.rvScreenVideo = rvScreenVideo;
        this.tvClickApplyPermission = tvClickApplyPermission;
        this.tvScreenLinkName = tvScreenLinkName;
        this.tvScreenVideoMore = tvScreenVideoMore;
    }

    public final RelativeLayout container;
    public final RelativeLayout container5;
    public final TextView ivNoData;
    public final ImageView ivScreenLinkIcon;
    public final ImageView ivScreenStart;
    public final LinearLayout llNoPermission;
    public final LinearLayout llScreenSearch;
    public final RecyclerView rvScreenVideo;
    public final StkTextView tvClickApplyPermission;
    public final TextView tvScreenLinkName;
    public final TextView tvScreenVideoMore;
}
