/*
 * Binds a layout with a banner, a points LinearLayout, two containers and a RecyclerView.
 * mapBindings fills a six-slot array from the view tree using viewIndexes, and the private
 * constructor casts each slot into AnimeBindingBase's fields. With no variables, dirtyFlags alone
 * records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import cszi.yiqc.spuy.R;

public class AnimeBinding extends AnimeBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.animeBanner, 1);
        viewIndexes.put(R.id.points, 2);
        viewIndexes.put(R.id.container, 3);
        viewIndexes.put(R.id.rvAnime, 4);
        viewIndexes.put(R.id.container5, 5);
    }

    // Maps the layout's views once and hands them to the base binding
    public AnimeBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the highest slot (5) plus one; mapBindings puts the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private AnimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.container) becomes event1Container and slot 5 (R.id.container5) becomes
        // event5Container; a view of another type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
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
