/*
 * Checks the device-facing helpers through Robolectric shadows: background music state, vibration,
 * toasts, network state and device ids. The game is started first, so the activity is running
 * before each helper is called.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void musicLoopsPausesAndResumesWhereItStopped() {
        final MediaPlayer[] created = new MediaPlayer[1];
        // Each data source is given a 10000 ms track with no preparation delay, so prepare in
        // BackgroundMusic succeeds.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The create listener captures the player that BackgroundMusic builds internally.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        BrigeJS.playMusic();
        MediaPlayer player = created[0];
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // Idling the main looper for 1500 ms advances the shadow player's position by the same
        // amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        BrigeJS.pauseMusic();
        assertFalse(player.isPlaying());
        int pausedAt = player.getCurrentPosition();
        assertEquals(1500, pausedAt);

        BrigeJS.resumeMusic();
        assertTrue(player.isPlaying());
        // Resume continues at 1500 rather than starting again from 0.
        assertEquals(pausedAt, player.getCurrentPosition());
    }

    @Test
    public void vibrateRunsForTheGivenTime() {
        BrigeJS.playVibrate(300);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void toastShowsTheText() {
        Helper.showToast("Level up");
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void netConnectedOnlyWhileANetworkIsConnected() {
        assertTrue(Helper.isNetConnected());
        // The test relies on the mobile network being the one Helper treats as connected; marking
        // it disconnected takes the device offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Helper.isNetConnected());
    }

    @Test
    public void deviceIdsComeFromTheSystemAndImeiIsEmptyWhenTheLookupFails() {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("358240051111110");
        assertEquals("358240051111110", Helper.getIMEI(activity));
        // Without the phone-state permission the shadow refuses the lookup, and getIMEI answers
        // with an empty string.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("", Helper.getIMEI(activity));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", Helper.getAndroidId(activity));
    }
}
