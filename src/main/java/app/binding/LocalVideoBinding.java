/*
 * Binds a screen made of a back image, a container and a video RecyclerView. It finds them through
 * an id table and passes them to LocalVideoBaseBinding. One dirty flag tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

public class LocalVideoBinding extends LocalVideoBaseBinding {

    /**
     * The back image takes slot 1, the container 2 and the list 3; slot 0 is the LinearLayout
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivLocalVideoBack, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.rvLocalVideo, 3);
    }

    /**
     * Starts with every bit set, so a pass is pending from construction.
     */
    public long dirtyFlags = -1L;

    public LocalVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LocalVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the container (2), the back image (1) and the list (3) in that order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Puts this binding on the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending, and 1 is enough.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction because the field starts at -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass does nothing beyond this reset.
            dirtyFlags = 0L;
        }
    }
}
