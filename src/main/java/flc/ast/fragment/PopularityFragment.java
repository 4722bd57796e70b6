/*
 * Fetches a child tag list from a remote resource API and shows one pager page per tag, each under
 * its own tab. The lists are created in initView. The fetch in initData fills titles and hash ids
 * in response order, then initTabLayout makes a TabPopularityFragment for each hash id and links
 * the tab strip to the pager. The adapter reads the same lists, so title i, hash id i and page i
 * must describe the same tag. Tab highlighting reuses the tab layout and title id of the
 * highest-rated screen.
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

public class PopularityFragment extends BaseNoModelFragment<TabPagerBaseBinding> {
    /**
     * Tab titles in response order, aligned by index with mHashIdList and mFragments.
     */
    private List<String> mTitleList;
    /**
     * Hash ids used to build the page at the matching index.
     */
    private List<String> mHashIdList;
    /**
     * Pager pages; only initTabLayout fills this list, after a successful fetch.
     */
    private List<Fragment> mFragments;

    /**
     * Only called after a successful fetch. An empty result builds no tabs, so there is no first
     * tab to highlight.
     */
    private void initTabLayout() {
        for (int i = 0; i < mTitleList.size(); i++) {
            // The page at index i gets the hash id of the tag titled at index i.
            TabPopularityFragment popularityFragment = TabPopularityFragment.newInstance(mHashIdList.get(i));
            mFragments.add(popularityFragment);
        }

        for (int i = 0; i < mTitleList.size(); i++) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(mTitleList.get(i)));
        }
        // In auto mode the strip scrolls only when the titles do not fit.
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        PopularityTabAdapter tabAdapter = new PopularityTabAdapter(getChildFragmentManager());
        // With the limit equal to the page count, no page is destroyed while swiping; 10 tags keep
        // 10 pages created.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.setAdapter(tabAdapter);
        // This call repopulates the tabs from the adapter's titles, so the custom views must be
        // attached afterwards.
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
        // The first tab is already selected when the listener is attached, so its highlight is set
        // directly here.
        StkTextView tvTitle = mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvHighestTabTitle);
        tvTitle.setSelected(true);
        tvTitle.setBackgroundColor(Color.parseColor("#FF4B48"));
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the page of the newly selected tab.
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                // The title view is found by the same id that getTabView inflated into every tab.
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


    private void getPopularityData() {
        StkResApi.getChildTagList(this, "http://res-api.example/api/tag/getChildTagList/HoRqWfz4Ta4",
            StkResApi.createParamMap(1, 10), false, new ResultCallback<List<StkTagResBean>>() {
                @Override
                public void onResult(boolean isSuc, String msg, List<StkTagResBean> data) {
                    // On failure only a short toast with the message is shown and the tab strip
                    // stays empty.
                    if (isSuc) {
                        // Each tag adds one name and one hash id, keeping the two lists the same
                        // length.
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
        // A new title view per tab, starting unselected with a transparent background.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_highest_tab, null);
        StkTextView tvTitle = view.findViewById(R.id.tvHighestTabTitle);
        tvTitle.setText(mTitleList.get(index));
        tvTitle.setSelected(false);
        tvTitle.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    /**
     * Reads pages and titles from the outer lists, so it only works once those lists are filled.
     */
    public class PopularityTabAdapter extends FragmentPagerAdapter {

        public PopularityTabAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Zero pages when the response held no tags.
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
        getPopularityData();
    }

    @Override
    public void initView() {
        // Created before the fetch so the callback has lists to append to.
        mTitleList = new ArrayList<>();
        mHashIdList = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_popularity;
    }

}
