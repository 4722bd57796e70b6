/*
 * Binds a list screen made of a back image, a title, a container, a refresh layout and a
 * RecyclerView. It looks them up through an id table and hands them to MoreBaseBinding, which
 * keeps them as fields. A single dirty flag tracks rebinding: invalidateAll sets it and requests a
 * pass, hasPendingBindings reads it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cszi.yiqc.spuy.R;

public class MoreBinding extends MoreBaseBinding {

    /**
     * The ids fill slots 1 to 5, and the LinearLayout root sits in slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivMoreBack, 1);
        viewIds.put(R.id.tvMoreTitle, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.refreshView, 4);
        viewIds.put(R.id.rvMore, 5);
    }

    /**
     * Every bit is set at the start, so a pass is pending immediately.
     */
    public long dirtyFlags = -1L;

    public MoreBinding(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private MoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the base's parameters: container 3, back 1, refresh 4, list
        // 5, title 2.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (SmartRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A flag of 1 means a pass is owed.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to watch.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag; no view values change.
            dirtyFlags = 0L;
        }
    }
}
