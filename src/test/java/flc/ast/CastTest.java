/*
 * Robolectric tests that drive casting through real screens: the cast page (ScreenFragment) inside
 * HomeActivity or a bare host, LinkDialog for finding and linking receivers, SelectScreenDialog,
 * ResourceActivity for picking videos, audio or pictures, and ScreenPicActivity. They share the
 * CastScreenManager singleton, so setUp clears its linked receiver and callback and saves its
 * LelinkManager, and tearDown restores that manager after record() swaps in a subclass that logs
 * every LelinkPlayerInfo passed to startPlayMedia. Media comes from TestEnv's store, while Wi-Fi
 * and permissions are set through Robolectric shadows.
 */
package flc.ast;

import static flc.ast.TestEnv.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cast.CastScreenManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import flc.ast.activity.ResourceActivity;
import flc.ast.activity.ScreenPicActivity;
import flc.ast.dialog.LinkDialog;
import flc.ast.dialog.SelectScreenDialog;
import flc.ast.fragment.ScreenFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Casting: the cast page, finding and linking a receiver, and choosing videos, audio or pictures
 * to cast.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * The singleton is shared with the app code, so state one test leaves behind would reach the
     * next without setUp and tearDown.
     */
    private final CastScreenManager manager = CastScreenManager.getInstance();
    private LelinkManager sdk;
    /**
     * Filled by record()'s subclass, one entry per startPlayMedia call in call order.
     */
    private final List<LelinkPlayerInfo> cast = new ArrayList<>();

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.mediaStore();
        // Clearing connectedInfo makes isConnected false, and clearing callback stops a page from
        // an earlier test receiving events.
        manager.connectedInfo = null;
        manager.callback = null;
        // Saved so tearDown can put the real manager back after record() replaces it.
        sdk = manager.lelinkManager;
    }

    @After
    public void tearDown() {
        manager.lelinkManager = sdk;
        manager.connectedInfo = null;
    }

    @Test
    public void linksAReceiverAndCastsAVideoFromTheCastPage() {
        String video = TestEnv.addMedia("video", "holiday.mp4", 65000);
        grantMedia();
        wifi(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(7);
        // The page's views exist only once the pager has added that fragment, so the lookup waits
        // for them.
        TestEnv.await(() -> home.findViewById(R.id.tvScreenLinkName) != null);
        TextView label = home.findViewById(R.id.tvScreenLinkName);
        assertEquals("No device connected, tap to search", label.getText().toString());
        RecyclerView previews = home.findViewById(R.id.rvScreenVideo);
        // The preview list fills in later; the one added video gives one row.
        TestEnv.await(() -> previews.getAdapter().getItemCount() == 1);

        // With no receiver linked, the start button opens LinkDialog.
        home.findViewById(R.id.ivScreenStart).performClick();
        LinkDialog link = (LinkDialog) ShadowDialog.getLatestDialog();
        RecyclerView receivers = link.findViewById(R.id.rvLink);
        TestEnv.await(() -> receivers.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Living Room TV", "Bedroom Box"), TestEnv.texts(receivers));
        // Linking the first receiver closes the dialog, and both a toast and the page label name
        // it, the toast with its protocol.
        row(receivers, 0).performClick();
        TestEnv.await(() -> !link.isShowing());
        assertEquals("Connected to Living Room TV via Lelink", toast());
        assertEquals("Connected: Living Room TV", label.getText().toString());

        // Installed after linking, so the log holds only what the confirm button casts.
        record();
        // Once linked, the same button opens SelectScreenDialog instead.
        home.findViewById(R.id.ivScreenStart).performClick();
        SelectScreenDialog select = (SelectScreenDialog) ShadowDialog.getLatestDialog();
        select.findViewById(R.id.tvVideoScreen).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ResourceActivity.class.getName(), started.getComponent().getClassName());
        ResourceActivity resource = Robolectric.buildActivity(ResourceActivity.class, started).setup().get();
        RecyclerView videos = resource.findViewById(R.id.rvResource);
        TestEnv.await(() -> videos.getAdapter().getItemCount() == 1);
        row(videos, 0).performClick();
        resource.findViewById(R.id.tvResourceConfirm).performClick();
        assertEquals("Sent to the TV", toast());
        assertEquals(1, cast.size());
        // 102 is the type of a video cast here; audio gives 101 and pictures 103 in the tests
        // below.
        assertEquals(102, cast.get(0).getType());
        assertEquals(video, cast.get(0).getLocalPath());
    }

    @Test
    public void castPageShowsPermissionPlaceholderPreviewsOrNoVideoText() {
        TestEnv.addMedia("video", "clip.avi", 1000);
        // Neither the .avi entry nor the entry whose file was deleted counts: with access granted,
        // the page still reports no local videos.
        new File(TestEnv.addMedia("video", "gone.mp4", 1000)).delete();
        View page = castPage();
        // Without media access the preview list is hidden and the permission prompt and its button
        // show.
        assertEquals(Arrays.asList("No device connected, tap to search", "Start casting",
                "Local videos: see all",
                "Allow access to show your local videos", "Allow access"), TestEnv.texts(page));
        assertEquals(View.GONE, page.findViewById(R.id.rvScreenVideo).getVisibility());

        grantMedia();
        View empty = castPage();
        TestEnv.await(() -> ((TextView) empty.findViewById(R.id.ivNoData)).getText().toString()
                .equals("No local videos found"));
        // With access granted the same container stays visible for the no-data text, but the
        // request button is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llNoPermission).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.tvClickApplyPermission).getVisibility());

        // Eleven more videos, yet the preview list holds at most ten.
        for (int i = 0; i < 11; i++) {
            TestEnv.addMedia("video", "v" + i + ".mp4", 1000);
        }
        RecyclerView previews = castPage().findViewById(R.id.rvScreenVideo);
        TestEnv.await(() -> previews.getAdapter().getItemCount() > 0);
        assertEquals(10, previews.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, previews.getVisibility());
    }

    @Test
    public void searchAndStartNeedWifi() {
        // Mobile data is connected but not Wi-Fi, so both buttons must refuse.
        wifi(false);
        View page = castPage();
        page.findViewById(R.id.llScreenSearch).performClick();
        assertEquals("Please connect to Wi-Fi first", toast());
        // Reset so the next check sees the start button's toast, not the search button's.
        ShadowToast.reset();
        page.findViewById(R.id.ivScreenStart).performClick();
        assertEquals("Please connect to Wi-Fi first", toast());
        // No dialog of any kind was opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkedReceiverUnlinksOnTapAndRescanListsAllAgain() {
        // Marks a receiver as linked without going through the SDK.
        manager.connectedInfo = new LelinkServiceInfo("Bedroom Box");
        wifi(true);
        View page = castPage();
        TextView label = page.findViewById(R.id.tvScreenLinkName);
        assertEquals("Connected: Bedroom Box", label.getText().toString());
        page.findViewById(R.id.llScreenSearch).performClick();
        Dialog link = ShadowDialog.getLatestDialog();
        RecyclerView receivers = link.findViewById(R.id.rvLink);
        // The linked receiver's row is marked selected and is the only row until a rescan.
        assertTrue(row(receivers, 0).findViewById(R.id.tvCastScreenName).isSelected());
        assertEquals(Arrays.asList("Bedroom Box"), TestEnv.texts(receivers));

        // Tapping the linked row unlinks it instead of linking again.
        row(receivers, 0).performClick();
        TestEnv.await(() -> !manager.isConnected());
        assertEquals("Disconnected from Bedroom Box", toast());
        assertFalse(row(receivers, 0).findViewById(R.id.tvCastScreenName).isSelected());
        assertEquals("No device connected, tap to search", label.getText().toString());

        // Two quick taps: the latest toast is the searching notice, and the list still ends with
        // two receivers, not duplicates.
        link.findViewById(R.id.ivLinkAgain).performClick();
        link.findViewById(R.id.ivLinkAgain).performClick();
        assertEquals("Searching for devices, please wait", toast());
        TestEnv.await(() -> receivers.getAdapter().getItemCount() == 2);
        // Row 1 is Bedroom Box, in the same order as the first test.
        row(receivers, 1).performClick();
        TestEnv.await(() -> !link.isShowing());
        assertEquals("Connected: Bedroom Box", label.getText().toString());
    }

    @Test
    public void searchWithNoReceiverTimesOut() {
        // An empty lelink.receivers property leaves the search with no receivers, so it ends with
        // a timeout toast and the empty view.
        System.setProperty("lelink.receivers", "");
        wifi(true);
        castPage().findViewById(R.id.llScreenSearch).performClick();
        Dialog link = ShadowDialog.getLatestDialog();
        TestEnv.await(() -> link.findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE);
        assertEquals("Search timed out, no device found", toast());
        assertEquals(View.GONE, link.findViewById(R.id.rvLink).getVisibility());
    }

    @Test
    public void linkResultsAreToldByCode() {
        manager.connectedInfo = new LelinkServiceInfo("Bedroom Box");
        wifi(true);
        castPage().findViewById(R.id.llScreenSearch).performClick();
        LelinkServiceInfo tv = new LelinkServiceInfo("TV");
        // Each pair of what and extra goes to onDisconnected and is matched by index to its toast;
        // for example 212000 with 212013 is a refusal, 212000 with 0 a lost link, and what 1 a
        // plain disconnect.
        int[][] codes = {{212012, 0}, {212000, 212013}, {212000, 212014}, {212000, 212015}, {212000, 0},
                {212010, 212018}, {212010, 0}, {1, 0}};
        String[] messages = {"Waiting for TV to confirm the connection", "TV refused the connection",
                "TV did not respond in time", "TV has blocked this device", "The connection to TV was lost",
                "TV is offline", "Could not connect to TV", "Disconnected from TV"};
        for (int i = 0; i < codes.length; i++) {
            // The callback here was set by the cast page or its dialog after setUp cleared it.
            manager.callback.onDisconnected(tv, codes[i][0], codes[i][1]);
            assertEquals(messages[i], toast());
        }
        // Protocol 1 reads as Lelink, 3 as DLNA and 4 as IM; 0 and 2 fall back to unknown
        // protocol.
        String[] protocols = {"unknown protocol", "Lelink", "unknown protocol", "DLNA", "IM"};
        for (int protocol = 0; protocol < protocols.length; protocol++) {
            manager.callback.onConnected(tv, protocol);
            assertEquals("Connected to TV via " + protocols[protocol], toast());
        }
    }

    @Test
    public void videoAndAudioCastOneChosenFile() {
        TestEnv.addMedia("video", "a.mp4", 1000);
        TestEnv.addMedia("video", "b.mp4", 1000);
        String song = TestEnv.addMedia("audio", "song.mp3", 1000);
        // tune.mid is left out of the audio list, so only the two .mp3 files show.
        TestEnv.addMedia("audio", "tune.mid", 1000);
        TestEnv.addMedia("audio", "other.mp3", 1000);
        record();

        ResourceActivity videos = resource(1);
        RecyclerView list = videos.findViewById(R.id.rvResource);
        TestEnv.await(() -> list.getAdapter().getItemCount() == 2);
        videos.findViewById(R.id.tvResourceConfirm).performClick();
        assertEquals("Please select a video first", toast());
        assertTrue(cast.isEmpty());
        // Selecting row 1 then row 0 leaves only row 0 marked: one video at a time.
        row(list, 1).performClick();
        row(list, 0).performClick();
        assertTrue(row(list, 0).findViewById(R.id.ivResourceVideoSelector).isSelected());
        assertFalse(row(list, 1).findViewById(R.id.ivResourceVideoSelector).isSelected());

        ResourceActivity audio = resource(3);
        RecyclerView songs = audio.findViewById(R.id.rvResource);
        TestEnv.await(() -> songs.getAdapter().getItemCount() > 0);
        List<String> names = names(songs);
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("song.mp3", "other.mp3")));
        audio.findViewById(R.id.tvResourceConfirm).performClick();
        assertEquals("Please select an audio file first", toast());
        // Audio order is not fixed, so other.mp3's row is found by name and 1 - other is the
        // song's row.
        int other = names.indexOf("other.mp3");
        row(songs, other).performClick();
        // Tapping the song clears other.mp3's mark, again one at a time.
        row(songs, 1 - other).performClick();
        assertFalse(row(songs, other).findViewById(R.id.ivResourceAudioSelector).isSelected());
        assertTrue(row(songs, 1 - other).findViewById(R.id.ivResourceAudioSelector).isSelected());
        audio.findViewById(R.id.tvResourceConfirm).performClick();
        assertEquals("Sent to the TV", toast());
        assertEquals(1, cast.size());
        assertEquals(101, cast.get(0).getType());
        assertEquals(song, cast.get(0).getLocalPath());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picturesUpToNineKeepStripInStepAndCastOnScreenPic() {
        for (int i = 0; i < 10; i++) {
            TestEnv.addMedia("images", "p" + i + ".jpg", 0);
        }
        ResourceActivity pictures = resource(2);
        TextView confirm = pictures.findViewById(R.id.tvResourceConfirm);
        RecyclerView grid = pictures.findViewById(R.id.rvResource);
        RecyclerView strip = pictures.findViewById(R.id.rvResourceSelected);
        TestEnv.await(() -> grid.getAdapter().getItemCount() == 10);
        confirm.performClick();
        assertEquals("Please select at least one picture", toast());
        // Tapping all ten: the tenth is refused with a toast, leaving nine selected.
        for (int i = 0; i < 10; i++) {
            row(grid, i).performClick();
        }
        assertEquals("You can select at most 9 pictures", toast());
        assertFalse(row(grid, 9).findViewById(R.id.ivResourcePicSelector).isSelected());
        assertEquals("Cast (9)", confirm.getText().toString());
        assertEquals(9, strip.getAdapter().getItemCount());

        // Tapping strip row 0 deselects grid item 0, and tapping grid item 1 deselects it too, so
        // nine becomes seven and the button label follows.
        row(strip, 0).performClick();
        row(grid, 1).performClick();
        assertFalse(row(grid, 0).findViewById(R.id.ivResourcePicSelector).isSelected());
        assertFalse(row(grid, 1).findViewById(R.id.ivResourcePicSelector).isSelected());
        assertEquals(7, strip.getAdapter().getItemCount());
        assertEquals("Cast (7)", confirm.getText().toString());

        // Kept to map grid positions to paths; the selection left is items 2 to 8.
        BaseQuickAdapter<SelectMediaEntity, ?> items = (BaseQuickAdapter<SelectMediaEntity, ?>) grid.getAdapter();
        record();
        confirm.performClick();
        Intent started = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ScreenPicActivity.class.getName(), started.getComponent().getClassName());
        ScreenPicActivity screen = Robolectric.buildActivity(ScreenPicActivity.class, started).setup().get();
        RecyclerView shown = screen.findViewById(R.id.rvScreenPic);
        assertEquals(7, shown.getAdapter().getItemCount());
        // The first picture starts highlighted and is cast on open, as the first log entry shows.
        assertEquals(View.VISIBLE, row(shown, 0).findViewById(R.id.flScreenPic).getVisibility());
        row(shown, 3).performClick();
        assertEquals(View.GONE, row(shown, 0).findViewById(R.id.flScreenPic).getVisibility());
        assertEquals(View.VISIBLE, row(shown, 3).findViewById(R.id.flScreenPic).getVisibility());
        assertEquals(2, cast.size());
        assertEquals(103, cast.get(0).getType());
        // Screen row 0 is grid item 2, the first still selected, so screen row 3 is item 5.
        assertEquals(items.getItem(2).getPath(), cast.get(0).getLocalPath());
        assertEquals(103, cast.get(1).getType());
        assertEquals(items.getItem(5).getPath(), cast.get(1).getLocalPath());
    }

    @Test
    public void emptyStoreShowsTheEmptyView() {
        // Types 1, 2 and 3 open videos, pictures and audio; each shows the empty view on an empty
        // store.
        for (int type = 1; type <= 3; type++) {
            ResourceActivity empty = resource(type);
            TestEnv.await(() -> empty.findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, empty.findViewById(R.id.rvResource).getVisibility());
        }
    }

    /** A fresh ScreenFragment in a plain activity. */
    private View castPage() {
        // A bare AppCompatActivity hosts the fragment, so these tests do not go through
        // HomeActivity's pager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScreenFragment fragment = new ScreenFragment();
        // commitNow creates the view at once, so requireView can return it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private ResourceActivity resource(int type) {
        // The type is a static field, so it must be set before the activity is built.
        ResourceActivity.resourceType = type;
        return Robolectric.buildActivity(ResourceActivity.class).setup().get();
    }

    /** Records what is cast, once a receiver is linked. */
    private void record() {
        // The subclass still calls super, so the SDK call goes ahead after logging.
        manager.lelinkManager = new LelinkManager() {
            @Override
            public void startPlayMedia(LelinkPlayerInfo playerInfo) {
                cast.add(playerInfo);
                super.startPlayMedia(playerInfo);
            }
        };
    }

    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // on picks TYPE_WIFI, otherwise TYPE_MOBILE; both are connected, so only the network type
        // differs.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /** The bound row at pos, after the list has been laid out. */
    private static View row(RecyclerView list, int pos) {
        // Runs pending main-thread work so adapter updates land before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A 5000-pixel exact size lays out enough rows that the position has a bound holder
        // without scrolling.
        int size = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 5000, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads each audio row's name text in adapter order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tvResourceAudioName)).getText().toString());
        }
        return out;
    }
}
