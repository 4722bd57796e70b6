/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView. mapBindings builds a
 * two-entry array, with the root in slot 0 and the list in slot 1, and both go to
 * TabHighestBindingBase. No variables are bound, so only dirtyFlags changes between invalidateAll
 * and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cszi.yiqc.spuy.R;

public class TabHighestBinding extends TabHighestBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Only the list needs an id entry, because mapBindings places the root at slot 0.
        viewIndexes.put(R.id.rvTabHighest, 1);
    }

    // Maps the layout's views once and hands them to the base binding
    public TabHighestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private TabHighestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Here the root is already a field, so its tag is cleared through refreshLayout instead of
        // casting slot 0 again.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
