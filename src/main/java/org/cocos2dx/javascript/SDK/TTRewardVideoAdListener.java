/*
 * Base listener for reward video loads: it logs load errors and keeps the loaded ad in tempAd,
 * which TTSDK's subclass copies to mttRewardVideoAd once the video is cached.
 */
package org.cocos2dx.javascript.SDK;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class TTRewardVideoAdListener implements TTAdNative.RewardVideoAdListener {
    public TTRewardVideoAd tempAd;
    @Override
    public void onError(int code, String message) {
        Log.e("RewardVideoAd",message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        tempAd = ad;
    }

    @Override
    public void onRewardVideoCached() {

    }

}
