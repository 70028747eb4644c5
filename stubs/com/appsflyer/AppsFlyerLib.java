package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's SDK: nothing is sent anywhere; it logs what the app hands it.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib sInstance;

    public static synchronized AppsFlyerLib getInstance() {
        if (sInstance == null) {
            sInstance = new AppsFlyerLib();
        }
        return sInstance;
    }

    /**
     * init ignores its listener and context, so unlike the AppsFlyer SDK, it never makes any
     * conversion callback.
     */
    public void init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        Log.i(TAG, "init devKey=" + devKey);
    }

    public void setOutOfStore(String sourceName) {
        Log.i(TAG, "setOutOfStore " + sourceName);
    }

    public void setDebugLog(boolean debugLog) {
        Log.i(TAG, "setDebugLog " + debugLog);
    }

    public void setImeiData(String imei) {
        Log.i(TAG, "setImeiData " + imei);
    }

    public void setAndroidIdData(String androidId) {
        Log.i(TAG, "setAndroidIdData " + androidId);
    }

    public void startTracking(Application application) {
        Log.i(TAG, "startTracking");
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "trackEvent " + eventName + " " + eventValues);
    }
}
