/*
 * Device and app queries for the Java side: values from a bundled XML config asset, network state,
 * toasts and device identifiers. Config lookups parse the asset once into a static map and answer
 * later keys from its "infos" entry; getChannelID and getVersionCode read through it with the
 * activity context. netConnectChange, reached from the network receiver, asks TTSDK to preload
 * ads.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.cocos2dx.javascript.SDK.TTSDK;

public class Helper {
    private static Map<String, Object> configMap;

    /**
     * If the asset cannot be opened, returns "unknow" and leaves configMap null, so the next call
     * tries again; a key absent from infos yields null.
     */
    public static String getTuyouGameConfig(Context context, String key) {
        if (configMap == null) {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open("TuyouGameConfig.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (inputStream == null)
                return "unknow";

            // Unchecked cast; the lookup below expects "infos" to map to a String-to-String map.
            configMap = (Map<String, Object>) XMLParser.paraserXML(inputStream);
        }
        return ((Map<String, String>) configMap.get("infos")).get(key);
    }

    public static String getChannelID() {
        return getTuyouGameConfig(AppActivity.getContext(),"ChannelID");
    }

    public static String getVersionCode() {
        return getTuyouGameConfig(AppActivity.getContext(), "VersionCode");
    }

    /**
     * Returns true at the first connected network; a missing manager or null array gives false.
     */
    public static boolean isNetConnected() {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) AppActivity.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // 获取网络连接管理的对象
            @SuppressWarnings("deprecation")
            NetworkInfo[] allnetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allnetworkInfo != null) {
                for (NetworkInfo networkInfo : allnetworkInfo) {
                    if (networkInfo.isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The toast is built on the UI thread through the activity from AppActivity.getContext, so
     * callers on other threads can use it.
     */
    public static void showToast(final String toast) {
        ((Activity)AppActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.getContext(), toast, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void netConnectChange(){
        TTSDK.preloadAD();
    }

    /**
     * Any exception while reading the device ID, such as a refused permission, is swallowed; both
     * that and a null ID return an empty string.
     */
    public static String getIMEI(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {

        }

        if (deviceId==null)
        {
            return "";
        }
        return deviceId;
    }

    /**
     * Exceptions are swallowed likewise, but a null from Settings is returned as is.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try{
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch ( Exception ex){

        }
        return androidId;
    }
}
