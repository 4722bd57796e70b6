/*
 * Binds a screen made of a back image, a title, a container, two RecyclerViews, a further text
 * view and a confirm StkTextView. It finds them through a seven-entry id table and passes them to
 * ActivityResourceBinding. Its dirty flag is set by the constructor's invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.StkTextView;

public class ResourceBinding extends ActivityResourceBinding {

    /**
     * Seven ids fill slots 1 to 7, with the root at 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivResourceBack, 1);
        viewIds.put(R.id.tvResourceTitle, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.rvResource, 4);
        viewIds.put(R.id.ivNoData, 5);
        viewIds.put(R.id.rvResourceSelected, 6);
        viewIds.put(R.id.tvResourceConfirm, 7);
    }

    /**
     * Starts at -1, so pending work is reported before the first invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ResourceBinding(DataBindingComponent bindingComponent, View root) {
        // 8 = 7 ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ResourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is container 3, slot 5, back 1, main list 4, second list 6, confirm 7,
        // title 2. Both lists are RecyclerViews, so swapping slots 4 and 6 would still compile but
        // wire the wrong list.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[6]
                , (StkTextView) bindings[7]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 and requests a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at creation because the field starts at -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag.
            dirtyFlags = 0L;
        }
    }
}
