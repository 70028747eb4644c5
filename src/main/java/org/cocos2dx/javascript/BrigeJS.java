/*
 * Static entry points that the game's JavaScript calls to show TTSDK ads, vibrate and control
 * background music, plus the path that sends results back to script. Each ad call stores its
 * callback name in a public static field before showing, leaving it for other code to read.
 * runJsCallBack and onDestoryGame queue script evaluation on the Cocos2d-x GL thread, where the
 * script engine runs.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.cocos2dx.javascript.SDK.TTSDK;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class BrigeJS {
    public static String ShowRewardVideoMethod = "";
    public static String ShowFullScreenVideoMethod = "";
    public static String ShowInterstitialMethod = "";


    public static void showBanner() {
        TTSDK.showBanner();
    }

    public static void hideBanner() {
        TTSDK.hideBanner();
    }

    /**
     * When no reward ad is loaded, falls back to the full-screen path, which stores the same name
     * in ShowFullScreenVideoMethod too.
     */
    public static void showRewardVideo(String methodName) {
        ShowRewardVideoMethod = methodName;
        if (TTSDK.mttRewardVideoAd != null) {
            TTSDK.showRewardVideoAd();
        } else {
            showFullScreenVideo(methodName);
        }
    }

    /**
     * With no full-screen ad loaded either, the caller gets an immediate callback with status 0.
     */
    public static void showFullScreenVideo(String methodName) {
        ShowFullScreenVideoMethod = methodName;
        if (TTSDK.mttFullVideoAd != null) {
            TTSDK.showFullScreenVideoAd();
        } else {
            runJsCallBack(methodName, 0);
        }
    }

    public static void showInterstitial(String methodName) {
        ShowInterstitialMethod = methodName;
        TTSDK.showInteractionAd();
    }

    /**
     * Builds the script text by concatenation: methId "onReward" and success 1 evaluate
     * AndroidHelper.jsCallBack("onReward","1"), so both arrive as strings.
     */
    public static void runJsCallBack(final String methId, final Integer success) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("AndroidHelper.jsCallBack(\"" + methId + "\",\"" + String.valueOf(success) + "\");");
            }
        });
    }


    /**
     * Fetched from the activity context on first vibration, then reused.
     */
    private static Vibrator mVibrator;

    public static void playVibrate(int milliseconds) {
        if (mVibrator == null) {
            initVibrator();
        }

        // API 26 and later use a one-shot effect with amplitude 1, the weakest non-zero level;
        // older releases take the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            mVibrator.vibrate(milliseconds);
        }
    }

    private static void initVibrator() {
        mVibrator = (Vibrator) AppActivity.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void playMusic() {
        BackgroundMusic.getInstance(AppActivity.getContext()).playBackgroundMusic();
    }

    public static void pauseMusic() {
        BackgroundMusic.getInstance(AppActivity.getContext()).pauseBackgroundMusic();
    }

    public static void resumeMusic() {
        BackgroundMusic.getInstance(AppActivity.getContext()).resumeBackgroundMusic();
    }

    /**
     * Same GL-thread route as runJsCallBack, with no arguments.
     */
    public static void onDestoryGame() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("AndroidHelper.onDestroyGame();");
            }
        });
    }
}
