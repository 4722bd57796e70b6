/*
 * Relays each content change it is notified of to the listener without details. The caller
 * registers it on the resolver, and the handler given to the constructor decides which thread
 * onChange runs on.
 */
package orientation;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the system auto-rotate setting and tells the listener when it changes.
 */
public class ScreenRotationObserver extends ContentObserver {
    public final ContentResolver resolver;
    public ScreenRotationListener listener;

    public ScreenRotationObserver(Handler handler, ContentResolver resolver) {
        super(handler);
        this.resolver = resolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.onRotationSettingChanged();
        }
    }

    public interface ScreenRotationListener {
        void onRotationSettingChanged();
    }
}
