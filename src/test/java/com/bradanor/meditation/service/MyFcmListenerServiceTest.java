/*
 * Tests the FCM listener service created by Robolectric. A new token lands in preferences under
 * fcmid. A type 1 push posts a notification whose title comes from a page number and whose intent
 * opens the dashboard on that page. Any other type posts a notification with the app name that
 * opens the dashboard.
 */
package com.bradanor.meditation.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.bradanor.meditation.DashboardActivity;
import com.bradanor.meditation.R;
import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    private MyFcmListenerService service;
    private NotificationManager notifications;

    @Before
    public void createService() {
        // Any AsyncTask the service starts runs at once on the calling thread, so a single looper
        // idle after a push is enough.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void push(String type, String data) {
        // The builder needs a destination; the service reads only the type and data keys.
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("type", type).addData("data", data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newTokenIsStoredUnderFcmid() {
        service.onNewToken("token-42");
        assertEquals("token-42", SharedPreferencesMeditation.getString("fcmid", ""));
    }

    @Test
    public void pushPostsOneNotificationThatOpensItsDashboardPage() throws Exception {
        // The title name "3" counts pages from one. It picks the third tab, "Relax Rain Sounds",
        // which is pager index 3 - 1 = 2. The empty image URL gives a notification without a
        // picture.
        push("1", "{\"notificationTitleName\":\"3\",\"notificationShortDescription\":\"Rain tonight\",\"notificationImageUrl\":\"\"}");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Relax Rain Sounds", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rain tonight", notification.extras.getString(Notification.EXTRA_TEXT));

        // Building the dashboard from the notification's saved intent stands for the user tapping
        // the notification.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals(2, ((ViewPager) dashboard.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Relax Rain Sounds", dashboard.getSupportActionBar().getTitle());
    }

    @Test
    public void pushOfAnotherTypeShowsTheAppNameAndOpensTheDashboard() {
        // For this type, data is plain text rather than JSON.
        push("2", "Meditation");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(service.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
