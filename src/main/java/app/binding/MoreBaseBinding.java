package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base that keeps the views of the "more" list screen in final fields for callers to reach
 * directly.
 */
public abstract class MoreBaseBinding extends ViewDataBinding {
    public MoreBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,ImageView ivMoreBack
            ,SmartRefreshLayout refreshView
            ,RecyclerView rvMore
            ,TextView tvMoreTitle
    ) {
        // Fields are set after super returns; they are final, so they are set here and nowhere
        // else.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.ivMoreBack = ivMoreBack;
        this.refreshView = refreshView;
        this.rvMore = rvMore;
        this.tvMoreTitle = tvMoreTitle;
    }

    public final RelativeLayout container;
    public final ImageView ivMoreBack;
    public final SmartRefreshLayout refreshView;
    public final RecyclerView rvMore;
    public final TextView tvMoreTitle;
}
