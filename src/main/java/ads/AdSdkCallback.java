/*
 * Turns the ad SDK's init outcome into a boolean for AdHelper.InitCallback: true on success, false
 * on fail, with the failure code and message not passed on.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import support.AdHelper;

public class AdSdkCallback implements TTAdSdk.Callback {
    public final AdHelper.InitCallback callback;
    public AdSdkCallback(AdInitializer adInitializer, AdHelper.InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fail(int code, String msg) {
        // A null callback turns both outcomes into no-ops.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void success() {
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
