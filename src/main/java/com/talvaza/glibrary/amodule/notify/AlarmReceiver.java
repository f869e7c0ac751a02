/*
 * On each broadcast, checks for a mobile or Wi-Fi connection and, unless the "Notified" preference
 * already holds today's date, posts a dashboard request to the stored base URL.
 * ReminderResponseListener handles the reply. It saves today's date back under "Notified", writes
 * the three counts into this receiver's fields and calls notifyBirthday, notifyAnniversary or
 * notifyDueDate for each nonzero count. The three notify methods build the same high-priority
 * notification, which opens MemberManagment with a "type" extra; they differ only in request code
 * and notification id. onReceive must assign baseUrl and today before loadDashboard runs, because
 * the URL and the later stored date are read from those fields.
 */
package com.talvaza.glibrary.amodule.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.member.activity.MemberManagment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set from "userBaseUrl" on every broadcast, before loadDashboard appends the API path to it.
     */
    String baseUrl;
    /**
     * Recomputed on each broadcast; true only when the mobile or Wi-Fi network reports CONNECTED.
     */
    boolean connected = false;
    /**
     * Day of the last successful fetch, read from "Notified"; onReceive compares it with today to
     * skip repeated fetches on the same day.
     */
    String notifiedDate;
    /**
     * Current day in yyyy-MM-dd form, assigned only on connected broadcasts.
     * ReminderResponseListener stores it under "Notified", so it has to be set before the request
     * is queued.
     */
    String today;
    /**
     * The three counts are written by ReminderResponseListener from the reply, and each nonzero
     * count triggers its own notification. A key whose value is an empty string leaves the count
     * as it was.
     */
    int dueDateCount = 0;
    int birthdayCount = 0;
    int anniversaryCount = 0;

    /**
     * Builds the dashboard URL with the library id from "libSubsID", which is empty when unset,
     * and queues it as a POST. The reply arrives later on the two listeners, which hold this
     * receiver so they can read today and write the counts.
     */
    private void loadDashboard(final Context context) {
        String url = baseUrl + "/api/view_master.php?type=dashboard&libid=" + context.getSharedPreferences("appSession", Context.MODE_PRIVATE).getString("libSubsID", "");
        DashboardRequest reminderRequest=new DashboardRequest(this, Request.Method.POST, url,
                new ReminderResponseListener(this, context), new ReminderErrorListener(this)  );
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(reminderRequest);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both values are read fresh on every broadcast and default to an empty string when
        // nothing was stored.
        SharedPreferences pref = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = pref.getString("userBaseUrl", "");
        notifiedDate = pref.getString("Notified", "");
        // Only the mobile and Wi-Fi transports are checked, so a device connected by any other
        // transport counts as offline and fetches nothing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            connected = true;
        } else {
            connected = false;
        }

        if (connected) {

            final Date date = new Date();
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            today = simpleDateFormat.format(date);

            // Any day string that differs from the stored one triggers the fetch. Because
            // "Notified" is written only after a successful reply, a failed or ignored request
            // leaves the next broadcast free to try again.
            if (!notifiedDate.equals(today)) {
                loadDashboard(context);
            }
        }
    }

    /**
     * Vibrates, then posts notification id 5. Tapping it opens activityToLaunch on top of its
     * parent stack, carrying ticker as the "type" extra. On Android O and later it first registers
     * the shared channel, because a notification posted to a channel that does not exist is not
     * shown.
     */
    final void notifyBirthday(Context context, Class<MemberManagment> activityToLaunch, String notificationTitle, String notificationText, String ticker) {
        Uri alarmSound = RingtoneManager.getDefaultUri(2);
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 500 ms at once, whether or not the notification is later displayed.
        v.vibrate(500);
        Intent notificationIntent = new Intent(context, activityToLaunch);
        // ReminderResponseListener passes "birthday", "anni" or "dAmtReminder" here, so the opened
        // activity can tell which reminder was tapped.
        notificationIntent.putExtra("type", ticker);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Adding the parent stack means that pressing Back from the opened activity walks up
        // through its declared parents instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(activityToLaunch);
        stackBuilder.addNextIntent(notificationIntent);
        @SuppressWarnings("deprecation")
        PendingIntent pIntent = stackBuilder.getPendingIntent(5, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification;
        // All three notify methods post to this same channel id.
        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setAutoCancel(false);
            // This setting is replaced at the later setDefaults call, so the effective defaults
            // are only sound and lights.
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationText);
            mBuilder.setWhen(java.lang.System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            mBuilder.setTicker("GGMS");
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setSound(alarmSound);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setContentInfo("Reminder");


            CharSequence name = "my_channel";
            String Description = "This is my channel";
            // Creating a channel that already exists does not change its importance or its light
            // and vibration settings, so those stay as they were when the channel was first
            // registered.
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(false);
            // The channel is registered before notify is called at the end of the method.
            notificationManager.createNotificationChannel(mChannel);

            notification = mBuilder.build();


        } else {

            // Before Android O there are no channels, so the builder takes no channel id, and
            // PRIORITY_MAX decides how prominently the notification is shown.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context);
            mBuilder.setAutoCancel(false);
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationText);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(BitmapFactory
                    .decodeResource(context.getResources(),
                            R.drawable.logo));
            mBuilder.setTicker("GGMS");
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setSound(alarmSound);
            mBuilder.setContentInfo("Reminder");
            notification = mBuilder.build();
        }
        // Reusing id 5 replaces any birthday notification still showing rather than stacking a
        // second one.
        notificationManager.notify(5, notification);
    }

    /**
     * Identical to notifyBirthday except that it uses request code and notification id 55, so an
     * anniversary notification sits beside a birthday one.
     */
    final void notifyAnniversary(Context context, Class<MemberManagment> activityToLaunch, String notificationTitle, String notificationText, String ticker) {
        Uri alarmSound = RingtoneManager.getDefaultUri(2);
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
        Intent notificationIntent = new Intent(context, activityToLaunch);
        notificationIntent.putExtra("type", ticker);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(activityToLaunch);
        stackBuilder.addNextIntent(notificationIntent);
        @SuppressWarnings("deprecation")
        PendingIntent pIntent = stackBuilder.getPendingIntent(55, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification;
        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setAutoCancel(false);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationText);
            mBuilder.setWhen(java.lang.System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            mBuilder.setTicker("GGMS");
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setSound(alarmSound);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setContentInfo("Reminder");


            CharSequence name = "my_channel";
            String Description = "This is my channel";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);

            notification = mBuilder.build();


        } else {

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context);
            mBuilder.setAutoCancel(false);
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationText);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(BitmapFactory
                    .decodeResource(context.getResources(),
                            R.drawable.logo));
            mBuilder.setTicker("GGMS");
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setSound(alarmSound);
            mBuilder.setContentInfo("Reminder");
            notification = mBuilder.build();
        }
        // A newer anniversary notification replaces the earlier one with id 55.
        notificationManager.notify(55, notification);
    }

    /**
     * Identical to notifyBirthday except that it uses request code and notification id 555.
     */
    final void notifyDueDate(Context context, Class<MemberManagment> activityToLaunch, String notificationTitle, String notificationText, String ticker) {
        Uri alarmSound = RingtoneManager.getDefaultUri(2);
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
        Intent notificationIntent = new Intent(context, activityToLaunch);
        notificationIntent.putExtra("type", ticker);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(activityToLaunch);
        stackBuilder.addNextIntent(notificationIntent);
        @SuppressWarnings("deprecation")
        PendingIntent pIntent = stackBuilder.getPendingIntent(555, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification;
        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setAutoCancel(false);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationText);
            mBuilder.setWhen(java.lang.System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            mBuilder.setTicker("GGMS");
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setSound(alarmSound);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setContentInfo("Reminder");


            CharSequence name = "my_channel";
            String Description = "This is my channel";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);

            notification = mBuilder.build();


        } else {

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context);
            mBuilder.setAutoCancel(false);
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationText);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(BitmapFactory
                    .decodeResource(context.getResources(),
                            R.drawable.logo));
            mBuilder.setTicker("GGMS");
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setSound(alarmSound);
            mBuilder.setContentInfo("Reminder");
            notification = mBuilder.build();
        }
        // A newer due-date notification replaces the earlier one with id 555.
        notificationManager.notify(555, notification);
    }


}
