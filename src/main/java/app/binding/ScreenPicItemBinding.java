/*
 * Gives CardBaseBinding the picture frame and rounded image of a screen picture row. Views come
 * from a single mapBindings pass; the binding is flagged dirty and a rebind requested, after which
 * executeBindings clears the flag and hasPendingBindings reports false until the flag is set
 * again, as invalidateAll does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

/**
 * Binds the screen picture item layout, item_screen_pic, with its root frame at slot 0.
 */
public class ScreenPicItemBinding extends CardBaseBinding {

    /**
     * ivScreenPicImage2 takes slot 1 and flScreenPic slot 2; these numbers index the constructor's
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivScreenPicImage2, 1);
        sViewsWithIds.put(R.id.flScreenPic, 2);
    }

    public long dirtyFlags = -1L;

    public ScreenPicItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 = two mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScreenPicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame in slot 2 is passed before the image in slot 1; a view that is not a
        // FrameLayout or RoundImageView fails the cast.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                (RoundImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
