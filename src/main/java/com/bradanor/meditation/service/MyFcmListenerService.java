/*
 * Receives Firebase Cloud Messaging callbacks: it stores each refreshed device token in the app's
 * preferences and turns each data message into a system notification. onMessageReceived passes the
 * message to showNotification, which picks out the "data" and "type" entries and starts a
 * generatePictureStyleNotification task. That task parses the data as a NotificationDto when the
 * type matches _NOTIFICATION, downloads the optional image off the main thread, and then posts a
 * notification on channel-01 whose tap opens DashboardActivity, on a page chosen by the title.
 * Failures at each stage are caught and logged, so a bad message gives a plainer notification or
 * none at all.
 */
package com.bradanor.meditation.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bradanor.meditation.DashboardActivity;
import com.bradanor.meditation.MyApplication;
import com.bradanor.meditation.R;
import com.bradanor.meditation.dto.NotificationDto;
import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.ShowLogToast;
import com.bradanor.meditation.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Implementing Utils gives unqualified access to its constants, such as _FCM_ID, _NOTIFICATION,
 * _VP_POSITION and _TITLE.
 */
public class MyFcmListenerService extends FirebaseMessagingService implements Utils {
    /**
     * Every notification is posted under this id. Calling notify with an id whose notification is
     * still showing replaces that notification, so while this is 0 a new message replaces the
     * previous one.
     */
    public int NOTIFICATION_ID = 0;
    Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
    private static int value;
    /**
     * Each task's onPostExecute writes these fields and reads them back within the same call, so
     * they hold only the latest builder and intents.
     */
    NotificationCompat.Builder builder;
    PendingIntent contentIntent;
    Intent notificationIntent;

    /**
     * Set to the application context on each message; the task has its own mContext field, which
     * shadows this one.
     */
    Context mContext;
    Bitmap icon;
    private NotificationManager mNotificationManager;

    @Override
    public void onNewToken(String deviceToken) {
        super.onNewToken(deviceToken);
        ShowLogToast.ShowLog("Refreshed token");
        // init does nothing after its first call in the process, so this opens the preferences
        // file only if no earlier call has.
        SharedPreferencesMeditation.init(MyApplication.context);
        // Overwrites any earlier token under _FCM_ID, so only the newest token is kept.
        SharedPreferencesMeditation.putString(_FCM_ID, deviceToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Catching Exception keeps a malformed message from escaping the callback; the failure is
        // only logged.
        try {

            mContext = getApplicationContext();
            SharedPreferencesMeditation.init(mContext);
            ShowLogToast.ShowLog("notification received");

            showNotification(remoteMessage);

        } catch (Exception e) {
            ShowLogToast.ShowLog("Notification Receive error:-->" + e.getMessage());

        }

    }

    /**
     * Reads only the data payload of the RemoteMessage. With no "type" entry the task receives
     * "-1", and with no "data" entry it receives "Meditation".
     */
    public void showNotification(RemoteMessage remoteMessage) {
        String title = getResources().getString(R.string.app_name);
        String type = "-1";
        String data = "Meditation";
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Entries keyed "title" are skipped, and any key other than "data" or "type" is only
            // logged.
            if (!key.equals("title")) {

                if (key.equals("data")) {
                    data = value;
                } else if (key.equals("type")) {
                    type = value;
                }
            }
            ShowLogToast.ShowLog("key, " + key + " value " + value);
        }

        // The service itself is the context. AsyncTask runs onPreExecute, then doInBackground off
        // the main thread, then onPostExecute with the downloaded bitmap or null.
        new generatePictureStyleNotification(this, data, type).execute();
    }

    /**
     * A non-static inner class, so its initializers and methods can call the service's
     * getResources, getString and getSystemService and write the service's fields.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        private Context mContext;
        private String data = "";
        private String type = "";
        /**
         * Stays the app name unless onPreExecute takes a title from the parsed DTO.
         */
        private String title = getResources().getString(R.string.app_name);
        private String message = "";
        private String imageUrl = "";
        NotificationDto notificationDto = null;

