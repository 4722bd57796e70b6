// Stand-in for the stark app-config server client: the flag is read from local SharedPreferences.
package stark.common.core.appconfig;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class AppConfigManager {

    private static final AppConfigManager sInstance = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return sInstance;
    }

    /** The stored "a" flag of the "app_config" preferences, false when unset. */
    public boolean a() {
        return Utils.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean("a", false);
    }
}
