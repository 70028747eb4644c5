/*
 * Hands each received broadcast to Helper.netConnectChange, so TTSDK preloads ads again.
 */
package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Helper.netConnectChange();
    }
}
