/*
 * Buckets each sensor reading in degrees into portrait (within 45 degrees of 0 or 180) or
 * landscape, and tells the listener only when the bucket differs from the last one stored in
 * orientation.
 */
package orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Turns the sensor's degrees into Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE and
 * reports each change of that value.
 */
public class ScreenOrientationDetector extends OrientationEventListener {
    public OrientationListener listener;
    /**
     * The last reported value; 0 means none yet.
     */
    public int orientation;

    public ScreenOrientationDetector(Context context, int rate) {
        super(context, rate);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Worked values: 30 and 200 are portrait, 90 and 270 landscape; of the boundaries, 135 and
        // 315 fall to portrait and 45 and 225 to landscape.
        boolean portrait = degrees < 45 || degrees >= 315 || (degrees >= 135 && degrees < 225);
        int newOrientation = portrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        // Since orientation starts at 0, the first known reading always reports.
        if (newOrientation != orientation) {
            orientation = newOrientation;
            if (listener != null) {
                listener.onOrientationChanged(newOrientation);
            }
        }
    }

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }
}
