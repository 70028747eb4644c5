/*
 * Plays one looping track from the assets through a lazily built MediaPlayer, held by a
 * process-wide singleton. Play builds and prepares the player on first use. Pause and resume act
 * only when the player's playing state makes them meaningful.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the game's background track from the assets, looping. One instance per app.
 */
public class BackgroundMusic {
    private static final String TAG = "BackgroundMusic";
    private static final String MUSIC_ASSET = "background.wav";
    private static BackgroundMusic sInstance;
    private final Context mContext;
    private MediaPlayer mBackgroundMediaPlayer;

    private BackgroundMusic(Context context) {
        // Keeps the application context, so the singleton holds on to no activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first callers cannot build two instances; the context passed on any
     * later call is ignored.
     */
    public static synchronized BackgroundMusic getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundMusic(context);
        }
        return sInstance;
    }

    /**
     * The player is made on the first call and started again on later ones.
     */
    public void playBackgroundMusic() {
        if (mBackgroundMediaPlayer == null) {
            try {
                AssetFileDescriptor fd = mContext.getAssets().openFd(MUSIC_ASSET);
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // The descriptor is closed once the player has taken its offset and length from
                // it.
                fd.close();
                player.setLooping(true);
                // Prepares synchronously on the caller's thread before the player is stored.
                player.prepare();
                mBackgroundMediaPlayer = player;
            } catch (IOException e) {
                Log.e(TAG, "cannot play " + MUSIC_ASSET, e);
                // The field stays null on failure, so the next play call tries the asset again.
                return;
            }
        }
        // On a paused player, start continues from the position where it paused.
        mBackgroundMediaPlayer.start();
    }

    public void pauseBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.pause();
        }
    }

    public void resumeBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && !mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.start();
        }
    }
}
