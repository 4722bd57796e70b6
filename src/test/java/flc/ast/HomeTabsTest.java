/*
 * Robolectric tests on a tall screen for HomeActivity's five catalogue tabs (section lists,
 * banners and dots), the details page, collecting and failure toasts. openTab clicks a tab's title
 * and waits for three section rows. row and at then reach items, idling the main looper before
 * each lookup. tap checks that the newest started intent targets DetailsActivity, and details
 * builds that page from the intent. All tests but failedLoadShowsTheServerMessage start from
 * TestEnv.start; that one swaps in a server with no tags and restores the setup in finally.
 */
package flc.ast;

import static flc.ast.TestEnv.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import cszi.yiqc.spuy.R;

import flc.ast.activity.DetailsActivity;
import flc.ast.bean.CollectionBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stark.common.api.server.ContentServer;

/**
 * The five catalogue tabs of HomeActivity and the details page, against the content server
 * replacement's data (stubs/content.json). A tall screen lets every section lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTabsTest {
    /**
     * List ids indexed by tab position 0 to 4, so list(home, tab) finds each tab's section list
     * inside that tab's page.
     */
    private static final int[] LISTS = {R.id.rvHome, R.id.rvFilm, R.id.rvTv, R.id.rvAnime, R.id.rvKorean};

    @Test
    public void newUserOpensAFilmRowAndLovesIt() {
        HomeActivity home = startHome();
        RecyclerView film = openTab(home, 1);
        View row = row(film, 1, 0);
        // Item 0 of section 1 in the film tab.
        assertEquals("The Glass Orchard", text(row, R.id.tvTvChildName));

        DetailsActivity details = details(tap(home, row));
        // The details page shows the title in its ivDetailsBack view and loads the row's play URL
        // into the WebView.
        assertEquals("The Glass Orchard", text(details.getWindow().getDecorView(), R.id.ivDetailsBack));
        assertEquals("https://video.example/play/v105",
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
        View love = details.findViewById(R.id.ivDetailsLove);
        assertFalse(love.isSelected());
        love.performClick();
        // The row is fetched again through row, which idles the looper, until its selector turns
        // selected. This shows the love click reached the home screen, which is still open.
        TestEnv.await(() -> row(film, 1, 0).findViewById(R.id.ivTvChildSelector).isSelected());
        assertTrue(love.isSelected());
    }

    /** Each tab shows its own tag's sections in server order, and taps open details with the right type. */
    @Test
    public void eachTabShowsItsSectionsAndOpensDetails() {
        // Per-tab expectations indexed by tab: section headers in order, the shown banner's title,
        // item 1 of section 0, item 1 of section 1, and the dot count. For tab 2 the headers are
        // Crime & Mystery, Comedy and Sci-Fi, there are 3 dots, and the three taps open Precinct
        // Nine, The Westbrook Files and Family Dinner.
        String[][] sections = {{"Trending Now", "New Releases", "Editors' Picks"}, {"Action", "Drama", "Thriller"},
                {"Crime & Mystery", "Comedy", "Sci-Fi"}, {"Adventure", "Slice of Life", "Fantasy"},
                {"Romance", "Historical", "Medical & Crime"}};
        String[] banners = {"The Last Lighthouse", "Crimson Runway", "Precinct Nine", "Skyward Blades", "Spring in Seoul"};
        String[] items = {"Precinct Nine", "Crimson Runway", "The Westbrook Files", "Starfall Hunters",
                "Coffee and Contracts"};
        String[] rows = {"Parallel Lines", "Northbound", "Family Dinner", "Cafe at the Corner", "Palace of Echoes"};
        int[] dots = {4, 4, 3, 3, 3};
        HomeActivity home = startHome();
        for (int tab = 0; tab < 5; tab++) {
            RecyclerView list = openTab(home, tab);
            List<String> headers = new ArrayList<>();
            // Each adapter position is one section, so headers holds one name per section.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                headers.add(text(at(list, i), R.id.tvHomeName));
            }
            assertEquals(Arrays.asList(sections[tab]), headers);
            // The section list's parent is the tab page, which also holds the dots and the banner.
            ViewGroup page = (ViewGroup) list.getParent();
            assertEquals(dots[tab], ((ViewGroup) page.findViewById(R.id.points)).getChildCount());

            assertOpens(home, shownBannerPage(page), banners[tab], 5);
            assertOpens(home, row(list, 0, 1), items[tab], 5);
            // Only tab 0's second section opens details with type 5. The other four tabs give 4
            // there, while banners and first sections give 5 on every tab.
            assertOpens(home, row(list, 1, 1), rows[tab], tab == 0 ? 5 : 4);
        }
    }

    /** The collection is stored, not kept by the screen: a new start shows it, and an equal bean counts as collected. */
    @Test
    public void collectionSurvivesANewActivity() {
        TestEnv.start();
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        openTab(first.get(), 1);
        // Collects item 3 of section 2 in the film tab, then destroys the activity, so the second
        // activity can learn of it only from the store.
        row(list(first.get(), 1), 2, 3).findViewById(R.id.ivTvChildSelector).performClick();
        first.pause().stop().destroy();

        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView film = openTab(second, 1);
        assertTrue(row(film, 2, 3).findViewById(R.id.ivTvChildSelector).isSelected());
        // Item 2 of the same section stays unmarked, so the marker is per item, not per section.
        assertFalse(row(film, 2, 2).findViewById(R.id.ivTvChildSelector).isSelected());

        DetailsActivity.detailsBean = new CollectionBean("Vanishing Point",
                "A getaway driver picks up the wrong passenger.", "https://video.example/play/v115",
                System.getProperty("stk.api.host") + "/thumb/v115.png");
        // DetailsActivity reads its bean and type from these statics, so both are set before it is
        // built.
        DetailsActivity.detailsType = 5;
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        assertTrue(details.findViewById(R.id.ivDetailsLove).isSelected());
    }

    /** The row selector and the love icon each collect and uncollect, and the marker follows. */
    @Test
    public void selectorAndLoveToggleBothWays() {
        HomeActivity home = startHome();
        RecyclerView tv = openTab(home, 2);
        // Item 1 of section 2 in the TV tab is Parallel Lines. The saved list goes from empty to
        // that one title and back.
        row(tv, 2, 1).findViewById(R.id.ivTvChildSelector).performClick();
        assertTrue(row(tv, 2, 1).findViewById(R.id.ivTvChildSelector).isSelected());
        assertEquals(Arrays.asList("Parallel Lines"), saved());
        row(tv, 2, 1).findViewById(R.id.ivTvChildSelector).performClick();
        assertFalse(row(tv, 2, 1).findViewById(R.id.ivTvChildSelector).isSelected());
        assertEquals(Arrays.asList(), saved());

        // The details page uses the same store, so love gives the same saved list the selector
        // did.
        DetailsActivity details = details(tap(home, row(tv, 2, 1)));
        View love = details.findViewById(R.id.ivDetailsLove);
        love.performClick();
        assertTrue(love.isSelected());
        assertEquals(Arrays.asList("Parallel Lines"), saved());
        love.performClick();
        assertFalse(love.isSelected());
        assertEquals(Arrays.asList(), saved());
    }

    /** Loving a row's details refreshes another open list: the discover page's "other" list. */
    @Test
    public void loveBroadcastRefreshesDiscover() {
        HomeActivity home = startHome();
        RecyclerView korean = openTab(home, 4);
        // Item 0 of section 2 in the Korean tab.
        View row = row(korean, 2, 0);
        assertEquals("Night Ward", text(row, R.id.tvTvChildName));
        DetailsActivity details = details(tap(home, row));
        details.findViewById(R.id.ivDetailsLove).performClick();

        // The discover page's view is taken from pager item 5 without opening its tab.
        View discover = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter())
                .getItem(5).getView();
        RecyclerView other = discover.findViewById(R.id.rvOther);
        // The wait needs position 3 to exist and be marked. The next lines check that it is Night
        // Ward and that row 2 is not marked.
        TestEnv.await(() -> other.getAdapter().getItemCount() > 3 && at(other, 3).findViewById(R.id.ivHighestFollowUp).isSelected());
        assertEquals("Night Ward", text(at(other, 3), R.id.tvHighestName));
        assertFalse(at(other, 2).findViewById(R.id.ivHighestFollowUp).isSelected());

        // The second click uncollects, and the same row loses its mark.
        details.findViewById(R.id.ivDetailsLove).performClick();
        TestEnv.await(() -> !at(other, 3).findViewById(R.id.ivHighestFollowUp).isSelected());
    }

    /** Collecting in one tab reaches the open tab beside it, so that tab's next toggle keeps it. */
    @Test
    public void collectingInOneTabIsKeptByTheOpenTabBesideIt() {
        HomeActivity home = startHome();
        // Tabs 4 and 3 are next to each other, so both stay open. If tab 3 saved from a list it
        // held before tab 4's collect, Night Ward would be dropped from the store.
        RecyclerView korean = openTab(home, 4);
        row(korean, 2, 0).findViewById(R.id.ivTvChildSelector).performClick();
        RecyclerView anime = openTab(home, 3);
        row(anime, 2, 0).findViewById(R.id.ivTvChildSelector).performClick();
        assertEquals(Arrays.asList("Night Ward", text(row(anime, 2, 0), R.id.tvTvChildName)), saved());
    }

    /** Back goes through the web page's history before it leaves the details page. */
    @Test
    public void backWalksWebHistoryFirst() {
        TestEnv.start();
        DetailsActivity.detailsBean = new CollectionBean("Low Tide", "", "https://video.example/play/v115", "");
        DetailsActivity.detailsType = 4;
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        WebView web = details.findViewById(R.id.webView);
        // Two history entries let the WebView go back once. The first back press therefore goes
        // back instead of finishing, and the second one finishes.
        shadowOf(web).pushEntryToHistory("https://video.example/play/v115");
        shadowOf(web).pushEntryToHistory("https://video.example/play/v115/cast");
        details.onBackPressed();
        assertFalse(details.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    /** One dot per banner item; the dot of the shown page is focused, also when the banner wraps around. */
    @Test
    public void bannerDotsFollowThePage() {
        HomeActivity home = startHome();
        ViewGroup page = (ViewGroup) openTab(home, 0).getParent();
        ViewGroup points = page.findViewById(R.id.points);
        // The first dot is focused before the banner moves.
        assertEquals(0, focusedDot(points));
        // Tab 0 has 4 dots, so each 3000 ms step should focus the next one, and the fourth step
        // wraps from 3 to 0.
        int[] expected = {1, 2, 3, 0, 1};
        for (int dot : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals(dot, focusedDot(points));
        }
    }

    /** A server that doesn't know the tag: each loaded tab shows the server's message and stays empty. */
    @Test
    public void failedLoadShowsTheServerMessage() throws Exception {
        // With empty resources and tags every tag lookup fails. The finally block first restores
        // the usual setup with TestEnv.start, then stops this server, even when an assertion
        // fails.
        ContentServer server = TestEnv.serve("{\"resources\":{},\"tags\":{}}");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Exactly two toasts, one for each tag id in the messages, are awaited before the
            // checks.
            TestEnv.await(() -> toasts().size() == 2);
            assertTrue(toasts().containsAll(Arrays.asList("tag not found: lHSCPnrtQaH", "tag not found: 7B0ZPoaP0y6")));
            assertEquals(0, list(home, 0).getAdapter().getItemCount());
            // With nothing loaded, the home tab's list is empty and no dots are added.
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.points)).getChildCount());
        } finally {
            TestEnv.start();
            server.stop();
        }
    }

    private static HomeActivity startHome() {
        TestEnv.start();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the tab's title and waits for its sections. */
    private static RecyclerView openTab(HomeActivity home, int tab) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).view.performClick();
        // list returns null until the tab's fragment has a view, so the condition checks for null
        // first. The three laid-out children are the three sections, which the tall screen
        // qualifier lets fit.
        TestEnv.await(() -> list(home, tab) != null && list(home, tab).getChildCount() == 3);
        return list(home, tab);
    }

    private static RecyclerView list(HomeActivity home, int tab) {
        View page = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter())
                .getItem(tab).getView();
        // getView is null until the fragment's view is created.
        return page == null ? null : page.findViewById(LISTS[tab]);
    }

    /** The item view at position in the given section's own list. */
    private static View row(RecyclerView sections, int section, int position) {
        // Each section row holds its own rvHomeChild list, and position is an index inside that
        // inner list.
        return at(at(sections, section).findViewById(R.id.rvHomeChild), position);
    }

    private static View at(RecyclerView list, int position) {
        // Idling first runs pending layout and adapter updates. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and itemView would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View shownBannerPage(ViewGroup page) {
        // The banner is child 0 of the page's second child. The ViewPager2's first child is its
        // internal RecyclerView of pages, so the holder at the banner's current item is the page
        // on screen.
        Banner<?, ?> banner = (Banner<?, ?>) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
    }

    private static Intent tap(HomeActivity home, View view) {
        view.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails with a clear message when the tap started nothing, before getComponent would
        // throw.
        assertNotNull(intent);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertOpens(HomeActivity home, View view, String name, int type) {
        tap(home, view);
        assertEquals(name, DetailsActivity.detailsBean.getName());
        assertEquals(type, DetailsActivity.detailsType);
    }

    private static DetailsActivity details(Intent intent) {
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int focusedDot(ViewGroup points) {
        // Returns -1 when no dot uses the focused drawable. The assertEquals in the loop fails if
        // a second dot does.
        int focused = -1;
        for (int i = 0; i < points.getChildCount(); i++) {
            if (shadowOf(((ImageView) points.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.page_focuese) {
                assertEquals(-1, focused);
                focused = i;
            }
        }
        return focused;
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each toast's text is read from the android.R.id.message TextView in its view.
            texts.add(text(toast.getView(), android.R.id.message));
        }
        return texts;
    }
}
