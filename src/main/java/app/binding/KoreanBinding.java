/*
 * Binds the Korean screen layout the same way HomeBinding binds the home one, differing only in
 * the banner and list ids, koreanBanner and rvKorean. The views are mapped once at construction,
 * the binding is flagged dirty and a rebind is requested; executeBindings just zeroes dirtyFlags,
 * because the layout declares no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import cszi.yiqc.spuy.R;

public class KoreanBinding extends KoreanBindingBase {

    /**
     * Slot numbers per view id; mapBindings fills those slots and puts the root LinearLayout in
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.koreanBanner, 1);
        sViewsWithIds.put(R.id.points, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvKorean, 4);
        sViewsWithIds.put(R.id.container5, 5);
    }

    public long dirtyFlags = -1L;

    public KoreanBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 6 must be at least one more than the largest slot in sViewsWithIds, which
        // is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private KoreanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the banner, reaches the base third, after the two RelativeLayout containers from
        // slots 3 and 5.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[5],
                (Banner) bindings[1],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[4]);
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
