/*
 * Abstract base that holds eleven views of a screen as public final fields, among them two
 * containers, a RecyclerView, two LinearLayouts and a StkTextView. Each field is assigned once
 * from the constructor, and subclasses must pass their looked-up views in this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    public ScreenBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,RelativeLayout container5
            ,TextView noDataView
            ,ImageView linkIcon
            ,ImageView startIcon
            ,LinearLayout noPermissionLayout
            ,LinearLayout searchLayout
            ,RecyclerView videoList
            ,StkTextView applyPermissionButton
            ,TextView linkNameText
            ,TextView moreText
    ) {
        // Only the component, root and field count go to ViewDataBinding; the view arguments are
        // kept by the assignments that follow.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.container5 = container5;
        this.noDataView = noDataView;
        this.linkIcon = linkIcon;
        this.startIcon = startIcon;
        this.noPermissionLayout = noPermissionLayout;
        this.searchLayout = searchLayout;
        this.videoList = videoList;
        this.applyPermissionButton = applyPermissionButton;
        this.linkNameText = linkNameText;
        this.moreText = moreText;
    }

    /**
     * The fields are public and final, so callers read them directly and cannot reassign them.
     */
    public final RelativeLayout container;
    public final RelativeLayout container5;
    public final TextView noDataView;
    public final ImageView linkIcon;
    public final ImageView startIcon;
    public final LinearLayout noPermissionLayout;
    public final LinearLayout searchLayout;
    public final RecyclerView videoList;
    public final StkTextView applyPermissionButton;
    public final TextView linkNameText;
    public final TextView moreText;
}
