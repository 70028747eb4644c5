/*
 * Starts the ReYunGame SDK with the REYUN_ID key and ChannelID from game config. It then registers
 * and logs in an account whose ID is the device ID, with UNKNOWN type and gender and "0" for the
 * other fields. onDestroy shuts the SDK down.
 */
package org.cocos2dx.javascript.SDK;

import android.content.Context;

import com.reyun.sdk.ReYunGame;

import org.cocos2dx.javascript.Helper;

public class ReYunSDK {
    public static void init(Context context){
        String REYUN_ID = Helper.getTuyouGameConfig(context, "REYUN_ID");
        String ChannelID = Helper.getTuyouGameConfig(context, "ChannelID");
        ReYunGame.initWithKeyAndChannelId(context,REYUN_ID,ChannelID);
        ReYunGame.setRegisterWithAccountID(ReYunGame.getDeviceId(), ReYunGame.AccountType.UNKNOWN.name(), ReYunGame.Gender.UNKNOWN, "0", "0", "0");
        ReYunGame.setLoginWithAccountID(ReYunGame.getDeviceId(), 0, "0", "0", ReYunGame.Gender.UNKNOWN, "0");
    }
    public static void onDestroy(){
        ReYunGame.exitSdk();
    }
}
