/*
 * Data binding for a tab-and-pager layout: it maps a TabLayout, a RelativeLayout container and a
 * ViewPager by id into the fields of BillboardFragmentBinding. Nothing is bound to them, so its
 * dirty flag is only set and cleared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cszi.yiqc.spuy.R;

public class TabViewPagerBinding extends BillboardFragmentBinding {

    /**
     * Maps each view id to its index in the bindings array; index 0 stays for the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tabLayout, 1);
        // The container slot is passed to the base as its eventContainer field, ahead of tabLayout, so
        // argument order differs from slot order.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public TabViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag ties this binding to the root before invalidateAll sets the flag and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only dirty bit; with no variables, nothing else needs one.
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
        // Every id is reported as set, and nothing is stored.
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
        // Nothing to write into the views; zeroing the flag is what ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
