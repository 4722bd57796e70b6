/*
 * Binds a search screen with a back control, a text field, a confirm button, a results list and an
 * empty-result view. mapBindings builds a seven-entry array with the root at slot 0, and the
 * constructor casts slots 1–6 for SearchBindingBase. There are no bound variables, so the binding
 * only marks and clears pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

public class SearchBinding extends SearchBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.ivSearchBack, 1);
        viewIndexes.put(R.id.etSearchContent, 2);
        viewIndexes.put(R.id.ivSearchConfirm, 3);
        viewIndexes.put(R.id.container, 4);
        viewIndexes.put(R.id.rvSearch, 5);
        // R.id.ivNoData is cast to TextView from slot 6, and so is R.id.ivSearchBack from slot 1,
        // so both views must be TextViews in the layout.
        viewIndexes.put(R.id.ivNoData, 6);
    }

    // Maps the layout's views once and hands them to the base binding
    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go 4, 2, 6, 1, 3, 5 to match the base's field order: container, text field,
        // empty view, back, confirm, list.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
