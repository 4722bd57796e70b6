/*
 * Binds a picture cell whose root is a FrameLayout. mapBindings places the rounded image and its
 * selector in slots 1 and 2 of a three-entry array, and the constructor passes them to
 * ResourcePicItemBindingBase. No data is bound, so the rebind cycle only sets and clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class ResourcePicItemBinding extends ResourcePicItemBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.ivResourcePicImage, 1);
        viewIndexes.put(R.id.ivResourcePicSelector, 2);
    }

    // Maps the layout's views once and hands them to the base binding
    public ResourcePicItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root at slot 0 plus the two listed ids; it must be at least the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private ResourcePicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The root was cast to FrameLayout just above, so the layout's root must be a FrameLayout
        // or construction throws ClassCastException.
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
