package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Cocos2d-x engine's activity: no engine or GL view runs here, so a plain solid
 * view takes the game's place.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cocos2d-x would create a GL surface here.
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x5f));
        setContentView(gameView);
    }
}
