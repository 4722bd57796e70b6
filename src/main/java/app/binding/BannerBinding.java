/*
 * Data binding for a banner list layout: it finds five child views by id, hands them to
 * ListBannerBindingBase as typed fields, and tracks one dirty flag. No variables or observable
 * fields are bound, so a binding pass only clears that flag.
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

public class BannerBinding extends ListBannerBindingBase {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so mapped
     * ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvBanner, 1);
        sViewsWithIds.put(R.id.points, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvTv, 4);
        sViewsWithIds.put(R.id.container5, 5);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 6 is the root plus the five mapped ids and must cover every index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; views go in the base constructor's order, so container (slot 3) comes
        // first and tvBanner (slot 1) last.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (Banner) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then schedules the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views need updating, so clearing the flag is the whole pass and makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
}
