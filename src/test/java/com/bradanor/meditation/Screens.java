package com.bradanor.meditation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.Utils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import stubs.UserServer;

/**
 * Opens the app's screens under Robolectric the way a user reaches them.
 */
final class Screens {

    private Screens() {
    }

    /** Lets MediaPlayer.create load every sound, as the phone would: day-long tracks, so none ends in a test. */
    static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the dashboard page and returns its grid, laid out with its tiles bound. */
    static RecyclerView showPage(DashboardActivity dashboard, int page, int gridId) {
        // Without smooth scrolling: nothing draws here, so a scroll animation would never end.
        ((ViewPager) dashboard.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        idle();
        return dashboard.findViewById(gridId);
    }

    /** Taps a tile of a dashboard page and opens the player screen that the tap starts. */
    static ActivityController<FullScreenActivity> tapTile(int page, int gridId, int position) {
        registerMedia();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView grid = showPage(dashboard, page, gridId);
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup();
    }

    /**
     * Runs the stand-in user server on the port of server_url around each test, with no session
     * stored. The async task's work then runs at once, so a tap's answer is there after one idle.
     */
    static final class Server extends ExternalResource {
        UserServer server;

        @Override
        protected void before() throws IOException {
            SharedPreferencesMeditation.clearSharedPrefs();
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            server = UserServer.start(Uri.parse(Utils._SERVER_URL).getPort());
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Fills the login form and taps the button; the answer has come back when it returns. */
    static LoginActivity logIn(String email, String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return login;
    }
}
