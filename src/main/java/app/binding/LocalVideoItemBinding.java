/*
 * Binds one local-video list item. An image and three text views are placed by mapBindings into a
 * five-slot array and passed to HomeItemBaseBinding together with the constant 2. The item has no
 * bound variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class LocalVideoItemBinding extends HomeItemBaseBinding  {

    /**
     * Slot numbers here must match the casts in the private constructor; adding a view means
     * adding a new slot and raising the size 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.ivLocalVideoImage, 1);
        viewIndexes.put(R.id.tvLocalVideoTime, 2);
        viewIndexes.put(R.id.tvLocalVideoSize, 3);
        viewIndexes.put(R.id.tvLocalVideoName, 4);
    }

    // Maps the layout's views once and hands them to the base binding
    public LocalVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private LocalVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in slot order 4, 3, 2 (name, size, time), the reverse of their
        // slot numbers.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , 2
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
