package com.bradanor.meditation.utils;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void bothBuildersHaveTheirChannel() {
        Context context = RuntimeEnvironment.getApplication();
        new NotificationHelper(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(NotificationHelper.CHANNEL_ONE_ID));
        assertNotNull(manager.getNotificationChannel(NotificationHelper.CHANNEL_TWO_ID));
    }
}
