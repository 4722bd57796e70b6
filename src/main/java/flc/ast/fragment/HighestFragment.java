/*
 * Builds a tab strip and a pager of tag pages from a child tag list fetched from a remote resource
 * API. initView creates three lists, and initData starts the fetch. On success the callback
 * appends each tag's name and hash id at the same index, then initTabLayout turns index i into a
 * TabHighestFragment page, a tab and a custom title view. The inner adapter reads mFragments and
 * mTitleList, so those lists must stay in step. The selected tab is shown by toggling the selected
 * state and background color of its title view.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import cszi.yiqc.spuy.R;

import app.binding.TabPagerBaseBinding;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.view.StkTextView;
import stark.common.bean.StkTagResBean;

public class HighestFragment extends BaseNoModelFragment<TabPagerBaseBinding> {
    /**
     * Tag names, one per tab; index i here matches index i in mHashIdList and mFragments.
     */
    private List<String> mTitleList;
    /**
     * Hash id of each fetched tag, passed to the page built at the same index.
     */
    private List<String> mHashIdList;
    /**
     * Pages handed to the pager adapter; only initTabLayout fills this list.
     */
    private List<Fragment> mFragments;

    /**
     * Runs only after a successful fetch, so all three lists are filled before any tab is built.
     * If the fetch returned no tags, no tab is built and none is highlighted.
     */
    private void initTabLayout() {
        for (int i = 0; i < mTitleList.size(); i++) {
            // Each page is built from the hash id at its title's index, so a title and its page
            // always pair up.
            TabHighestFragment highestFragment = TabHighestFragment.newInstance(mHashIdList.get(i));
            mFragments.add(highestFragment);
        }

        for (int i = 0; i < mTitleList.size(); i++) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(mTitleList.get(i)));
        }

        // Auto mode lets the strip scroll or fix itself depending on how many titles fit.
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        HighestTabAdapter tabAdapter = new HighestTabAdapter(getChildFragmentManager());
        // Setting the offscreen limit to the page count keeps every page alive; with 10 tags, all
        // 10 stay created while swiping.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.setAdapter(tabAdapter);
        // Linking rebuilds the tabs from the adapter's page titles, so the custom views are
        // attached only after this call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                // replace the default tab view with the custom layout
                tab.setCustomView(getTabView(i));
            }
        }
        if (mDataBinding.tabLayout.getTabCount() == 0) {
            return;
        }
        // Tab 0 is selected while the tabs are created, before the listener below is added, so its
        // highlight has to be applied here by hand.
        StkTextView tvTitle = mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvHighestTabTitle);
        tvTitle.setSelected(true);
        tvTitle.setBackgroundColor(Color.parseColor("#FF4B48"));
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's page.
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                // Every tab got a custom view from getTabView, so a lookup by this id finds the
                // title.
                StkTextView tvTitle = tab.getCustomView().findViewById(R.id.tvHighestTabTitle);
                tvTitle.setSelected(true);
                tvTitle.setBackgroundColor(Color.parseColor("#FF4B48"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                StkTextView tvTitle = tab.getCustomView().findViewById(R.id.tvHighestTabTitle);
                tvTitle.setSelected(false);
                tvTitle.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    private void getHighestData() {
        StkResApi.getChildTagList(this, "http://res-api.example/api/tag/getChildTagList/9A4mTZCOve7",
            StkResApi.createParamMap(1, 10), false, new ResultCallback<List<StkTagResBean>>() {
                @Override
                public void onResult(boolean isSuc, String msg, List<StkTagResBean> data) {
                    // A failure shows its message as a short toast and builds no tabs.
                    if (isSuc) {
                        // Names and hash ids are appended together, so both lists keep the
                        // response order.
                        for (StkTagResBean bean : data) {
                            mTitleList.add(bean.getName());
                            mHashIdList.add(bean.getHashid());
                        }
                        initTabLayout();
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            });
    }

    private View getTabView(int index) {
        // Each tab gets a fresh view whose title starts unselected and transparent; only the
        // selected tab is highlighted afterwards.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_highest_tab, null);
        StkTextView tvTitle = view.findViewById(R.id.tvHighestTabTitle);
        tvTitle.setText(mTitleList.get(index));
        tvTitle.setSelected(false);
        tvTitle.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    /**
     * Serves pages and titles straight from the outer lists, so it must be created only after
     * initTabLayout has filled them.
     */
    public class HighestTabAdapter extends FragmentPagerAdapter {

        public HighestTabAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count equals the number of fetched tags, and is zero when the response was
            // empty.
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

    @Override
    public void initData() {
        getHighestData();
    }

    @Override
    public void initView() {
        // These lists must exist before the fetch callback appends to them.
        mTitleList = new ArrayList<>();
        mHashIdList = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_highest;
    }
}
