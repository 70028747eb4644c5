package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the TT ad SDK's ad loader: a slot with a code id gets its ad at once, already
 * cached; a slot without one gets onError.
 */
public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private static final int ERROR_NO_CODE_ID = -1;
    private static final String NO_CODE_ID = "the ad slot has no code id";
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        if (hasCodeId("banner", adSlot)) {
            listener.onBannerAdLoad(new TTBannerAd(mContext));
        } else {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
        }
    }

    /**
     * The ad is delivered and reported as cached within this call, before it returns, whereas the
     * TT SDK loads it over the network and calls the listener later.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (hasCodeId("reward video", adSlot)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        } else {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (hasCodeId("full-screen video", adSlot)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        } else {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
        }
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        if (hasCodeId("interaction", adSlot)) {
            listener.onInteractionAdLoad(new TTInteractionAd());
        } else {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
        }
    }

    private static boolean hasCodeId(String kind, AdSlot adSlot) {
        Log.i(TAG, "load " + kind + " ad codeId=" + adSlot.codeId);
        return !TextUtils.isEmpty(adSlot.codeId);
    }
}
