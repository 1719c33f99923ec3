package com.bradanor.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Return code 2 opens the login screen through Utils._mContext, which keeps the first application
 * of the JVM as a phone's single process does; surefire gives each test class its own JVM, so this
 * test stands alone in its class.
 */
@RunWith(RobolectricTestRunner.class)
public class NoLongerAuthorizedTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    @Test
    public void anotherPasswordOpensTheLoginScreenAgain() {
        Screens.logIn("bob@example.org", "Bob", "first");
        SharedPreferencesMeditation.clearSharedPrefs();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.logIn("bob@example.org", "Bob", "second");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesMeditation.getBoolean(Utils._IS_LOGIN, false));
    }
}
