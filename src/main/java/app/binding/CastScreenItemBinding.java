/*
 * Binds an inflated cast-screen row, handing its name text and status image to CardBaseBinding.
 * The public constructor collects the views in one mapBindings pass, the private one passes them
 * on and marks the binding dirty, and the rebind that follows runs executeBindings, which only
 * clears the flags since nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.container.StkLinearLayout;

public class CastScreenItemBinding extends CardBaseBinding {

    /**
     * Maps each view id to its slot index in the array mapBindings returns; slot 0 belongs to the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCastScreenName, 1);
        sViewsWithIds.put(R.id.ivCastScreenStatus, 2);
    }

    public long dirtyFlags = -1L;

    public CastScreenItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CastScreenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the status image, precedes slot 1, the name; a view of another type here throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);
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
