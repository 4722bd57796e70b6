/*
 * Binds a tab layout whose root is a SmartRefreshLayout holding one RecyclerView, both handed to
 * TabPopularityBindingBase. The constructor maps views once, starts dirty and requests a rebind,
 * and executeBindings clears the flag with nothing else to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cszi.yiqc.spuy.R;

public class TabPopularityBinding extends TabPopularityBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is mapped by id; the root refresh layout arrives in slot 0.
        sViewsWithIds.put(R.id.rvTabPopularity, 1);
    }

    public long dirtyFlags = -1L;

    public TabPopularityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TabPopularityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so refreshLayout and the binding's root view are the same
        // object.
        super(bindingComponent, root, 0,
                (SmartRefreshLayout) bindings[0],
                (RecyclerView) bindings[1]);
        // Reads the field the super constructor has just set, so this must come after super.
        refreshLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // hasPendingBindings stays true from here until the scheduled executeBindings zeroes the
        // flags.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
