/*
 * Binds an item layout made of an image and four text views, which it collects through an id table
 * and hands to HomeItemBaseBinding. It passes the value 1, where HomeEndItemBinding passes 0.
 * Pending work is tracked by one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class HomeSingleBinding extends HomeItemBaseBinding {

    /**
     * These are slots 1 to 4 in the array from mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivHomeSingleImage, 1);
        viewIds.put(R.id.tvHomeSingleSeePeople, 2);
        viewIds.put(R.id.tvHomeSingleName, 3);
        viewIds.put(R.id.tvHomeSingleScore, 4);
    }

    /**
     * Every bit is set at the start, so a pending pass is reported before anything else runs.
     */
    public long dirtyFlags = -1L;

    public HomeSingleBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers the root and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private HomeSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order image (1), name (3), score (4), then slot 2, followed
        // by 1.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , 1
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding before any rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 rather than -1, so the pending state clears fully once
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            dirtyFlags = 0L;
        }
    }
}
