package cast;

import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * One shared link to a cast receiver: it drives the cast SDK's manager, remembers the linked
 * receiver and hands each browse and connection result to the current callback.
 */
public class CastScreenManager {
    private static CastScreenManager instance;

    public LelinkManager lelinkManager;
    /**
     * The linked receiver, or null when none is linked.
     */
    public LelinkServiceInfo connectedInfo;
    public CastCallback callback;

    private CastScreenManager() {
        lelinkManager = new LelinkManager();
        // With no callback set, browse results are dropped. Only the callback held at that moment
        // hears them.
        lelinkManager.setBrowseListener((resultCode, list) -> {
            if (callback != null) {
                callback.onSearchResult(resultCode, list);
            }
        });
        lelinkManager.setConnectListener(new LelinkManager.ConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info, int protocol) {
                // Set before the callback runs, so isConnected() already reads true inside
                // onConnected.
                connectedInfo = info;
                if (callback != null) {
                    callback.onConnected(info, protocol);
                }
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
                // Cleared before the callback runs, so isConnected() already reads false inside
                // onDisconnected.
                connectedInfo = null;
                if (callback != null) {
                    callback.onDisconnected(info, what, extra);
                }
            }
        });
    }

    /**
     * Synchronized so two threads calling first at the same moment still share one instance and
     * one LelinkManager.
     */
    public static synchronized CastScreenManager getInstance() {
        if (instance == null) {
            instance = new CastScreenManager();
        }
        return instance;
    }

    public boolean isConnected() {
        return connectedInfo != null;
    }

    public interface CastCallback {
        void onSearchResult(int type, List<LelinkServiceInfo> services);

        void onConnected(LelinkServiceInfo info, int protocol);

        void onDisconnected(LelinkServiceInfo info, int what, int extra);
    }
}
