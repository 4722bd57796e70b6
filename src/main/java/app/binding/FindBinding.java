/*
 * Binds the discover layout. The static viewIds table gives each view id a slot in the array that
 * mapBindings fills, with slot 0 for the root LinearLayout. The private constructor casts those
 * slots into the FindFragmentBinding fields, tags the root and marks the binding dirty. No
 * variables are declared, so executeBindings only clears the flag and setVariable accepts any id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

/**
 * Binding for the discover layout, filling the view fields that FindFragmentBinding stores.
 */
public class FindBinding extends FindFragmentBinding {

    /**
     * Shared by all instances and filled once in the static block; each slot number must stay
     * below the array size of 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.rvExplore, 2);
        viewIds.put(R.id.rvTodayHot, 3);
        viewIds.put(R.id.rvOther, 4);
    }

    /**
     * Starts at -1, the constructor's invalidateAll sets it to 1, and executeBindings clears it to
     * 0; hasPendingBindings reports any nonzero value.
     */
    public long dirtyFlags = -1L;

    public FindBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slot 0 for the root plus slots 1 to 4 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private FindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is container, explore, other, today hot, so the slots go 1, 2, 4, 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data-binding library can find the binding from
        // the view later.
        setRootTag(root);
        // Sets the flag to 1 and calls requestRebind, so a binding pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (localFieldCount is 0), so no change ever invalidates
        // this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, including ids the layout does not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are declared, so this only clears the flag.
            dirtyFlags = 0L;
        }
    }
}
