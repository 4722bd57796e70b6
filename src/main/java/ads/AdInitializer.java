package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import stark.common.core.appconfig.AppConfigManager;
import support.AdHelper;

/**
 * Starts the ad SDK with the privacy answers of AdCustomController and reports the result through
 * AdSdkCallback.
 */
public class AdInitializer {

    public void init(Context context, AdHelper.InitCallback callback) {
        // The caller's callback is not called here; it goes into AdSdkCallback, which reports the
        // SDK result.
        TTAdSdk.init(context, new AdCustomController(this, AppConfigManager.getInstance()),
                new AdSdkCallback(this, callback));
    }
}
