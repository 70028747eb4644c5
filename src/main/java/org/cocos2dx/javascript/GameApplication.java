package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.javascript.SDK.AppsFlayerSDK;
import org.cocos2dx.javascript.SDK.TTSDK;

public class GameApplication extends Application {
    public static GameApplication Instance;

    /**
     * The ad SDK is set up first, then AppsFlyer, whose events read Instance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs. It is set before either SDK starts.
        Instance = this;
        TTSDK.init(this);
        AppsFlayerSDK.init(this);
    }
}
