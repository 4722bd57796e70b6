/*
 * Binds a TV child row whose root is a StkLinearLayout, passing it with two images, a rounded
 * image and two text views to TvChildBindingBase. The views are collected in one mapBindings pass,
 * the binding is marked dirty and a rebind requested; executeBindings only clears dirtyFlags
 * because no variables are declared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public class TvChildBinding extends TvChildBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Icon 1, name 2, selector 3, description 4, image 5; the root StkLinearLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTvChildIcon, 1);
        sViewsWithIds.put(R.id.tvTvChildName, 2);
        sViewsWithIds.put(R.id.ivTvChildSelector, 3);
        sViewsWithIds.put(R.id.tvTvChildDesc, 4);
        sViewsWithIds.put(R.id.ivTvChildImage, 5);
    }

    public long dirtyFlags = -1L;

    public TvChildBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots for five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TvChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run icon, image, selector, root, description, name, which is slots 1, 5, 3, 0,
        // 4, 2.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RoundImageView) bindings[5],
                (ImageView) bindings[3],
                (StkLinearLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        // rootLayout is the slot-0 root, read back from the base after super has stored it.
        rootLayout.setTag(null);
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
