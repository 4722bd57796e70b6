/*
 * Binds a list-item layout made of an image and three text views, which it finds once through a
 * view-id table and hands to HomeItemBaseBinding. Rebinding runs on one dirty flag. Construction
 * and invalidateAll set it and request a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without writing any view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class HomeEndItemBinding extends HomeItemBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left free for
     * the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivHomeEndImage, 1);
        viewIds.put(R.id.tvHomeEndName, 2);
        viewIds.put(R.id.tvHomeEndScore, 3);
        viewIds.put(R.id.tvHomeEndDesc, 4);
    }

    /**
     * Every bit is set at the start, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public HomeEndItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root at 0 plus the four ids above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private HomeEndItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the base as 1, 4, 2, 3. The trailing 0 is what sets this binding apart
        // from HomeSingleBinding, which passes 1.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 rather than all bits, so the next executeBindings brings it
            // back to 0 and hasPendingBindings turns false.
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
        // The local field count is 0, so no observed field exists and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag. The views keep whatever the layout or outside code gave them.
            dirtyFlags = 0L;
        }
    }
}
