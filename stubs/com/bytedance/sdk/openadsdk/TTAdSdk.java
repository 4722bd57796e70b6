// Stand-in for the ad SDK entry point: init keeps the privacy controller and reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTCustomController sCustomController;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTCustomController customController, Callback callback) {
        sCustomController = customController;
        if (callback != null) {
            callback.success();
        }
    }

    /** The controller the last init was given. */
    public static TTCustomController getCustomController() {
        return sCustomController;
    }
}
