/*
 * Renders HomeActivity once with native graphics on a 360 by 640 dp screen. It waits for the home
 * list to fill, then waits a further three seconds of wall time for thumbnails, prints the visible
 * texts and writes the decor view to target/start.png.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): HomeActivity against the content server replacement; prints the texts
 * on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestEnv.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView sections = activity.findViewById(R.id.rvHome);
        TestEnv.await(() -> sections.getAdapter().getItemCount() > 0);
        long thumbnailsLoaded = System.currentTimeMillis() + 3000;
        // The fixed wait goes through await, so the main looper keeps running posted work while
        // the images arrive.
        TestEnv.await(() -> System.currentTimeMillis() > thumbnailsLoaded);
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out again at its current size, so that late changes
        // are placed before texts are read and the view is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        for (String text : TestEnv.texts(root)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(sections.getAdapter().getItemCount() > 0);
    }
}
