/*
 * These tests drive HomeActivity under Robolectric to the rankings page at position 6 of its
 * pager, then check tab titles, tab highlighting, child tag pages, paging and the collect toggle
 * against data from the content server that TestEnv starts. The helpers page, childTabs and list
 * each wait through TestEnv.run for the asynchronous fetch behind them, so the views they return
 * are already filled. rankings() must run before anything that reads home: assertDetails and the
 * collect test take the next started activity from it. Expected names and counts come from the
 * served data: ten items in a first page, and three child tags per category.
 */
package flc.ast;

import static flc.ast.TestEnv.name;
import static flc.ast.TestEnv.toggle;
import static flc.ast.TestEnv.marked;
import static flc.ast.TestEnv.saved;
import static flc.ast.TestEnv.toast;
import static flc.ast.TestEnv.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import cszi.yiqc.spuy.R;

import flc.ast.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.api.server.ContentServer;


/**
 * The rankings page (BillboardFragment) with its highest and popularity tabs and their child tag
 * pages, against the content server replacement's data.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    /**
     * Set by rankings() and null until then; assertDetails and the details part of the collect
     * test read the activities it started.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // The shared server starts only once, but the API host is reset on every call, so a test
        // that switched hosts with serve cannot leak that switch into the next test.
        TestEnv.start();
    }

    @Test
    public void rankingsShowChildTagPagesThatOpenDetails() {
        Fragment billboard = rankings();
        TabLayout tabs = billboard.getView().findViewById(R.id.tabLayout);
        // The titles come from each tab's custom view, so a tab without one fails here with a
        // NullPointerException.
        assertEquals(Arrays.asList("Highest rated", "Most popular"), titles(tabs, R.id.tvBillboardTabTitle));
        Fragment highest = page(billboard, 0);
        assertEquals(Arrays.asList("Top Rated Films", "Top Rated Series", "Top Rated Anime"),
                titles(childTabs(highest), R.id.tvHighestTabTitle));
        RecyclerView list = list(page(highest, 0), R.id.rvTabHighest);
        // The click lands on the llHighest row view rather than the item root; assertDetails then
        // checks the launched DetailsActivity and the type, 4 for a highest item and 5 for a
        // popularity item below.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llHighest).performClick();
        assertDetails("The Last Lighthouse", 4);

        tabs.getTabAt(1).view.performClick();
        // The returned fragment's view is read at once, so this relies on the adapter's getItem
        // answering the instance already attached.
        Fragment popularity = page(billboard, 1);
        assertEquals(Arrays.asList("Most Watched", "Rising Titles", "Korean Hits"),
                titles(childTabs(popularity), R.id.tvHighestTabTitle));
        RecyclerView grid = list(page(popularity, 0), R.id.rvTabPopularity);
        // The popularity page lays its items out in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertDetails("Shadow Protocol", 5);
    }

    @Test
    public void highlightMovesWithTheSelectedTab() {
        Fragment billboard = rankings();
        TabLayout tabs = billboard.getView().findViewById(R.id.tabLayout);
        // The selected top tab is drawn with a larger title text, so the sizes swap when the
        // selection moves.
        assertTrue(titleSize(tabs, 0) > titleSize(tabs, 1));
        tabs.getTabAt(1).view.performClick();
        // A condition that is already true still makes run idle the main looper once, which lets
        // the tab selection callbacks finish.
        run(() -> true);
        assertTrue(titleSize(tabs, 1) > titleSize(tabs, 0));
        assertEquals(1, ((ViewPager) billboard.getView().findViewById(R.id.viewPager)).getCurrentItem());

        // The expected first item on the third child tag page: index 0 under highest, index 1
        // under popularity.
        String[] thirdTagFirstItem = {"Skyward Blades", "Spring in Seoul"};
        for (int i = 0; i < 2; i++) {
            Fragment parent = page(billboard, i);
            TabLayout childTabs = childTabs(parent);
            assertEquals(Arrays.asList(true, false, false), highlighted(childTabs));
            childTabs.getTabAt(2).view.performClick();
            run(() -> true);
            assertEquals(Arrays.asList(false, false, true), highlighted(childTabs));
            assertEquals(2, ((ViewPager) parent.getView().findViewById(R.id.viewPager)).getCurrentItem());
            // The list id depends on the parent: highest child pages use rvTabHighest, popularity
            // child pages use rvTabPopularity.
            RecyclerView list = list(page(parent, 2), i == 0 ? R.id.rvTabHighest : R.id.rvTabPopularity);
            assertEquals(thirdTagFirstItem[i], name(list, 0));
        }
    }

    @Test
    public void childPagesReplaceOnRefreshAndAppendOnLoadMore() {
        Fragment billboard = rankings();
        // Highest holds 13 items, a first page of 10 plus 3 more, so index 10 ("Steel Rain") is
        // the first item of the second page; popularity holds 12.
        assertPaging(page(page(billboard, 0), 0), R.id.rvTabHighest, 13, "The Last Lighthouse", "Steel Rain");
        assertPaging(page(page(billboard, 1), 0), R.id.rvTabPopularity, 12, "Shadow Protocol", "Idol Rising");
    }

    /** A failed load-more is asked for again: the next load-more brings the page that failed. */
    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        Fragment page = page(page(rankings(), 0), 0);
        RecyclerView list = list(page, R.id.rvTabHighest);
        SmartRefreshLayout refresh = (SmartRefreshLayout) page.getView();
        // Load-more is started only once the first load has left the refreshing state.
        run(() -> !refresh.isRefreshing());
        // The second server has no tags, so the next page request fails and the app shows a toast
        // starting with "tag not found".
        ContentServer empty = TestEnv.serve("{\"resources\":{},\"tags\":{}}");
        refresh.autoLoadMore();
        // toast() answers null before any toast is shown; String.valueOf turns that into "null",
        // so the check is false instead of throwing.
        run(() -> String.valueOf(toast()).startsWith("tag not found") && !refresh.isLoading());
        // The host is pointed back before the failing server is stopped, so the retry below goes
        // to the normal data.
        TestEnv.start();
        empty.stop();
        run(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // A total of 13 with "Steel Rain" at index 10 shows that the retried request fetched the
        // second page again, not a third.
        run(() -> list.getAdapter().getItemCount() == 13 && !refresh.isLoading());
        assertEquals("Steel Rain", name(list, 10));
    }

    /** Categories without child tags show no tabs and no pages. */
    @Test
    public void emptyCategoriesShowNoTabs() throws Exception {
        // The data holds the two category tags by name but no resources and no child tags under
        // them.
        ContentServer empty = TestEnv.serve("{\"resources\":{},\"tags\":{\"9A4mTZCOve7\":{\"name\":\"Highest Rated\"},"
                + "\"HoRqWfz4Ta4\":{\"name\":\"Most Popular\"}}}");
        try {
            Fragment billboard = rankings();
            for (int i = 0; i < 2; i++) {
                ViewPager pager = page(billboard, i).getView().findViewById(R.id.viewPager);
                // The pager gets its adapter only after the fetch answers, so the count is read
                // only after that wait.
                run(() -> pager.getAdapter() != null);
                assertEquals(0, pager.getAdapter().getCount());
                assertEquals(0, ((TabLayout) page(billboard, i).getView().findViewById(R.id.tabLayout)).getTabCount());
            }
        } finally {
            // Stopping happens even when an assertion fails; the host property still names this
            // stopped server until the next setUp calls TestEnv.start.
            empty.stop();
        }
    }

    @Test
    public void highestCollectToggleIsSavedAndMarked() {
        RecyclerView list = list(page(page(rankings(), 0), 0), R.id.rvTabHighest);
        // toggle clicks the follow icon and idles; marked reads the icon's selected state, and
        // saved reads names from CollectionStore.
        toggle(list, 0);
        assertTrue(marked(list, 0));
        assertEquals(Collections.singletonList("The Last Lighthouse"), saved());
        toggle(list, 0);
        assertFalse(marked(list, 0));
        assertEquals(Collections.emptyList(), saved());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llHighest).performClick();
        // The intent that the row click queued on home is used to build the real DetailsActivity,
        // so its love button acts on the same item.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.ivDetailsLove).performClick();
        // The home list marks row 1 only after the change from DetailsActivity reaches it, so the
        // check waits rather than asserting at once.
        run(() -> marked(list, 1));
        assertEquals(Collections.singletonList("Iron Harbor"), saved());
    }

    /** HomeActivity on the rankings page; answers its BillboardFragment. */
    private Fragment rankings() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Position 6 of HomeActivity's pager is the rankings page; run then lets the pager attach
        // it before the fragment is fetched.
        pager.setCurrentItem(6);
        run(() -> true);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(6);
    }

    /** The page at position of the parent's pager, as its adapter serves it. */
    private static Fragment page(Fragment parent, int position) {
        ViewPager pager = parent.getView().findViewById(R.id.viewPager);
        // Like rankings(), this reads the view of the fragment that getItem returns, so that
        // fragment must already be shown.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The child tag tabs of HighestFragment or PopularityFragment, once fetched. */
    private static TabLayout childTabs(Fragment parent) {
        TabLayout tabs = parent.getView().findViewById(R.id.tabLayout);
        // The served categories each have three child tags; a parent with any other count makes
        // this wait fail after about 10 seconds.
        run(() -> tabs.getTabCount() == 3);
        return tabs;
    }

    /** The list of a child page, once its first page has loaded. */
    private static RecyclerView list(Fragment page, int id) {
        RecyclerView list = page.getView().findViewById(id);
        // Ten is the size of the first page in the served data; a list that settles on fewer items
        // times out here.
        run(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /**
     * Loads the second page and checks the total and the item at index 10, then refreshes and
     * checks that the list goes back to the first 10 items with the same first item, which shows
     * that refresh replaces rather than appends.
     */
    private static void assertPaging(Fragment page, int id, int total, String first, String eleventh) {
        RecyclerView list = list(page, id);
        SmartRefreshLayout refresh = (SmartRefreshLayout) page.getView();
        run(() -> !refresh.isRefreshing());
        refresh.autoLoadMore();
        run(() -> list.getAdapter().getItemCount() == total && !refresh.isLoading());
        assertEquals(first, name(list, 0));
        assertEquals(eleventh, name(list, 10));
        // A refresh is started only after the load-more has fully ended and the layout is back at
        // RefreshState.None.
        run(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        run(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        assertEquals(first, name(list, 0));
    }

    private void assertDetails(String name, int type) {
        // getNextStartedActivity takes the oldest queued intent off home's shadow, so each call
        // checks the next launch in order.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The name and type are read from static fields of DetailsActivity, as the click left
        // them.
        assertEquals(name, DetailsActivity.detailsBean.getName());
        assertEquals(type, DetailsActivity.detailsType);
    }

    private static List<String> titles(TabLayout tabs, int id) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(id)).getText().toString());
        }
        return titles;
    }

    private static float titleSize(TabLayout tabs, int position) {
        // getTextSize is in pixels, which is enough for comparing two tabs.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tvBillboardTabTitle)).getTextSize();
    }

    /** Per tab: selected and drawn on the highlight colour. */
    private static List<Boolean> highlighted(TabLayout tabs) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tvHighestTabTitle);
            // Each title's background must be a ColorDrawable; any other background fails with a
            // ClassCastException.
            int colour = ((ColorDrawable) title.getBackground()).getColor();
            // Only the selected tab may have a non-transparent background, and a tab counts as
            // highlighted only when its colour is exactly #FF4B48.
            assertEquals(title.isSelected(), colour != Color.TRANSPARENT);
            out.add(title.isSelected() && colour == Color.parseColor("#FF4B48"));
        }
        return out;
    }
}
