/*
 * Hosts the app's eight pages in a ViewPager driven by a FragmentPagerAdapter and mirrored by a
 * scrollable TabLayout. Page titles come from a string array resource indexed by page position.
 */
package flc.ast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabPagerBaseBinding;

import cszi.yiqc.spuy.R;

import flc.ast.fragment.BillboardFragment;
import flc.ast.fragment.FindFragment;
import flc.ast.fragment.ScreenFragment;
import flc.ast.home.TabAnimeFragment;
import flc.ast.home.TabFilmFragment;
import flc.ast.home.TabHomeFragment;
import flc.ast.home.TabKoreanFragment;
import flc.ast.home.TabTvFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Launcher: the app's pages in a tab strip over a pager, titled from R.array.home_title.
 */
public class HomeActivity extends BaseAc<TabPagerBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Titles are indexed by the same position as the fragments, so the array needs at least
        // eight entries or getPageTitle throws for the later pages.
        String[] titles = getResources().getStringArray(R.array.home_title);
        // Fragments are created once and kept in a fixed-size list that the adapter returns by
        // position; position 7 is ScreenFragment, which the cast tests open directly.
        List<Fragment> fragments = Arrays.asList(new TabHomeFragment(), new TabFilmFragment(), new TabTvFragment(),
                new TabAnimeFragment(), new TabKoreanFragment(), new FindFragment(), new BillboardFragment(),
                new ScreenFragment());
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager reads page titles from the adapter, so the adapter has to be set
        // first.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
    }

    @Override
    public void initData() {
    }
}
