package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import ads.AdInitializer;

/**
 * Starts the utilities and the ad SDK with the process.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // No callback is passed, so the start result is not reported here.
        new AdInitializer().init(this, null);
    }
}
