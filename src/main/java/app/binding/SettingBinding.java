/*
 * Binds the settings layout, giving ThumbnailBindingBase a RelativeLayout container and the back
 * and switch images. Its views are mapped once in the constructor, the binding is flagged dirty
 * and a rebind requested; with no variables bound, executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

public class SettingBinding extends ThumbnailBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Back image slot 1, switch image slot 2, container5 slot 3; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSettingBack, 1);
        sViewsWithIds.put(R.id.ivSettingSwitch, 2);
        sViewsWithIds.put(R.id.container5, 3);
    }

    public long dirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: three ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container5 from slot 3 is passed first, then the back and switch images in slot order;
        // the two ImageViews share a type, so their order matters.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[2]);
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
        // Sets one dirty bit again so the scheduled pass runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
