/*
 * Abstract base binding that holds the event container, tab layout and view pager as final public
 * fields; subclasses map these views from their layout, cast them, and pass them in together with
 * the local field count, which goes straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BillboardFragmentBinding extends ViewDataBinding {
    public final RelativeLayout eventContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public BillboardFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout eventContainer, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.eventContainer = eventContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
