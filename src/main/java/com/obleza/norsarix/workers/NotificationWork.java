/*
 * Runs as a WorkManager job that turns its input data into a posted notification. doWork reads the
 * title, message, alert flag, group number, channel and an optional action, and turns the action
 * into a PendingIntent for SplashActivity. It hands all of these to createNotification, which
 * fills a CustomizableNotificationBuilder. When the input alert flag is true, the notification
 * gets a time-derived id, and an AlertActivity intent carrying that id is sent as a local
 * broadcast. Otherwise the notification is posted either under a fresh tag with the group number
 * as its id, or under the fixed id 444.
 */
package com.obleza.norsarix.workers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.SplashActivity;
import com.obleza.support.AlertActivity;
import com.obleza.support.CustomizableNotificationBuilder;

public class NotificationWork extends Worker {

    /**
     * Keys for the WorkManager input Data; callers build the Data with these so doWork can read it
     * back.
     */
    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_ALERT = "notification_alert";
    public static final String NOTIFICATION_GROUP = "notification_group";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_CHANNEL = "notification_channel";
    public static final String NOTIFICATION_ACTION = "notification_action";

    public NotificationWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds the notification without posting it. The alert parameter receives doWork's noAlert,
     * so true selects the custom-view style and false the red dialog-alert style. A null
     * pendingIntent falls back to opening SplashActivity with request code 0.
     */
    private Notification createNotification(String title, String text, boolean alert, String channelId, PendingIntent pendingIntent) {
        Context context = getApplicationContext();
        CustomizableNotificationBuilder notificationBuilder = new CustomizableNotificationBuilder(context, channelId);

        if(pendingIntent == null) {
            Intent appIntent = new Intent(context, SplashActivity.class);
            pendingIntent = PendingIntent.getActivity(context, 0, appIntent, 0);
        }

        // From API 24, a null title or one equal to the app name or "Norsarix" becomes null, so
        // the custom view hides its title line. Older versions keep it.
        if(Build.VERSION.SDK_INT >= 24 && (title==null || title.equals(context.getString(R.string.app_name)) || title.equals("Norsarix"))) title=null;

        notificationBuilder
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setLocalOnly(true);

        // On this path CustomizableNotificationBuilder.build writes the title and text into
        // R.layout.view_notification and hides the title view when the title is null.
        if(alert) {
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            notificationBuilder.setCustomContentView(new RemoteViews(context.getPackageName(), R.layout.view_notification));
            notificationBuilder.setOngoing(false)
                .setColor(context.getResources().getColor(R.color.ColorPrimary))
                .setSmallIcon(R.drawable.ic_notification_small)
                .setWhen(0)
                .setAutoCancel(true);
        } else {
            notificationBuilder.setColor(Color.RED)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setAutoCancel(true);
        }

        return notificationBuilder.build();
    }

    @NonNull
    @Override
    public Result doWork() {
        String title = getInputData().getString(NOTIFICATION_TITLE);
        String message = getInputData().getString(NOTIFICATION_MESSAGE);
        // True when the input alert flag is missing or false. The same value is passed as
        // createNotification's alert argument and, negated, chooses the posting branch below.
        boolean noAlert = !getInputData().getBoolean(NOTIFICATION_ALERT, false);
        // The group number doubles as the notification id when it is non-zero; 0 is both the
        // default and the marker for the fixed-id path.
        int type = getInputData().getInt(NOTIFICATION_GROUP, 0);
        String channelId = getInputData().getString(NOTIFICATION_CHANNEL);
        String action = getInputData().getString(NOTIFICATION_ACTION);
        PendingIntent itnt = null;

        // An empty action counts as none, leaving itnt null so createNotification uses its default
        // intent. Request code -1 and the intent action keep this PendingIntent from matching the
        // default one built with request code 0.
        if(action!=null && !action.isEmpty()) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("hs_action", action);
            intent.setAction(action);
            itnt = PendingIntent.getActivity(getApplicationContext(), -1, intent, 0);
        }

        Notification notification = createNotification(title, message, noAlert, channelId, itnt);
        if (!noAlert) {
            // Casting the millisecond clock keeps only its low 32 bits, so the id may be negative.
            // The id is also put into the broadcast intent so that AlertActivity.onDestroy can
            // cancel this exact notification.
            int id = (int)System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(id, notification);

            // The AlertActivity intent is not started here but sent as a local broadcast with
            // action activity.deferred; FLAG_ACTIVITY_NEW_TASK is required if it is later started
            // from a non-activity context.
            Intent intent = AlertActivity.createIntent(getApplicationContext(), title, message)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(AlertActivity.NOTIFICATION, id);
            intent.setAction("activity.deferred");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else {
            if(type!=0) {
                NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // A fresh time-based tag makes each post distinct even when several share the same
                // group id, because the system keys notifications by tag and id together.
                notificationManager.notify(String.valueOf(System.currentTimeMillis()), type, notification);
            } else {
                NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Without a group, the fixed id 444 means each new notification on this path
                // replaces the previous one.
                notificationManager.notify(444, notification);
            }
        }

        return Result.success();
    }
}
