/*
 * Declares the general notification channel as one constant with its id, a string resource for its
 * name, and importance 2.
 */
package app.notification;

import com.obleza.Norsarix.R;

import app.analytics2.NamedHandler;

public final class GeneralChannel extends 
  NamedHandler {
  public static final GeneralChannel GENERAL = new GeneralChannel(
    "worktrack-general", R.string.
    notifications_channel_general_name,
    2);
   

  public GeneralChannel(String id, int nameRes, int importance) {
    super(id, nameRes, importance);
  }
}
