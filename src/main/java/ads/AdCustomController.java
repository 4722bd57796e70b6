/*
 * Answers the ad SDK's privacy queries (phone state, external-storage writes, location, Android
 * ID, Wi-Fi state and alist) by forwarding each one to the same a() call on the app config
 * manager, so all six answers always match.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

import stark.common.core.appconfig.AppConfigManager;

public class AdCustomController extends TTCustomController {
    /**
     * Asked again on every query rather than read once here.
     */
    public final AppConfigManager configManager;

    public AdCustomController(AdInitializer adInitializer, AppConfigManager manager) {
        this.configManager = manager;
    }

    @Override
    public boolean alist() {
        return configManager.a();
    }

    @Override
    public boolean isCanUsePhoneState() {
        return configManager.a();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return configManager.a();
    }

    @Override
    public boolean isCanUseLocation() {
        return configManager.a();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return configManager.a();
    }

    @Override
    public boolean isCanUseWifiState() {
        return configManager.a();
    }
}
