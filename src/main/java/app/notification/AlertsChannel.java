/*
 * Declares the alerts notification channel as one constant with its id, a string resource for its
 * name, and importance 4.
 */
package app.notification;

import com.obleza.Norsarix.R;

import app.analytics2.NamedHandler;

public final class AlertsChannel extends NamedHandler {
  public static final AlertsChannel ALERTS = new AlertsChannel(
    "worktrack-alerts", R.string.notifications_channel_alert_name, 4);
   

  public AlertsChannel(String channelId, int channelNameRes, int importance) {
    super(channelId, channelNameRes, importance);
  }
}
