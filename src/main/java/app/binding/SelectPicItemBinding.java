/*
 * Binds a picture-selection item whose one mapped child is a RoundImageView, passed to
 * SelectPicItemBindingBase. Construction maps views, sets dirtyFlags to 1 and requests a rebind;
 * executeBindings resets the flags to 0 without updating views, and onFieldChange never asks for
 * another rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

import app.binding.SelectPicItemBindingBase;

import stark.common.basic.view.RoundImageView;

public class SelectPicItemBinding extends SelectPicItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // A single id, so the bindings array needs 2 slots.
        sViewsWithIds.put(R.id.ivSelectPicImage, 1);
    }

    public long dirtyFlags = -1L;

    public SelectPicItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SelectPicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The root FrameLayout in slot 0 has just lost its tag; setRootTag then ties the root to
        // this binding.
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
        // Holding the instance lock keeps this reset from interleaving with the write in
        // invalidateAll.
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
