/*
 * Abstract base that keeps a TabLayout and a ViewPager as public final fields, set once from the
 * constructor by subclasses that look them up.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,TabLayout tabLayout
            ,ViewPager viewPager
    ) {
        // Only the first three arguments reach ViewDataBinding; the two views are kept by the
        // lines below.
        super( bindingComponent, root, localFieldCount );
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
}
