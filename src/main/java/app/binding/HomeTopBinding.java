/*
 * Binds a header layout made of a name, a description and an image. It collects them through an id
 * table and passes them, with the value 1, to HomeTopBaseBinding. As in the item bindings, one
 * dirty flag is raised by invalidateAll, reported by hasPendingBindings and dropped by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public class HomeTopBinding extends HomeTopBaseBinding {

    /**
     * Three ids fill slots 1 to 3, and slot 0 is the StkLinearLayout root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvHomeTopName, 1);
        viewIds.put(R.id.tvHomeTopDesc, 2);
        viewIds.put(R.id.ivHomeTopImage, 3);
    }

    /**
     * Starts at -1, so hasPendingBindings is true from the moment the object exists.
     */
    public long dirtyFlags = -1L;

    public HomeTopBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private HomeTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the image (3), the description (2) and the name (1) in that order, followed by 1.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , 1
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raised to 1, so a single execute pass settles it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at creation because the field begins at -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Claims success for every call while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Ends the pending state and leaves the views as they are.
            dirtyFlags = 0L;
        }
    }
}
