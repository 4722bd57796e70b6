/*
 * Binds a screen under a NestedScrollView root: a search row, a link name and icon, a start image,
 * a more text, a permission layout with its button, a video RecyclerView and two containers. All
 * are found through an eleven-entry id table and handed to ScreenBaseBinding as fields. One dirty
 * flag tracks rebinding: invalidateAll sets it and requests a pass, hasPendingBindings reads it,
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.StkTextView;

public class ScreenVideoBinding extends ScreenBaseBinding {

    /**
     * The ids fill slots 1 to 11, and slot 0 is the NestedScrollView root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.llScreenSearch, 1);
        viewIds.put(R.id.tvScreenLinkName, 2);
        viewIds.put(R.id.ivScreenLinkIcon, 3);
        viewIds.put(R.id.ivScreenStart, 4);
        viewIds.put(R.id.container, 5);
        viewIds.put(R.id.tvScreenVideoMore, 6);
        viewIds.put(R.id.llNoPermission, 7);
        viewIds.put(R.id.ivNoData, 8);
        viewIds.put(R.id.tvClickApplyPermission, 9);
        viewIds.put(R.id.rvScreenVideo, 10);
        viewIds.put(R.id.container5, 11);
    }

    /**
     * Starts with every bit set, so a pass is pending from construction.
     */
    public long dirtyFlags = -1L;

    public ScreenVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots: eleven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private ScreenVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is container 5, container5 11, slot 8 as noDataView, link icon
        // 3, start 4, permission layout 7, search layout 1, list 10, button 9, link name 2, more
        // text 6. Slots 3 and 4 are both ImageViews, and slots 2, 6 and 8 are all TextViews, so
        // swapping any of these compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[10]
                , (StkTextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks one pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from creation because the field starts at -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every id, null included, and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag and leaves the views untouched.
            dirtyFlags = 0L;
        }
    }
}
