package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the TT ad SDK's interstitial: showing it runs its listener as if the player saw it
 * and dismissed it.
 */
public class TTInteractionAd {
    private AdInteractionListener mListener;

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked();

        void onAdShow();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        Log.i("TTInteractionAd", "show");
        mListener.onAdShow();
        mListener.onAdDismiss();
    }
}
