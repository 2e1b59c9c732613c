/*
 * Declares the notices notification channel as one constant with its id, a string resource for its
 * name, and importance 3.
 */
package app.notification;

import com.obleza.Norsarix.R;

import app.analytics2.NamedHandler;

public final class NoticesChannel extends NamedHandler {
  public static final NoticesChannel NOTICES = new NoticesChannel(
    "worktrack-notices",
    R.string.notifications_channel_notice_name,
    3);
   

  public NoticesChannel(String id, int nameRes, int importance) {
    super(id, nameRes, importance);
  }
}
