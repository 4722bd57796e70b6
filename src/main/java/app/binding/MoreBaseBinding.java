/*
 * Abstract base that keeps five views of a list screen as public final fields: a container, a back
 * icon, a SmartRefreshLayout, a RecyclerView and a title text view. Each is set once from the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MoreBaseBinding extends ViewDataBinding {
    public MoreBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,ImageView backIcon
            ,SmartRefreshLayout refreshLayout
            ,RecyclerView recyclerView
            ,TextView titleView
    ) {
        // Only the first three arguments go to ViewDataBinding; the views are kept by the
        // assignments below.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.backIcon = backIcon;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Public and final, so callers read the views directly but cannot swap them.
     */
    public final RelativeLayout container;
    public final ImageView backIcon;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
}
