package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base that keeps the views of the discover screen in final fields; the three lists are adjacent
 * RecyclerView parameters, so their order is not checked by the compiler.
 */
public abstract class FindFragmentBinding extends ViewDataBinding {
    /**
     * The order is explore, other, today hot; FindBinding passes slots 2, 4, 3 to match this.
     */
    public FindFragmentBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout eventContainer
            ,RecyclerView exploreRecyclerView
            ,RecyclerView otherRecyclerView
            ,RecyclerView todayHotRecyclerView
    ) {
        super( bindingComponent, root, localFieldCount );
        this.eventContainer = eventContainer;
        this.exploreRecyclerView = exploreRecyclerView;
        this.otherRecyclerView = otherRecyclerView;
        this.todayHotRecyclerView = todayHotRecyclerView;
    }

    /**
     * eventContainer is filled from the view with id container.
     */
    public final RelativeLayout eventContainer;
    public final RecyclerView exploreRecyclerView;
    public final RecyclerView otherRecyclerView;
    public final RecyclerView todayHotRecyclerView;
}
