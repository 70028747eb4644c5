package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JavaScript bridge: no JS engine runs here, so the script that the
 * game's JS would be handed is logged.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only logged; Cocos2d-x evaluates it.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
