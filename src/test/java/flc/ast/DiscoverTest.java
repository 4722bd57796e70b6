/*
 * Robolectric tests that open HomeActivity on its discover page and MoreActivity for an explore
 * tag, then check list contents, layouts, paging, failure toasts and collecting; each test begins
 * with TestEnv.start in setUp. discover and more build the screens and wait for their lists, and
 * settle runs before each repeated refresh or load-more on the same layout. MoreActivity takes its
 * tag id and title from static fields, so more sets them before building. One test changes the id
 * while the page is open, which steers the page's next request.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import cszi.yiqc.spuy.R;

import flc.ast.activity.DetailsActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.bean.CollectionBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.CollectionStore;

/**
 * The discover page (FindFragment) and the tag list it opens (MoreActivity), against the content
 * server replacement's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @Test
    public void discoverOpensTagListAndDetails() {
        HomeActivity home = discover();
        RecyclerView explore = home.findViewById(R.id.rvExplore);
        RecyclerView hot = home.findViewById(R.id.rvTodayHot);
        RecyclerView other = home.findViewById(R.id.rvOther);
        assertEquals(Arrays.asList("Documentaries", "Family & Kids", "Sci-Fi Worlds", "Crime & Thrillers"),
                TestEnv.texts(explore));
        // Explore tags lay out in two columns, and today's hot list scrolls sideways.
        assertEquals(2, ((GridLayoutManager) explore.getLayoutManager()).getSpanCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) hot.getLayoutManager()).getOrientation());

        // Position 1 is Family & Kids. The click only records an intent, so the test builds
        // MoreActivity from that intent itself.
        explore.findViewHolderForAdapterPosition(1).itemView.performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        RecyclerView list = more.findViewById(R.id.rvMore);
        // Ten items is the full first page for this tag, and the title comes from the clicked tag.
        run(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Family & Kids", ((TextView) more.findViewById(R.id.tvMoreTitle)).getText().toString());
        assertEquals("Little Explorers", name(list, 0));

        // Each tap records a new intent, and assertDetails takes the newest one, so taps and
        // checks must alternate. The hot list opens details with type 5. A row of the other list
        // opens them with type 4 through its llHighest view.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertDetails(home, "Shadow Protocol", 5);
        other.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llHighest).performClick();
        assertDetails(home, "Paper Kingdoms", 4);
    }

    @Test
    public void morePageOneReplacesAndNextPageAppends() {
        MoreActivity more = more("RFnCakeiouT");
        RecyclerView list = more.findViewById(R.id.rvMore);
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshView);
        // The condition also requires the first load's indicator to stop, so load-more is not
        // triggered while it is still running.
        run(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());

        // Load-more appends the next page: 10 + 2 = 12. Little Explorers stays at 0 and the new
        // Cloud Bakery lands at 10.
        refresh.autoLoadMore();
        run(() -> list.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        assertEquals("Little Explorers", name(list, 0));
        assertEquals("Cloud Bakery", name(list, 10));

        settle(refresh);
        // A refresh asks for page one again and replaces the list, so the count drops from 12 back
        // to 10 instead of growing.
        refresh.autoRefresh();
        run(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        assertEquals("Little Explorers", name(list, 0));
    }

    @Test
    public void moreFailureShowsServerMessageAndEndsIndicator() {
        // The server answers this id with an error, and its message is expected word for word in
        // the toast.
        MoreActivity more = more("missing");
        RecyclerView list = more.findViewById(R.id.rvMore);
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshView);
        run(() -> toast() != null && !refresh.isRefreshing());
        assertEquals("tag not found: missing", toast());
        // A failed first page leaves the adapter empty.
        assertEquals(0, list.getAdapter().getItemCount());

        // The static is read again at the next request, so changing it here makes the refresh on
        // the same open page load 10 items.
        MoreActivity.moreHashId = "RFnCakeiouT";
        settle(refresh);
        refresh.autoRefresh();
        run(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        // Load-more now requests an id that fails. The toast names that id, and the 10 items
        // already loaded stay.
        MoreActivity.moreHashId = "gone";
        settle(refresh);
        refresh.autoLoadMore();
        run(() -> "tag not found: gone".equals(toast()) && !refresh.isLoading());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void collectToggleFollowsAndSavesTheCollection() {
        // Seeds the store with one bean built from the same fields as row 1 of the other list,
        // with the thumbnail under the stk.api.host property, so that row starts marked.
        CollectionStore.saveCollections(new ArrayList<>(Arrays.asList(new CollectionBean("Harbor Lights",
                "Life and love in a seaside town, one season at a time.", "https://video.example/play/v207",
                System.getProperty("stk.api.host") + "/thumb/v207.png"))));
        RecyclerView other = discover().findViewById(R.id.rvOther);
        assertFalse(marked(other, 0));
        assertTrue(marked(other, 1));

        // Collecting appends to the saved list, so Paper Kingdoms follows the seeded Harbor
        // Lights. Uncollecting row 1 then removes only Harbor Lights.
        toggle(other, 0);
        assertTrue(marked(other, 0));
        assertEquals(Arrays.asList("Harbor Lights", "Paper Kingdoms"), saved());
        toggle(other, 1);
        assertFalse(marked(other, 1));
        assertEquals(Arrays.asList("Paper Kingdoms"), saved());

        // MoreActivity reads the same store. Its row 1 is appended after Paper Kingdoms and
        // removed again by the second toggle.
        RecyclerView list = more("RFnCakeiouT").findViewById(R.id.rvMore);
        run(() -> list.getAdapter().getItemCount() == 10);
        toggle(list, 1);
        assertTrue(marked(list, 1));
        assertEquals(Arrays.asList("Paper Kingdoms", "The Toymaker's Workshop"), saved());
        toggle(list, 1);
        assertFalse(marked(list, 1));
        assertEquals(Arrays.asList("Paper Kingdoms"), saved());
    }

    @Test
    public void collectingInDetailsReachesBothLists() {
        HomeActivity home = discover();
        RecyclerView other = home.findViewById(R.id.rvOther);
        MoreActivity more = more("RFnCakeiouT");
        RecyclerView list = more.findViewById(R.id.rvMore);
        run(() -> list.getAdapter().getItemCount() == 10);
        // Row 5 of the other list and row 1 of the tag list show the same title, so one collect in
        // details should mark both.
        assertEquals("The Toymaker's Workshop", name(other, 5));

        // Details are opened from the tag list's row and built from the intent MoreActivity
        // started.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llHighest).performClick();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.ivDetailsLove).performClick();
        // Both lists belong to activities that are still open, so the love click has to reach them
        // in place. The second click clears both marks.
        run(() -> marked(other, 5) && marked(list, 1));
        details.findViewById(R.id.ivDetailsLove).performClick();
        run(() -> !marked(other, 5) && !marked(list, 1));
    }

    /** HomeActivity on the discover page, its three lists loaded. */
    private static HomeActivity discover() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(5);
        RecyclerView explore = home.findViewById(R.id.rvExplore);
        RecyclerView hot = home.findViewById(R.id.rvTodayHot);
        RecyclerView other = home.findViewById(R.id.rvOther);
        // Four explore tags, six hot items and six other items mean all three lists have their
        // data once the pager is on page 5, the discover page.
        run(() -> explore.getAdapter().getItemCount() == 4 && hot.getAdapter().getItemCount() == 6
                && other.getAdapter().getItemCount() == 6);
        return home;
    }

    /** MoreActivity as an explore tag opens it. */
    private static MoreActivity more(String hashId) {
        // Both statics must be set before the activity is built. The title is fixed, so every more
        // page in these tests reads Family & Kids.
        MoreActivity.moreHashId = hashId;
        MoreActivity.moreTitle = "Family & Kids";
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    private static void assertDetails(HomeActivity home, String name, int type) {
        // Takes the newest started intent, so each call consumes the intent of the tap just before
        // it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, DetailsActivity.detailsBean.getName());
        assertEquals(type, DetailsActivity.detailsType);
    }

    /** Lets the refresh layout's closing animation finish, so it takes a new refresh or load-more. */
    private static void settle(SmartRefreshLayout refresh) {
        run(() -> refresh.getState() == RefreshState.None);
    }
}
