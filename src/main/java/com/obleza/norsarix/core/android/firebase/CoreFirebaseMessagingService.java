/*
 * Firebase messaging service whose token and message callbacks feed the core. New tokens go to
 * AndroidCore under the "fcm_token" key, and a non-empty "clientMessage" data entry is delivered
 * as JSON. The other callbacks only call the base class.
 */
package com.obleza.norsarix.core.android.firebase;

import logging.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obleza.norsarix.core.android.AndroidCore;

import java.util.Map;

/**
 * Firebase messaging service that forwards new push tokens and client
 * messages to the core.
 */
public class CoreFirebaseMessagingService extends FirebaseMessagingService {

  private void handleClientMessage(final RemoteMessage message) {

    final Map<String, String> data = message.getData();

    final String json = data.get("clientMessage");

    // Messages without the key, or with an empty value, are dropped silently.
    if (json != null && json.length() != 0) {
      AndroidCore.deliverClientMessage(json);
    }

  }

  @Override
  public void onDeletedMessages() {
    super.onDeletedMessages();
  }

  @Override
  public void onMessageReceived(final RemoteMessage message) {

    super.onMessageReceived(message);

    // The whole data map is logged before the client message is extracted.
    Logger.logDebug("Firebase Data:", message.getData());

    handleClientMessage(message);
  }

  @Override
  public void onMessageSent(final String msgId) {
    super.onMessageSent(msgId);
  }

  @Override
  public void onNewToken(final String token) {
    super.onNewToken(token);
    // Uses the same key as the token fetch in FirebaseIntegration.
    AndroidCore.registerPushToken("fcm_token", token);
  }

  @Override
  public void onSendError(final String msgId,
                          final Exception exception) {
    super.onSendError(msgId, exception);
  }
}
