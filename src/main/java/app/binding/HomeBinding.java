/*
 * Binds the home screen layout, passing its banner, indicator row, two containers and list to
 * HomeBindingBase. Construction maps the views once, marks the binding dirty and requests a
 * rebind; with no variables or observables, executeBindings just resets dirtyFlags, so
 * hasPendingBindings turns false after the first pass and true again when invalidateAll sets the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import cszi.yiqc.spuy.R;

public class HomeBinding extends HomeBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeBanner, 1);
        sViewsWithIds.put(R.id.points, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvHome, 4);
        sViewsWithIds.put(R.id.container5, 5);
    }

    /**
     * Java runs this initializer after the super constructor, so the constructor body's 0x1
     * replaces the -1 before any rebind is requested.
     */
    public long dirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and ids 1 through 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: container comes from slot 3
        // and rvHome from slot 4.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[5],
                (Banner) bindings[1],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
