/*
 * Robolectric tests of the player screen, each opened by tapping melodies tile 6 through
 * Screens.tapTile. passTime moves the main looper's clock. chooseTimer picks an option from the
 * dialog that the clock icon opens. released detects a freed MediaPlayer by its shadow's END
 * state. The tests cover ambient icons, pause and play across lifecycle pauses, the sleep
 * countdown, the volume bar, hiding the controls and banner, and release on back. The controller
 * is kept so that a test can pause and resume the same activity.
 */
package com.bradanor.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    private ActivityController<FullScreenActivity> controller;
    private FullScreenActivity player;

    @Before
    public void openInspiration() {
        // Melodies tile 6, "Inspiration": its icons are rain sound (player 1), wind (player 2) and
        // wooden (player 3).
        controller = Screens.tapTile(1, R.id.melodies_recyclerView, 6);
        player = controller.get();
    }

    /**
     * idleFor advances the paused main looper and runs each delayed post due within that span, so
     * the countdown ticks without real waiting.
     */
    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void chooseTimer(int option) {
        player.iv_time.performClick();
        // The latest dialog is the timer dialog that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(option).performClick();
        // Picking an option closes the dialog; the idle then runs whatever the choice posted to
        // the main looper.
        assertFalse(dialog.isShowing());
        Screens.idle();
    }

    private static boolean released(MediaPlayer mediaPlayer) {
        // No public MediaPlayer call reports release, so the shadow's END state is checked
        // instead.
        return shadowOf(mediaPlayer).getState() == ShadowMediaPlayer.State.END;
    }

    @Test
    public void ambientIconStartsItsLoopedSoundThenReleasesIt() {
        player.iv_rainsound_icon.performClick();
        MediaPlayer rain = player.mediaPlayer1;
        assertTrue(rain.isPlaying());
        assertTrue(rain.isLooping());
        assertEquals(DataSource.toDataSource(player, Uri.parse("android.resource://com.bradanor.meditation/" + R.raw.in_rain)),
                shadowOf(rain).getDataSource());
        // A second tap on the same icon turns the sound off by releasing its player, not just
        // pausing it.
        player.iv_rainsound_icon.performClick();
        assertTrue(released(rain));
    }

    @Test
    public void soundSwitchedOffStaysOffWhenTheScreenIsLeftAndReopened() {
        player.iv_rainsound_icon.performClick();
        // As on a phone, a call on the released player throws.
        shadowOf(player.mediaPlayer1).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // With EMULATE set, a pause or resume that still touched the released player 1 would throw
        // and fail this test.
        player.iv_rainsound_icon.performClick();
        player.iv_wind_icon.performClick();
        controller.pause();
        assertFalse(player.mediaPlayer2.isPlaying());
        controller.resume();
        assertTrue(player.mediaPlayer2.isPlaying());
    }

    @Test
    public void pauseAndPlayHoldTheTrackTheAmbientSoundAndTheCountdown() {
        player.iv_wind_icon.performClick();
        player.iv_pause.performClick();
        assertEquals(View.GONE, player.iv_pause.getVisibility());
        assertEquals(View.VISIBLE, player.iv_play.getVisibility());
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.mediaPlayer2.isPlaying());

        player.iv_play.performClick();
        assertEquals(View.VISIBLE, player.iv_pause.getVisibility());
        assertEquals(View.GONE, player.iv_play.getVisibility());
        assertTrue(player.mediaPlayer.isPlaying());
        assertTrue(player.mediaPlayer2.isPlaying());

        // One minute in total: 10 s run, then the countdown holds through 20 s and a lifecycle
        // pause while paused, then 20 s more after play. That leaves 60 - 10 - 20 = 30 s, and the
        // regex allows 20 to 39 for tick timing.
        chooseTimer(R.id.rb_1minute);
        passTime(10);
        player.iv_pause.performClick();
        String held = player.tv_timer_text.getText().toString();
        passTime(20);
        assertEquals(held, player.tv_timer_text.getText().toString());
        // Leaving and coming back keeps the session paused.
        controller.pause().resume();
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.mediaPlayer2.isPlaying());
        player.iv_play.performClick();
        passTime(20);
        assertTrue(player.tv_timer_text.getText().toString().matches("00:00:[23]\\d"));
    }

    @Test
    public void sleepTimerCountsDownStopsAndFinishes() {
        chooseTimer(R.id.rb_notime);
        assertEquals(View.VISIBLE, player.iv_time.getVisibility());
        assertEquals(View.GONE, player.tv_timer_text.getVisibility());

        chooseTimer(R.id.rb_4hour);
        // Either text is accepted, depending on whether the first one-second tick has already run.
        assertTrue(player.tv_timer_text.getText().toString().matches("04:00:00|03:59:59"));
        assertEquals(View.GONE, player.iv_time.getVisibility());
        assertEquals(View.VISIBLE, player.iv_time_start.getVisibility());
        assertEquals(View.VISIBLE, player.tv_timer_text.getVisibility());
        passTime(61);
        // Four hours minus 61 s is 03:58:59; the pattern allows the seconds to lag a few ticks.
        assertTrue(player.tv_timer_text.getText().toString().matches("03:58:5\\d"));

        // Stop cancels: the icon comes back and a pause and play don't revive the countdown.
        player.iv_time_start.performClick();
        assertEquals(View.VISIBLE, player.iv_time.getVisibility());
        assertEquals(View.GONE, player.iv_time_start.getVisibility());
        assertEquals(View.GONE, player.tv_timer_text.getVisibility());
        player.iv_pause.performClick();
        player.iv_play.performClick();
        passTime(5);
        assertEquals(View.GONE, player.tv_timer_text.getVisibility());

        // Wooden plays on player 3, so the finish can be checked to stop the ambient sound as well
        // as the track.
        player.iv_wooden_icon.performClick();
        chooseTimer(R.id.rb_30sec);
        // 31 s is just past the 30 s option, so the finish has fired.
        passTime(31);
        assertEquals(player.getString(R.string.finish), player.tv_timer_text.getText().toString());
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.mediaPlayer3.isPlaying());
        assertTrue(player.isFinishing());
    }

    @Test
    public void volumeBarSetsTheMusicStreamVolume() {
        AudioManager audioManager = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = player.findViewById(R.id.sb_volume);
        // The bar's maximum equals the music stream's maximum, so progress maps one to one onto
        // volume steps, for example 3 to 3.
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void backgroundTapHidesAndShowsTheControlsAndTheBanner() {
        AdView banner = player.findViewById(R.id.adView);
        // The banner starts loading when the screen is created.
        assertTrue(banner.isLoading());
        // Each tap on the background flips the controls and the banner together, so two taps
        // restore them.
        player.frameLayout.performClick();
        assertEquals(View.GONE, player.fl_secondry.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        player.frameLayout.performClick();
        assertEquals(View.VISIBLE, player.fl_secondry.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void leavingPausesReturningResumesAndBackReleasesEveryPlayer() {
        // Wind and wooden play on players 2 and 3; player 1 stays unused.
        player.iv_wind_icon.performClick();
        player.iv_wooden_icon.performClick();
        MediaPlayer[] players = {player.mediaPlayer, player.mediaPlayer2, player.mediaPlayer3};
        controller.pause();
        for (MediaPlayer mediaPlayer : players) {
            assertFalse(mediaPlayer.isPlaying());
        }
        controller.resume();
        for (MediaPlayer mediaPlayer : players) {
            assertTrue(mediaPlayer.isPlaying());
        }
        player.iv_back.performClick();
        for (MediaPlayer mediaPlayer : players) {
            assertTrue(released(mediaPlayer));
        }
        // Back releases every player and also clears the main player field.
        assertNull(player.mediaPlayer);
        assertTrue(player.isFinishing());
    }
}
