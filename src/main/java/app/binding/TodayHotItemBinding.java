/*
 * Binds a today-hot list item, passing its rounded image and two text views to
 * ImageTextItemBinding. Construction maps views once, sets the dirty flag and requests a rebind;
 * executeBindings resets the flag, and onFieldChange returns false because no observable fields
 * are registered.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class TodayHotItemBinding extends ImageTextItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Image slot 1, name slot 2, description slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTodayHotImage, 1);
        sViewsWithIds.put(R.id.tvTodayHotName, 2);
        sViewsWithIds.put(R.id.tvTodayHotDesc, 3);
    }

    public long dirtyFlags = -1L;

    public TodayHotItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TodayHotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the image (slot 1), the description (slot 3), then the name (slot 2); the two
        // TextViews share a type, so a swap would go unnoticed at compile time. The trailing 2
        // goes to ImageTextItemBinding as is.
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2], 2);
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
