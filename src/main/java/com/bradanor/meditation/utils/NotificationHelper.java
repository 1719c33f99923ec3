package com.bradanor.meditation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import com.bradanor.meditation.R;

/**
 * A context wrapper that builds notifications for two channel ids. The constructor creates the
 * channels at once, so the builders can be used directly after construction.
 */
class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ONE_ID = "com.example.myapplication.ONE";

    public static final String CHANNEL_ONE_NAME = "Channel One";

    public static final String CHANNEL_TWO_ID = "com.example.myapplication.TWO";

    public static final String CHANNEL_TWO_NAME = "Channel Two";

    private NotificationManager notifManager;

    public NotificationHelper(Context base) {

        super(base);

        createChannels();

    }

    /**
     * Below API 26 channels don't exist, so nothing is created.
     */
    public void createChannels() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // create android channel

            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ONE_ID,

                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);

            // Sets whether notifications posted to this channel should display notification lights

            androidChannel.enableLights(true);

            // Sets the notification light color for notifications posted to this channel

            androidChannel.setLightColor(Color.RED);

            // Lets notifications on this channel show a badge on the launcher icon.
            androidChannel.setShowBadge(true);

            // Sets whether notifications posted to this channel are shown on the lockscreen

            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            getManager().createNotificationChannel(androidChannel);

            getManager().createNotificationChannel(new NotificationChannel(CHANNEL_TWO_ID,

                    CHANNEL_TWO_NAME, NotificationManager.IMPORTANCE_DEFAULT));

        }

    }

    /**
     * Notification.Builder(Context, String) exists only from API 26, so call this and
     * getNotification2 only on API 26 or later.
     */
    public Notification.Builder getNotification1(String title, String body) {

        return new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)

                .setContentTitle(title)

                .setContentText(body).setSmallIcon(R.mipmap.ic_launcher)

                .setAutoCancel(true);

    }

    public Notification.Builder getNotification2 (String title, String body) {

        return new Notification.Builder(getApplicationContext(), CHANNEL_TWO_ID)

                .setContentTitle(title)

                .setContentText(body).setSmallIcon(R.mipmap.flute_icon)

                .setAutoCancel(true);

    }

    public void notify(int notificationID, Notification.Builder notification) {

        getManager().notify(notificationID, notification.build());

    }

    /**
     * Looks the service up once and reuses it on later calls.
     */
    private NotificationManager getManager() {

        if (notifManager == null) {

            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        }

        return notifManager;

    }

}
