/*
 * Checks the app's start and teardown: ad loads, the connectivity receiver, config values read
 * from the assets, and the calls made to AppsFlyer and ReYun. Each check compares the messages
 * that the SDK classes log under their tags.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.reyun.sdk.ReYunGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent connectivityChange = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

    @Test
    public void startLoadsTheAdsAndListensForTheNetworkUntilTearDown() {
        // setup runs the activity through create, start and resume.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(Arrays.asList("load banner ad codeId=tt-banner-id",
                "load full-screen video ad codeId=tt-fullscreen-video-id",
                "load reward video ad codeId=tt-reward-video-id"), Logs.of("TTAdNative"));
        // Exactly one receiver matches the connectivity action while the game runs.
        assertEquals(1, shadowOf(app).getReceiversForIntent(connectivityChange).size());

        controller.pause().stop().destroy();
        // Destroying the activity tells the JavaScript side that the game is ending, and it
        // removes the receiver.
        assertEquals(Arrays.asList("AndroidHelper.onDestroyGame();"), Logs.js());
        assertTrue(shadowOf(app).getReceiversForIntent(connectivityChange).isEmpty());
    }

    @Test
    public void configGivesTheAssetsValuesAndNullForAMissingKey() {
        // The activity is built first, so a running activity exists before Helper is called.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("official", Helper.getChannelID());
        assertEquals("1", Helper.getVersionCode());
        assertNull(Helper.getTuyouGameConfig(app, "NoSuchKey"));
    }

    @Test
    public void appsFlyerGetsTheConfigAndDeviceIdsBeforeTrackingStarts() {
        // The device ids are set before onCreate runs again, because AppsFlyer init reads them
        // during that call.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei-1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        // Clearing the log drops the calls from the app's own start, so only the second onCreate
        // is checked, in its exact order.
        ShadowLog.clear();
        GameApplication.Instance.onCreate();
        assertEquals(Arrays.asList("init devKey=af-dev-key", "setOutOfStore official", "setDebugLog true",
                "setImeiData imei-1", "setAndroidIdData android-id-1", "startTracking"), Logs.of("AppsFlyerLib"));
    }

    @Test
    public void reYunStartsWithItsDeviceIdAndExitsAtTearDown() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // getDeviceId returns the same id on every call, so this matches the id the app registered
        // and logged in with.
        String deviceId = ReYunGame.getDeviceId();
        assertEquals(Arrays.asList("init appKey=reyun-app-key channelId=official",
                "register accountId=" + deviceId + " accountType=UNKNOWN",
                "login accountId=" + deviceId + " level=0"), Logs.of("ReYunGame"));

        controller.destroy();
        // exitSdk comes fourth, after init, register and login.
        assertEquals("exitSdk", Logs.of("ReYunGame").get(3));
    }
}
