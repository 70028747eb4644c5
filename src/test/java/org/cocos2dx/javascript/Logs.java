/*
 * Reads back the messages that Robolectric's ShadowLog captured under one tag, in the order they
 * were logged. js() reads the tag that the JavaScript bridge logs under.
 */
package org.cocos2dx.javascript;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the stand-ins logged under one tag, oldest first.
 */
class Logs {
    static List<String> of(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> js() {
        return of("Cocos2dxJavascriptJavaBridge");
    }
}
