/*
 * Runs the game's Cocos2d-x activity. On create it publishes itself through a static context,
 * hands itself to the TT and ReYun SDK wrappers, and starts listening for connectivity changes. On
 * destroy it undoes these steps before the base teardown.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import org.cocos2dx.javascript.SDK.ReYunSDK;
import org.cocos2dx.javascript.SDK.TTSDK;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and never cleared, so getContext gives null before the first create and the
     * last created activity after that.
     */
    private static AppActivity sContext;
    private NetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * The running activity, which BrigeJS and Helper use as their context.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        TTSDK.onCreate(this);
        ReYunSDK.init(this);
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        // The receiver is kept in a field because unregisterReceiver in onDestroy needs this same
        // instance.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the receiver and SDKs are released while the activity is
        // still alive.
        unregisterReceiver(mNetworkChangeReceiver);
        ReYunSDK.onDestroy();
        BrigeJS.onDestoryGame();
        super.onDestroy();
    }
}
