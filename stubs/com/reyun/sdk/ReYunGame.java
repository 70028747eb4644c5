package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for ReYun's game analytics SDK: nothing is sent anywhere; it logs what the game hands
 * it, and makes its device id once.
 */
public class ReYunGame {
    private static final String TAG = "ReYunGame";
    private static String sDeviceId;

    public enum AccountType {
        UNKNOWN
    }

    public enum Gender {
        UNKNOWN
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.i(TAG, "init appKey=" + appKey + " channelId=" + channelId);
    }

    public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender,
            String age, String serverId, String role) {
        Log.i(TAG, "register accountId=" + accountId + " accountType=" + accountType);
    }

    public static void setLoginWithAccountID(String accountId, int level, String serverId, String role,
            Gender gender, String age) {
        Log.i(TAG, "login accountId=" + accountId + " level=" + level);
    }

    /**
     * The id is a random UUID made on the first call and kept for the process, not an id read from
     * the device.
     */
    public static synchronized String getDeviceId() {
        if (sDeviceId == null) {
            sDeviceId = UUID.randomUUID().toString();
        }
        return sDeviceId;
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
