/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is logged, then sent down two
 * independent paths, so one message can both post a notification and queue background work. A
 * posted notification opens SplashActivity with the message's data pairs as extras, and a new push
 * token is handed to the application object.
 */
package com.obleza.norsarix.support;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obleza.norsarix.NorsarixApplication;
import com.obleza.norsarix.NorsarixService;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.SplashActivity;

import java.util.Map;

import trikita.log.Log;

/**
 * Shows a message's notification part as a local notification and forwards any "clientMessage"
 * data value to NorsarixService as queued work.
 */
public class MessagingService extends FirebaseMessagingService
{
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage)
  {
    super.onMessageReceived(remoteMessage);

    // Both handlers run on every message: one with no notification part and no clientMessage value
    // produces only the log line.
    Log.i("Firebase Data:", remoteMessage.getData());
    handleNotification(remoteMessage.getNotification(), remoteMessage.getData());
    handleClientMessage(remoteMessage.getData().get("clientMessage"));
  }

  /**
   * Null or empty values are ignored. NorsarixService receives the text under the extra key
   * "CLIENT_MESSAGE" with the action set on this intent, and both have to match what it reads.
   */
  private void handleClientMessage(String clientMessage)
  {
    if (clientMessage == null || clientMessage.length() == 0)
    {
      return;
    }

    Intent data = new Intent(this, NorsarixService.class);
    data.setAction("com.obleza.norsarix.action.client_message");
    data.putExtra("CLIENT_MESSAGE", clientMessage);
    NorsarixService.enqueueWork(this, data);
  }

  /**
   * Messages without a notification body show nothing. The channel falls back to
   * "norsarix-general" when none is given. The id is the current time cut to int, so each
   * notification gets its own id instead of replacing the last one.
   */
  public void handleNotification(RemoteMessage.Notification buildInMessage, Map<String, String> data)
  {
    if (buildInMessage == null || buildInMessage.getBody() == null)
    {
      return;
    }

    NotificationCompat.Builder b = new NotificationCompat.Builder(this, fallback(buildInMessage.getChannelId(), "norsarix-general"));

    b.setContentTitle(buildInMessage.getTitle())
        .setContentText(buildInMessage.getBody())
        .setSmallIcon(R.drawable.ic_notification_small)
        .setLocalOnly(buildInMessage.getLocalOnly());

    // Priority and event time are applied only when the message carries them, otherwise the
    // builder's defaults stay.
    if (buildInMessage.getNotificationPriority() != null)
    {
      b.setPriority(buildInMessage.getNotificationPriority());
    }

    if (buildInMessage.getEventTime() != null)
    {
      b.setWhen(buildInMessage.getEventTime());
    }

    // With data the notification opens the app on tap and dismisses itself; without data tapping
    // does nothing.
    if (data != null)
    {
      b.setContentIntent(createNotificationIntent(this, data));
      b.setAutoCancel(true);
    }

    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(
        (int) System.currentTimeMillis(),
        b.build()
    );
  }

  /**
   * Copies every data pair into the intent as a string extra. FLAG_ACTIVITY_NEW_TASK is needed
   * because the activity is started from a service context.
   */
  private PendingIntent createNotificationIntent(Context context, Map<String, String> data)
  {
    Intent intent = new Intent(context, SplashActivity.class);
    // PendingIntents are matched by action among other fields, so a unique time-based action keeps
    // each notification from reusing an earlier PendingIntent with its old extras.
    intent.setAction(Long.toString(System.currentTimeMillis()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    for (Map.Entry<String, String> entry : data.entrySet())
    {
      intent.putExtra(entry.getKey(), entry.getValue());
    }

    return PendingIntent.getActivity(context, 0 /* Request code */, intent, 0);
  }

  /**
   * Returns the fallback for null as well as for an empty string.
   */
  String fallback(String value, String fallback)
  {
    if (TextUtils.isEmpty(value) == true)
    {
      return fallback;
    }

    return value;
  }

  @Override
  public void onDeletedMessages()
  {
    super.onDeletedMessages();
  }

  @Override
  public void onMessageSent(String s)
  {
    super.onMessageSent(s);
  }

  @Override
  public void onSendError(String s, Exception e)
  {
    super.onSendError(s, e);
  }

  @Override
  public void onNewToken(String token)
  {
    super.onNewToken(token);

    // The push token is refreshed only when the application is NorsarixApplication.
    if (getApplication() instanceof NorsarixApplication)
    {
      ((NorsarixApplication) getApplication()).updatePushToken();
    }
  }
}
