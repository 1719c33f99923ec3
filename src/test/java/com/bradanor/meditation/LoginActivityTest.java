/*
 * Login screen tests against the test user server run by Screens.Server, which also clears stored
 * preferences before each test. They check that a stored session skips the form, that a successful
 * login stores the flag, token and raw response and then opens the dashboard, and that failures
 * appear as toasts.
 */
package com.bradanor.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    @Test
    public void storedSessionGoesStraightToTheDashboard() {
        // Set before the activity is built, so onCreate sees the flag and never shows the form.
        SharedPreferencesMeditation.putBoolean(Utils._IS_LOGIN, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void newUserLoginStoresTheSessionAndOpensTheDashboard() {
        // Preset so that the form sends a non-empty FCM id.
        SharedPreferencesMeditation.putString(Utils._FCM_ID, "token-1");
        LoginActivity login = Screens.logIn("ann@example.org", "Ann", "secret");
        assertTrue(SharedPreferencesMeditation.getBoolean(Utils._IS_LOGIN, false));
        assertFalse(SharedPreferencesMeditation.getString(Utils._ACCESS_TOKEN, "").isEmpty());
        assertTrue(SharedPreferencesMeditation.getString(Utils._LOGIN_RESPONSE, "").contains("\"userName\":\"Ann\""));
        // The answer, with its access token, goes to this app alone.
        assertEquals(login.getPackageName(), shadowOf(login.getApplication()).getBroadcastIntents().get(0).getPackage());
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void failuresShowTheServersMessageOrTheServerError() {
        // With an empty password, the server answers with a failure status, and its message is
        // shown while the screen stays open.
        LoginActivity login = Screens.logIn("cid@example.org", "Cid", "");
        assertEquals("userPassword is missing", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // With the server stopped, no answer arrives, so the receiver gets status 3 and shows the
        // generic server error.
        server.server.stop();
        Screens.logIn("cid@example.org", "Cid", "secret");
        assertEquals(Utils._SERVER_ERROR, ShadowToast.getTextOfLatestToast());
    }
}
