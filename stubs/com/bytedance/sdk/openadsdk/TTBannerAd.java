package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the TT ad SDK's banner: its view is a plain solid orange bar.
 */
public class TTBannerAd {
    private final View mBannerView;

    TTBannerAd(Context context) {
        mBannerView = new View(context);
        mBannerView.setBackgroundColor(Color.rgb(0xf5, 0x8a, 0x07));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    public View getBannerView() {
        return mBannerView;
    }

    /**
     * One banner is all that the stand-in has, so there is nothing to slide.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * No player can click or be shown a stand-in banner, so the listener is never called.
     */
    public void setBannerInteractionListener(AdInteractionListener listener) {
    }
}
