package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the manifest says and tears it down again, for the README's start command.
 * Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() {
        // visible() attaches the window. Ending with destroy() runs the activity's tear-down as
        // well.
        Robolectric.buildActivity(AppActivity.class).create().start().resume().visible()
                .pause().stop().destroy();
    }
}
