/*
 * Drives the ad paths through BrigeJS and checks them by what the ad, tracking and JavaScript
 * bridge classes log. The tests cover the banner, reward video, full-screen video and
 * interstitial, and reloads after connectivity changes. Each show call runs to completion
 * synchronously, so the tracked events, the JS callback with "1" or "0", and the reload of the
 * next ad can all be checked right after it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.SDK.TTSDK;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Starting the game loads the banner, full-screen and reward ads. Clearing the log here
        // keeps those loads out of each test's assertions.
        ShadowLog.clear();
    }

    private static ViewGroup bannerContainer(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is taken as the second child of the content view; the tests depend
        // on that index.
        return (ViewGroup) content.getChildAt(1);
    }

    @Test
    public void bannerShowsAndHidesAndALaterLoadKeepsTheLastChoice() {
        BrigeJS.showBanner();
        assertEquals(View.VISIBLE, bannerContainer(activity).getVisibility());

        // A second activity is built while the first is still alive. Its banner is visible at
        // once, so the choice made by showBanner outlives the activity that made it.
        AppActivity restarted = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup container = bannerContainer(restarted);
        assertEquals(View.VISIBLE, container.getVisibility());
        int width = restarted.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams banner = container.getChildAt(0).getLayoutParams();
        assertEquals(width, banner.width);
        // The banner fills the display width at a 4:1 ratio; for example, a display 720 pixels
        // wide gives a banner 180 pixels tall.
        assertEquals(width / 4, banner.height);

        BrigeJS.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void rewardVideoPlaysTracksRewardsAndLoadsTheNext() {
        BrigeJS.showRewardVideo("onReward");
        assertEquals(Arrays.asList("trackEvent Event_AD_RewardVideo_Play {gameid=20291}",
                "trackEvent Event_AD_RewardVideo_Close {gameid=20291}"), Logs.of("AppsFlyerLib"));
        assertEquals(Arrays.asList("AndroidHelper.jsCallBack(\"onReward\",\"1\");"), Logs.js());
        // The reward ad's close has already started the next load.
        assertEquals(Arrays.asList("load reward video ad codeId=tt-reward-video-id"), Logs.of("TTAdNative"));

        ShadowLog.clear();
        // showRewardVideoAd always reports a full watch, so the next ad's listener is pulled out
        // and a skip is driven through it by hand.
        TTRewardVideoAd.RewardAdInteractionListener next = ReflectionHelpers.getField(TTSDK.mttRewardVideoAd, "mListener");
        next.onAdShow();
        next.onSkippedVideo();
        next.onAdClose();
        // A skipped video reports 0, even though the ad was shown and closed.
        assertEquals(Arrays.asList("AndroidHelper.jsCallBack(\"onReward\",\"0\");"), Logs.js());
    }

    @Test
    public void fullScreenVideoPlaysTracksAndLoadsTheNext() {
        BrigeJS.showFullScreenVideo("onVideo");
        assertEquals(Arrays.asList("trackEvent Event_AD_FullScreenVideo_Play {gameid=20291}",
                "trackEvent Event_AD_FullScreenVideo_Close {gameid=20291}"), Logs.of("AppsFlyerLib"));
        assertEquals(Arrays.asList("AndroidHelper.jsCallBack(\"onVideo\",\"1\");"), Logs.js());
        assertEquals(Arrays.asList("load full-screen video ad codeId=tt-fullscreen-video-id"), Logs.of("TTAdNative"));
    }

    @Test
    public void rewardVideoFallsBackToTheFullScreenVideoThenToZeroWhileNoNewAdIsCached() {
        // With empty ids every reload fails, so only the ads cached when the game started remain.
        ReflectionHelpers.setStaticField(TTSDK.class, "RewardVideoID", "");
        ReflectionHelpers.setStaticField(TTSDK.class, "FullScreenVideoID", "");
        // This call uses the reward video cached at start; its reload fails and leaves no reward
        // video.
        BrigeJS.showRewardVideo("onReward");
        ShadowLog.clear();
        // No reward video is left, so the cached full-screen video is shown instead and still
        // reports 1.
        BrigeJS.showRewardVideo("onReward");
        assertEquals("trackEvent Event_AD_FullScreenVideo_Play {gameid=20291}", Logs.of("AppsFlyerLib").get(0));
        assertEquals(Arrays.asList("AndroidHelper.jsCallBack(\"onReward\",\"1\");"), Logs.js());

        ShadowLog.clear();
        // Neither kind is cached now, so the callback gets 0 and nothing is tracked.
        BrigeJS.showRewardVideo("onReward");
        assertEquals(Arrays.asList("AndroidHelper.jsCallBack(\"onReward\",\"0\");"), Logs.js());
        assertTrue(Logs.of("AppsFlyerLib").isEmpty());
    }

    @Test
    public void interstitialLoadsWhenNoneIsLoadedThenShowsAndLoadsTheNext() {
        BrigeJS.showInterstitial("onInterstitial");
        // The first call finds no interstitial, so it only starts a load and shows nothing.
        assertTrue(Logs.of("TTInteractionAd").isEmpty());
        assertEquals(Arrays.asList("load interaction ad codeId=tt-interaction-id"), Logs.of("TTAdNative"));

        BrigeJS.showInterstitial("onInterstitial");
        assertEquals(Arrays.asList("show"), Logs.of("TTInteractionAd"));
        // The log was not cleared, so a count of 2 means the first load plus the one that follows
        // the show.
        assertEquals(2, Logs.of("TTAdNative").size());
    }

    @Test
    public void connectivityChangeReloadsTheAdsOnlyWhileOnline() {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("load banner ad codeId=tt-banner-id",
                "load full-screen video ad codeId=tt-fullscreen-video-id",
                "load reward video ad codeId=tt-reward-video-id"), Logs.of("TTAdNative"));

        ShadowLog.clear();
        // A null active network counts as offline, so the broadcast then starts no loads.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Logs.of("TTAdNative").isEmpty());
    }
}
