/*
 * Builds a two-page ranking screen: a ViewPager holding a HighestFragment and a
 * PopularityFragment, tied to a scrollable TabLayout whose tabs use a custom title view. initView
 * creates the page list and reads the titles, and initData then wires the pager, tabs and
 * selection listener, so those two hooks must run in that order. The selected tab's title is drawn
 * at size 20 and the others at 16.
 */
package flc.ast.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.BillboardFragmentBinding;

import com.google.android.material.tabs.TabLayout;

import cszi.yiqc.spuy.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class BillboardFragment extends BaseNoModelFragment<BillboardFragmentBinding> {

    private List<Fragment> fragmentList;
    /**
     * Read from the billboard_title array. It needs at least as many entries as fragmentList,
     * since both getTabView and getPageTitle index it by page position.
     */
    private String[] titles;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_billboard;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        fragmentList = new ArrayList<>();
        titles = getResources().getStringArray(R.array.billboard_title);
        HighestFragment highestFragment = new HighestFragment();
        PopularityFragment popularityFragment = new PopularityFragment();
        fragmentList.add(highestFragment);
        fragmentList.add(popularityFragment);
    }

    @Override
    public void initData() {
        initTabLayout();
    }

    private void initTabLayout() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // A limit equal to the page count, here 2, keeps both child fragments alive when switching
        // tabs.
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must
                // be set after that call or they would be lost.
                tab.setCustomView(getTabView(i));
            }
        }

        ((TextView) mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvBillboardTabTitle)).setTextSize(20);
        // Added after tab 0 is already selected, so it does not fire for that first tab; the line
        // above enlarges that tab by hand.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Moves the pager to the chosen page and enlarges the new tab's title to 20.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                ((TextView) tab.getCustomView().findViewById(R.id.tvBillboardTabTitle)).setTextSize(20);
            }

            // Shrinks the title of the tab losing selection back to 16.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tvBillboardTabTitle)).setTextSize(16);
            }
        });
    }

    private View getTabView(int position) {
        // Inflated with no parent; the tab attaches the view itself through setCustomView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_billboard_tab, null);
        TextView tvTabTitle = view.findViewById(R.id.tvBillboardTabTitle);
        tvTabTitle.setText(titles[position]);
        tvTabTitle.setTextSize(16);
        return view;
    }

    /**
     * Inner class, so it reads the fragment's own list and titles, and its page count follows
     * fragmentList.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
