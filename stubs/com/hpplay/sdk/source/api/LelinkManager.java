// Stand-in for the cast SDK's receiver manager: the receivers are named by the "lelink.receivers" property.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing finds the receivers named, comma-separated, by the system property "lelink.receivers"
 * (result 1 with the list, or 3 with an empty list when there are none). Connecting succeeds for a
 * receiver of that list. Every result is posted on the main looper.
 */
public class LelinkManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BrowseListener browseListener;
    private ConnectListener connectListener;

    public interface BrowseListener {
        void onBrowse(int resultCode, List<LelinkServiceInfo> list);
    }

    public interface ConnectListener {
        void onConnect(LelinkServiceInfo info, int protocol);

        void onDisconnect(LelinkServiceInfo info, int what, int extra);
    }

    public void setBrowseListener(BrowseListener browseListener) {
        this.browseListener = browseListener;
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void startBrowse() {
        List<LelinkServiceInfo> list = new ArrayList<>();
        for (String name : receiverNames()) {
            list.add(new LelinkServiceInfo(name));
        }
        handler.post(() -> {
            if (browseListener != null) {
                browseListener.onBrowse(list.isEmpty() ? 3 : 1, list);
            }
        });
    }

    public void connect(LelinkServiceInfo info) {
        boolean found = receiverNames().contains(info.getName());
        handler.post(() -> {
            if (connectListener == null) {
                return;
            }
            if (found) {
                connectListener.onConnect(info, 1);
            } else {
                connectListener.onDisconnect(info, 212010, 212011);
            }
        });
    }

    public void disconnect(LelinkServiceInfo info) {
        handler.post(() -> {
            if (connectListener != null) {
                connectListener.onDisconnect(info, 0, 0);
            }
        });
    }

    /** The receiver takes the media; nothing of it is reported back. */
    public void startPlayMedia(LelinkPlayerInfo playerInfo) {
    }

    private static List<String> receiverNames() {
        List<String> names = new ArrayList<>();
        for (String name : System.getProperty("lelink.receivers", "").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }
}
