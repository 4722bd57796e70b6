/*
 * Stores the local video screen's container, back icon and list as final fields, which a subclass
 * sets once through the constructor; there is no binding logic here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base that keeps the views of the local video screen in final fields.
 */
public abstract class LocalVideoBaseBinding extends ViewDataBinding {
    public LocalVideoBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,ImageView backIcon
            ,RecyclerView recyclerView
    ) {
        // localFieldCount is passed through to ViewDataBinding unchanged.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
    }

    public final RelativeLayout container;
    public final ImageView backIcon;
    public final RecyclerView recyclerView;
}
