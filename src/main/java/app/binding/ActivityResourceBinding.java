/*
 * Stores the resource picker screen's seven views as final fields: a container, an empty-state
 * label, a back icon, two RecyclerViews, a confirm StkTextView and a title. A subclass passes them
 * in once, in parameter order. The class only keeps the references and has no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Base holding the views of the resource picker screen in final fields.
 */
public abstract class ActivityResourceBinding extends ViewDataBinding {
    /**
     * The two lists are adjacent RecyclerView parameters, so swapping them would still compile.
     */
    public ActivityResourceBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,TextView emptyView
            ,ImageView ivResourceBack
            ,RecyclerView rvResourceList
            ,RecyclerView rvResourceSelect
            ,StkTextView tvResourceConfirm
            ,TextView tvResourceTitle
    ) {
        // localFieldCount goes to ViewDataBinding unchanged; the assignments below run once
        // because each field is final.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.emptyView = emptyView;
        this.ivResourceBack = ivResourceBack;
        this.rvResourceList = rvResourceList;
        this.rvResourceSelect = rvResourceSelect;
        this.tvResourceConfirm = tvResourceConfirm;
        this.tvResourceTitle = tvResourceTitle;
    }

    public final RelativeLayout container;
    /**
     * Only the label is held here; showing or hiding it when a list is empty is up to the screen
     * code.
     */
    public final TextView emptyView;
    public final ImageView ivResourceBack;
    public final RecyclerView rvResourceList;
    public final RecyclerView rvResourceSelect;
    /**
     * StkTextView rather than a plain TextView, so callers can use that type's members on the
     * confirm view directly.
     */
    public final StkTextView tvResourceConfirm;
    public final TextView tvResourceTitle;
}
