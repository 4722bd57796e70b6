/*
 * Binds one list item with an image, a name, a score and a description. mapBindings fills a
 * five-slot array with the root at slot 0, and the constructor casts the slots for
 * HomeItemBaseBinding along with the constant 3. dirtyFlags alone records whether executeBindings
 * still has to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class PopularityItemBinding extends HomeItemBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.ivPopularityImage, 1);
        viewIndexes.put(R.id.tvPopularityName, 2);
        viewIndexes.put(R.id.tvPopularityScore, 3);
        viewIndexes.put(R.id.tvPopularityDesc, 4);
    }

    // Maps the layout's views once and hands them to the base binding
    public PopularityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private PopularityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description (slot 4) is passed before the name (slot 2) and the score (slot 3), so
        // the argument order differs from the slot order.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , 3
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
        // Locked because invalidateAll may write the flag from another thread; any nonzero value,
        // including the initial -1, counts as pending.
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
