/*
 * Robolectric tests for the local video list and SeeVideoActivity. They cover listing mp4 files
 * from the shadow media store, the player's play, pause, seek and completion, the rotation lock,
 * the info dialog and casting. setUp sets the default time zone to UTC so formatted times do not
 * depend on the host, and tearDown puts the old zone back. openPlayer adds one file to the media
 * store and passes its loaded bean to the player through the static seeVideoBean. prepare
 * registers that file's length with the media player shadow and calls the VideoView's prepared
 * listener; after that the bar and end time show the length.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import cszi.yiqc.spuy.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cast.CastScreenManager;
import flc.ast.activity.LocalVideoActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.dialog.Information2Dialog;
import flc.ast.dialog.LinkDialog;
import media.MediaLoader;

/**
 * Local videos and the player: the cast page's "more" list of local mp4 files and
 * SeeVideoActivity's controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The Robolectric application, used here for permissions, system services, settings and the
     * files directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TimeZone zone;

    @Before
    public void setUp() {
        // Saved so tearDown can restore it.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        TestEnv.start();
        TestEnv.mediaStore();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void castPageMoreListsVideosAndOneOpensInThePlayer() {
        String path = TestEnv.addMedia("video", "Beach.mp4", 65000);
        TestEnv.addMedia("video", "Hike.mp4", 3000);
        // Grants both media read permissions before HomeActivity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(7).select();
        // Tab 7 is the cast page. Idling lets its page and list load before the more view is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tvScreenVideoMore).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(LocalVideoActivity.class.getName(), more.getComponent().getClassName());
        // The list activity is built from the started intent, as the platform would start it.
        LocalVideoActivity list = Robolectric.buildActivity(LocalVideoActivity.class, more).setup().get();
        RecyclerView grid = list.findViewById(R.id.rvLocalVideo);
        TestEnv.await(() -> grid.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first tile shows Beach.mp4's 65000 ms as 01:05, that is 65 s = 1 min 5 s.
        assertEquals(Arrays.asList("01:05", "Beach.mp4", "2.000KB"), TestEnv.texts(grid.getChildAt(0)));

        // Clicking the first tile opens the player, which is built here from the intent the list
        // started.
        grid.getChildAt(0).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(SeeVideoActivity.class.getName(), play.getComponent().getClassName());
        SeeVideoActivity player = Robolectric.buildActivity(SeeVideoActivity.class, play).setup().get();
        assertEquals("Beach.mp4", text(player, R.id.ivSeeVideoBack));
        // After the prepared call, the end time for the 65000 ms file reads /01:05.
        prepare(player, 65000);
        assertEquals("/01:05", text(player, R.id.tvSeeVideoEndTime));

        player.findViewById(R.id.ivSeeVideoShare).performClick();
        // The share button starts a chooser. The send intent inside it carries the file's path as
        // a file Uri.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void localVideosKeepOnlyExistingMp4Files() {
        TestEnv.addMedia("video", "a.mp4", 1000);
        TestEnv.addMedia("video", "b.mkv", 1000);
        TestEnv.addMedia("video", "c.avi", 1000);
        // The file is listed in the media store and then removed from disk. assertTrue makes sure
        // the delete really happened.
        assertTrue(new File(TestEnv.addMedia("video", "gone.mp4", 1000)).delete());
        TestEnv.addMedia("video", "d.mp4", 1000);
        LocalVideoActivity list = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rvLocalVideo);
        TestEnv.await(() -> grid.getChildCount() > 0);
        // Of five entries only a.mp4 and d.mp4 remain: b.mkv and c.avi have other extensions, and
        // gone.mp4 no longer exists. The two left keep their added order.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("a.mp4", ((TextView) grid.getChildAt(0).findViewById(R.id.tvLocalVideoName)).getText().toString());
        assertEquals("d.mp4", ((TextView) grid.getChildAt(1).findViewById(R.id.tvLocalVideoName)).getText().toString());
    }

    @Test
    public void playPauseSeekAndCompletionMoveIconLabelAndBar() {
        SeeVideoActivity player = openPlayer("Clip.mp4", 65000);
        MediaPlayer mp = prepare(player, 65000);
        VideoView video = player.findViewById(R.id.videoView);
        ImageView play = player.findViewById(R.id.ivSeeVideoPlay);
        SeekBar bar = player.findViewById(R.id.sbSeeVideo);
        // The bar's maximum is the prepared length in milliseconds.
        assertEquals(65000, bar.getMax());

        // Playing shows the abofangz icon. The azantinz icon is shown while paused and after
        // completion.
        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.abofangz, icon(play));
        bar.setProgress(61000);
        // Setting the progress alone does not seek. The seek happens in onStopTrackingTouch, which
        // is called directly here.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(61000, video.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of looper time, the start label shows 61000 ms as 01:01.
        assertEquals("01:01", text(player, R.id.tvSeeVideoStartTime));

        play.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.azantinz, icon(play));
        // While paused, a seek to 5000 ms and two seconds of looper time leave the label at 01:01,
        // so the label does not move while paused.
        video.seekTo(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("01:01", text(player, R.id.tvSeeVideoStartTime));

        play.performClick();
        // Completion is simulated through the VideoView's completion listener. It resets the icon,
        // sets the label to 00:00 and sets the bar to 0.
        shadowOf(video).getOnCompletionListener().onCompletion(mp);
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.azantinz, icon(play));
        assertEquals("00:00", text(player, R.id.tvSeeVideoStartTime));
        assertEquals(0, bar.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mp.getCurrentPosition());
    }

    @Test
    public void rotateLocksTheOtherOrientationAndAutoRotateReleasesIt() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The accelerometer is added before the player opens, so the player can find it and
        // register a listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        SeeVideoActivity player = openPlayer("Clip.mp4", 65000);

        // With auto-rotate off, the button locks landscape from portrait, and the sensor listener
        // is gone a second later.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        player.findViewById(R.id.ivSeeVideoChange).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        // The screen is now landscape with auto-rotate on, so the button locks portrait. The
        // qualifier then switches back to portrait so the screen is upright.
        RuntimeEnvironment.setQualifiers("+land");
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        player.findViewById(R.id.ivSeeVideoChange).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Still held sideways: the lock stays; turned upright like the screen: it is released.
        hold(sensors, accelerometer, 9.8f, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Gravity along x reads as held sideways, so a second later the portrait lock still holds.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        hold(sensors, accelerometer, 0f, 9.8f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Gravity along y matches the portrait screen, so the lock is gone and no sensor listener
        // remains.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, player.getRequestedOrientation());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void infoDialogShowsTheFileFields() {
        SeeVideoActivity player = openPlayer("Trip.mp4", 65000);
        String path = SeeVideoActivity.seeVideoBean.getPath();
        // Width and height are registered for the file's path, and the dialog shows them as 1280 X
        // 720.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");

        player.findViewById(R.id.ivSeeVideoInformation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Information2Dialog);
        TextView resolution = dialog.findViewById(R.id.tvInformationResolution);
        // The resolution is filled in after the dialog shows, so the test waits for it before
        // reading all texts.
        TestEnv.await(() -> resolution.getText().length() > 0);
        // Fields in dialog order: name, the files directory with a trailing slash, size, time
        // formatted in UTC from setUp, extension, resolution, and the 65000 ms length as 01:05.
        assertEquals(Arrays.asList("Trip.mp4", app.getFilesDir().getPath() + "/", "2.000KB", "2023-11-14 22:13", "mp4",
                "1280 X 720", "01:05"), TestEnv.texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void castOpensLinkDialogWhenUnlinkedAndCastsAndPausesWhenLinked() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network is reported before the player opens. With no device linked,
        // the cast button shows LinkDialog.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SeeVideoActivity player = openPlayer("Clip.mp4", 65000);
        player.findViewById(R.id.ivSeeVideoScreen).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LinkDialog);
        ShadowDialog.getLatestDialog().dismiss();

        CastScreenManager manager = CastScreenManager.getInstance();
        // The manager comes from getInstance and is shared. Its SDK object and connected device
        // are replaced only inside try and restored in finally, even if a click throws.
        LelinkManager sdk = manager.lelinkManager;
        LelinkPlayerInfo[] cast = new LelinkPlayerInfo[1];
        // A subclass that only records the player info it is asked to play.
        manager.lelinkManager = new LelinkManager() {
            @Override
            public void startPlayMedia(LelinkPlayerInfo info) {
                cast[0] = info;
            }
        };
        manager.connectedInfo = new LelinkServiceInfo("Living Room TV");
        try {
            prepare(player, 65000);
            // The video is prepared and playing when the cast button is tapped. Casting should
            // pause it and show the paused icon.
            player.findViewById(R.id.ivSeeVideoPlay).performClick();
            player.findViewById(R.id.ivSeeVideoScreen).performClick();
        } finally {
            manager.connectedInfo = null;
            manager.lelinkManager = sdk;
        }
        assertEquals(102, cast[0].getType());
        // The recorded info must name the player's file as its local path, and a toast confirms
        // the send.
        assertEquals(SeeVideoActivity.seeVideoBean.getPath(), cast[0].getLocalPath());
        assertEquals("Sent to the TV", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertFalse(((VideoView) player.findViewById(R.id.videoView)).isPlaying());
        assertEquals(R.drawable.azantinz, icon(player.findViewById(R.id.ivSeeVideoPlay)));
    }

    /** Lists one file in the media store and opens the player on it, as the video lists hand it over. */
    private SeeVideoActivity openPlayer(String name, long durationMs) {
        TestEnv.addMedia("video", name, durationMs);
        // Loads the media store entries and takes the first one. The player reads this static when
        // it is built.
        SeeVideoActivity.seeVideoBean = MediaLoader.loadMedia(app, 2).get(0);
        return Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
    }

    /** The platform's prepared call for the player's file, with a media player of that length. */
    private static MediaPlayer prepare(SeeVideoActivity player, int durationMs) {
        VideoView video = player.findViewById(R.id.videoView);
        // The path the player gave the VideoView keys the shadow media info.
        String path = shadowOf(video).getVideoPath();
        // Registers the given length for that source with no preparation delay, so prepare
        // succeeds at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The player's own prepared listener is called with this media player, as the platform
        // would once the file is ready.
        shadowOf(video).getOnPreparedListener().onPrepared(mp);
        return mp;
    }

    private static void hold(SensorManager sensors, Sensor accelerometer, float x, float y) {
        // Sends one accelerometer reading, with x and y as given and z = 0, to every registered
        // listener.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, 0f}).build());
    }

    private static String text(SeeVideoActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was created from, so icons can be compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
