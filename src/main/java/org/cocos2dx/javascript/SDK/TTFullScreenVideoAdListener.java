/*
 * Base listener for full-screen video loads: it logs load errors and keeps the loaded ad in
 * tempAd, which TTSDK's subclass copies to its shared field once the video is cached.
 */
package org.cocos2dx.javascript.SDK;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class TTFullScreenVideoAdListener implements TTAdNative.FullScreenVideoAdListener{
    public TTFullScreenVideoAd tempAd;
    @Override
    public void onError(int code, String message) {
        Log.e("FullScreenVideo",message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        tempAd=ad;
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
