/*
 * Binds a video resource cell. A thumbnail, a selector and a time text fill slots 1–3 of a
 * four-entry array, and the constructor hands them to ResourceItemBindingBase, whose
 * RoundImageView-first overload matches these types. Pending-rebind state lives in dirtyFlags
 * alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class ResourceVideoItemBinding extends ResourceItemBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings sets the flag to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.ivResourceVideoImage, 1);
        viewIndexes.put(R.id.ivResourceVideoSelector, 2);
        viewIndexes.put(R.id.tvResourceVideoTime, 3);
    }

    // Maps the layout's views once and hands them to the base binding
    public ResourceVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private ResourceVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in order 1, 2, 3, the same order as in viewIndexes.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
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
        // No observable fields are registered (the local field count is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
