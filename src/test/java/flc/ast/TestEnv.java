/*
 * Helpers shared by the Robolectric tests. start() launches one content server for the whole JVM,
 * and serve() launches others from given JSON; each call sets the stk.api.host system property to
 * the chosen server. await and run poll a condition while running the main looper, so the network
 * and background callbacks that the app posts can complete. A fake media store holds rows in a
 * static list that addMedia fills and query reads. The other helpers read list rows, toasts, saved
 * collections and on-screen texts for assertions.
 */
package flc.ast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cszi.yiqc.spuy.R;

import flc.ast.bean.CollectionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.api.server.ContentServer;
import stark.common.bean.StkResBean;
import store.CollectionStore;

/**
 * Shared test set-up: the content server replacement on 127.0.0.1 with the API client pointed at
 * it, two cast receivers, and a wait that runs the main looper while background work finishes.
 */
public final class TestEnv {
    /**
     * Created on the first start() and kept for every later test in the same JVM; nothing here
     * stops it.
     */
    private static ContentServer server;

    public static void start() {
        try {
            if (server == null) {
                // Loaded from a path relative to the working directory.
                server = ContentServer.start("stubs/content.json");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // These properties are set again on every call, even when the server already runs, which
        // is how a switch made by serve is undone.
        System.setProperty("stk.api.host", server.baseUrl());
        System.setProperty("lelink.receivers", "Living Room TV,Bedroom Box");
    }

    /** Starts a second content server on the given data and points the API client at it; start() points it back. */
    public static ContentServer serve(String json) throws IOException {
        // The temporary data file is left in place after the test.
        Path data = Files.createTempFile("content", ".json");
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        ContentServer other = ContentServer.start(data.toString());
        System.setProperty("stk.api.host", other.baseUrl());
        return other;
    }

    /**
     * Polls every 10 ms for up to 10 seconds, running due main-looper work before each check. The
     * condition is checked once more after the deadline has passed before fail throws an
     * AssertionError.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Registers a media store with no rows; add files with addMedia.
     */
    public static void mediaStore() {
        // rows is static and shared across tests, so it is emptied before the provider is
        // registered again.
        MediaProvider.rows.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes a small file named name into the app's files and lists it in the media store.
     *
     * @param kind "images", "video" or "audio", as in the store's uris
     */
    public static String addMedia(String kind, String name, long durationMs) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds 2048 zero bytes, so its SIZE column is 2048.
            out.write(new byte[2048]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> row = new HashMap<>();
        row.put("kind", kind);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        // Both dates are the base value plus the number of rows already added, so each later file
        // gets a larger value; the third file gets the base plus 2.
        row.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L + MediaProvider.rows.size());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, 1700000000L + MediaProvider.rows.size());
        row.put(MediaStore.MediaColumns.DURATION, durationMs);
        MediaProvider.rows.add(row);
        return file.getPath();
    }

    /** Answers media store queries from the rows added by addMedia. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each row also carries a "kind" entry, which is not a column; query uses it only to pick
         * rows.
         */
        static final List<Map<String, Object>> rows = new ArrayList<>();
        private static final String[] COLUMNS = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.DURATION};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map<String, Object> row : rows) {
                // A row matches when its kind is one of the uri's path segments; a row of kind
                // "video" matches any uri that has a "video" segment.
                if (uri.getPathSegments().contains(row.get("kind"))) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // A projected column that the row lacks is filled with null.
                        values[i] = row.get(columns[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert answers null, and delete and update answer 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, including children that are
        // themselves visible.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first, in child index order, so a parent's own text comes before its
                // children's.
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    public static String name(RecyclerView list, int position) {
        // The adapter must be a BaseQuickAdapter whose items are StkResBean; any other adapter or
        // item type fails with a ClassCastException.
        return ((StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position)).getName();
    }

    public static void toggle(RecyclerView list, int position) {
        // Only rows bound on screen have a view holder; for any other row
        // findViewHolderForAdapterPosition answers null, and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivHighestFollowUp).performClick();
        run(() -> true);
    }

    public static boolean marked(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivHighestFollowUp)
                .isSelected();
    }

    public static List<String> saved() {
        List<String> names = new ArrayList<>();
        // Names come back in the order CollectionStore lists them; an empty store gives an empty
        // list.
        for (CollectionBean bean : CollectionStore.getCollections()) {
            names.add(bean.getName());
        }
        return names;
    }

    public static String toast() {
        // Idling first lets a toast that is still queued be shown; the text comes from the toast
        // view's standard message TextView.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString();
    }

    public static void run(BooleanSupplier condition) {
        TestEnv.await(() -> {
            // Each poll also moves the main looper's clock forward by 50 ms, so delayed posts
            // fire; await alone runs only the work that is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