        public generatePictureStyleNotification(Context context, String data, String type) {
            super();
            this.mContext = context;
            this.data = data;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Only a type equal to _NOTIFICATION is parsed. For any other type, title, message
                // and imageUrl keep their defaults, so the notification shows the app name, empty
                // text and no picture.
                switch (type) {
                    case _NOTIFICATION:
                        notificationDto = new GsonBuilder().create().fromJson(data, NotificationDto.class);
                        title = notificationDto.notificationTitleName;
                        message = notificationDto.notificationShortDescription;
                        imageUrl = notificationDto.notificationImageUrl;
                        break;
                }
            } catch (Exception e) {
                // A parse failure is only logged. Fields assigned before the failure keep their
                // new values, and the rest keep their defaults.
                ShowLogToast.ShowLog(e.getMessage());
            }
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // If the DTO gave no image URL, imageUrl is null, so the length call throws and this
            // outer catch leads to a null result.
            try {
                // Download the notification image, if one was sent
                if (imageUrl.length() > 0) {
                    try {
                        URL imageURL = new URL(imageUrl);
                        HttpURLConnection connection = (HttpURLConnection) imageURL
                                .openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection
                                .getInputStream();
                        // decodeStream returns null for data it cannot decode, so the result can
                        // be null even after a successful download.
                        Bitmap bmp = BitmapFactory.decodeStream(input);

                        input.close();
                        connection.disconnect();
                        return bmp;
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            // Reached for an empty URL or any failure; onPostExecute then posts the notification
            // without a picture.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap _bitmap) {
            super.onPostExecute(_bitmap);
            try {

                icon = BitmapFactory.decodeResource(mContext.getResources(), getNotificationIcon());
                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // From API 26 a notification needs an existing channel. Since the id is the same
                // each time, this call creates the channel or updates it, under the same id the
                // builder uses below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.channel_name);
                    String description = getString(R.string.channel_description);
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel("channel-01", name, importance);
                    mChannel.setDescription(description);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(mChannel);
                }

                // Maps title "1" to "5" to a dashboard page, vpPosition 0 to 4, and that page's
                // title. For example, "3" gives vpPosition 2 and "Relax Rain Sounds". Any other
                // title opens the dashboard on its first page.
                switch (title) {
                    case "1":
                        notificationIntent = new Intent(mContext, DashboardActivity.class);
                        notificationIntent.putExtra(_VP_POSITION, 0);
                        notificationIntent.putExtra(_TITLE, "Start the Day");
                        break;
                    case "2":
                        notificationIntent = new Intent(mContext, DashboardActivity.class);
                        notificationIntent.putExtra(_VP_POSITION, 1);
                        notificationIntent.putExtra(_TITLE, "Relax Melodies Sounds");
                        break;
                    case "3":
                        notificationIntent = new Intent(mContext, DashboardActivity.class);
                        notificationIntent.putExtra(_VP_POSITION, 2);
                        notificationIntent.putExtra(_TITLE, "Relax Rain Sounds");
                        break;
                    case "4":
                        notificationIntent = new Intent(mContext, DashboardActivity.class);
                        notificationIntent.putExtra(_VP_POSITION, 3);
                        notificationIntent.putExtra(_TITLE, "Relax Spa Sounds");
                        break;
                    case "5":
                        notificationIntent = new Intent(mContext, DashboardActivity.class);
                        notificationIntent.putExtra(_VP_POSITION, 4);
                        notificationIntent.putExtra(_TITLE, "Relax Nature Sounds");
                        break;
                    default:
                        notificationIntent = new Intent(mContext, DashboardActivity.class);
                }
                // The context here is the service, not an activity, so the activity it starts
                // needs a new task.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast keeps only the low 32 bits of the clock, so the value can be negative.
                // It is the request code, and it gives each notification's PendingIntent its own
                // identity. Extras are ignored when PendingIntents are matched, so with one shared
                // code FLAG_UPDATE_CURRENT would overwrite an earlier notification's extras with
                // this one's.
                int currentNotificationtime = (int) System.currentTimeMillis();
                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(mContext, currentNotificationtime,
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                inboxStyle.setBigContentTitle("Enter Content Text");
                inboxStyle.addLine("hi events " + value);

                contentIntent = pendingNotificationIntent;
                // Runs after the intent switch, which compares the raw code. Here the codes "1" to
                // "5" become display text, and any other title, such as a DTO title or the app
                // name, is shown as it is.
                switch (title) {
                    case "1":
                        title = "Start the Day";
                        break;
                    case "2":
                        title = "Relax Melodies Sounds";
                        break;
                    case "3":
                        title = "Relax Rain Sounds";
                        break;
                    case "4":
                        title = "Relax Spa Sounds";
                        break;
                    case "5":
                        title = "Relax Nature Sounds";
                        break;
                }
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // The channel id matches the one created above, and auto-cancel removes the
                // notification when it is tapped.
                builder = new NotificationCompat.Builder(mContext, "channel-01")
                        .setSmallIcon(getNotificationIcon()).setAutoCancel(true)
                        .setColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(title).setContentIntent(contentIntent)
                        .setSound(notificationSound).setContentText(message);

                // Uses the big-picture style only when a bitmap was decoded; otherwise the
                // notification has just a title and text.
                if (_bitmap != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(_bitmap));
                }
                mNotificationManager.notify(NOTIFICATION_ID, builder.build());

            } catch (Exception e) {
                // Any failure in this method means nothing is posted for this message.
                ShowLogToast.ShowLog("Notification error -->" + e.getMessage());

            }
        }

    }

    /**
     * Both branches return R.mipmap.ic_launcher, so the result is the same on every API level. It
     * serves as the small icon and is also decoded into icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }
}
