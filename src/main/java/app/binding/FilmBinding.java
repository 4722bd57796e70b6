/*
 * Binds a layout holding a banner, a points strip, two containers and a list. mapBindings walks
 * the root once and puts each view listed in viewIndexes into its slot of a six-entry array; the
 * private constructor then hands those slots to FilmBindingBase. No variables exist, so the only
 * state is dirtyFlags, which invalidateAll sets and executeBindings clears.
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

public class FilmBinding extends FilmBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.filmBanner, 1);
        viewIndexes.put(R.id.points, 2);
        viewIndexes.put(R.id.container, 3);
        viewIndexes.put(R.id.rvFilm, 4);
        viewIndexes.put(R.id.container5, 5);
    }

    // Maps the layout's views once and hands them to the base binding
    public FilmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private FilmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FilmBindingBase takes the two RelativeLayouts before the Banner, so the slots are passed
        // in the order 3, 5, 1, 2, 4 rather than by index.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (Banner) bindings[1]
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
        // Clearing to 0 is all a rebind does here; hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
