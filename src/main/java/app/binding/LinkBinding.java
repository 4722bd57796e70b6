/*
 * Binds the link list screen: a retry image, a no-data view, a loading row and the RecyclerView,
 * all handed to LinkBindingBase. The constructor maps views once, sets one dirty bit and requests
 * a rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

public class LinkBinding extends LinkBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivNoData sits in slot 1 but is cast to TextView when passed on, so the layout must
        // declare that id on a TextView.
        sViewsWithIds.put(R.id.ivNoData, 1);
        sViewsWithIds.put(R.id.rvLink, 2);
        sViewsWithIds.put(R.id.llLinkLoading, 3);
        sViewsWithIds.put(R.id.ivLinkAgain, 4);
    }

    public long dirtyFlags = -1L;

    public LinkBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is retry image (slot 4), no-data text (1), loading layout (3), list (2), matching
        // LinkBindingBase's constructor parameters.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above; setRootTag now tags the root with this binding.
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
