/*
 * Sets up AppsFlyerLib attribution tracking and forwards named ad events to it. init must run
 * first, with an Application whose game config holds ChannelID and AF_DEV_KEY. trackEvent then
 * sends events through the shared AppsFlyerLib instance, using GameApplication.Instance as its
 * context. The four Event_ strings are the names TTSDK passes when a full-screen or reward video
 * starts playing or closes.
 */
package org.cocos2dx.javascript.SDK;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.GameApplication;
import org.cocos2dx.javascript.Helper;

public class AppsFlayerSDK {

    public static String Event_AD_FullScreenVideo_Play="Event_AD_FullScreenVideo_Play";
    public static String Event_AD_FullScreenVideo_Close="Event_AD_FullScreenVideo_Close";
    public static String Event_AD_RewardVideo_Play="Event_AD_RewardVideo_Play";
    public static String Event_AD_RewardVideo_Close="Event_AD_RewardVideo_Close";
    public static void init( Application application){
        // AppsFlyerLib.init takes a conversion listener, and every callback here leaves the data
        // it receives unused.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };
        String ChannelID=Helper.getTuyouGameConfig(application,"ChannelID");
        String AF_DEV_KEY=Helper.getTuyouGameConfig(application,"AF_DEV_KEY");
        // Setup runs in this order: init with the key and listener, then the channel, logging and
        // device IDs, and startTracking last, so every setting is applied before tracking begins.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, application);
        AppsFlyerLib.getInstance().setOutOfStore(ChannelID);
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppsFlyerLib.getInstance().setImeiData(Helper.getIMEI(application));
        AppsFlyerLib.getInstance().setAndroidIdData(Helper.getAndroidId(application));
        AppsFlyerLib.getInstance().startTracking(application);
    }
    /**
     * Sends eventName with a payload holding just the fixed gameid entry, reported against
     * GameApplication.Instance, which must already be set.
     */
    public static void trackEvent(String eventName,Map value){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("gameid", 20291);
        AppsFlyerLib.getInstance().trackEvent(GameApplication.Instance, eventName, eventValue);
    }
}
