/*
 * Enables push integration only when the app's manifest declares a messaging service that
 * subclasses CoreFirebaseMessagingService; when that check passes, it fetches the current FCM
 * token and registers it with AndroidCore. Validation resolves the service for the messaging
 * action inside the app's own package and normalizes its class name. It rejects the default Google
 * service and any class that does not extend the core service, logging the reason for each
 * rejection.
 */
package com.obleza.norsarix.core.android.firebase;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obleza.norsarix.core.android.AndroidCore;

public class FirebaseIntegration {

  /**
   * Intent action the FCM service is declared for, used to look that service up.
   */
  private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

  public static void register(final Context context) {

    // When validation fails nothing is fetched, so this path never delivers a token to the core.
    if (!validateFirebaseMessaging(context)) {
      return;
    }

    FirebaseMessaging.getInstance()
                     .getToken()
                     .addOnSuccessListener(token -> {
                       AndroidCore.registerPushToken("fcm_token", token);
                     });
  }

  /**
   * Checks that the app's registered messaging service extends
   * {@link CoreFirebaseMessagingService}.
   */
  private static boolean validateFirebaseMessaging(final Context context) {

    final Intent intent = new Intent(ACTION_MESSAGING_EVENT);
    // Restricting the intent to the app's package limits resolution to services this app declares.
    intent.setPackage(context.getPackageName());

    final ResolveInfo resolveInfo = context.getPackageManager()
                                           .resolveService(intent, 0);

    if (resolveInfo == null || resolveInfo.serviceInfo == null) {
      Logger.logError("FirebaseMessaging integration disabled: Unable to locate FirebaseMessagingService");
      return false;
    }

    // A match whose package differs from the app's own package disables the integration.
    if (!context.getPackageName().equals(resolveInfo.serviceInfo.packageName)) {
      Logger.logError("FirebaseMessaging integration disabled: Unable to resolve service implementation -> ",
                   resolveInfo.serviceInfo.packageName,
                   "/",
                   resolveInfo.serviceInfo.name);
      return false;
    }

    var name = resolveInfo.serviceInfo.name;

    if (null != name) {

      // Relative service names are qualified with the package name
      if (name.startsWith(".")) {
        // For example, ".PushService" in package "com.example.app" becomes
        // "com.example.app.PushService", which Class.forName can then load.
        name = resolveInfo.serviceInfo.packageName + name;
      }

    } else {
      Logger.logError("FirebaseMessaging integration disabled: Unable to resolve service implementation -> ",
                   resolveInfo.serviceInfo.packageName,
                   "/",
                   resolveInfo.serviceInfo.name);
      return false;
    }

    // Any name under the com.google prefix is treated as the stock FCM service and rejected.
    if (name.startsWith("com.google")) {
      var baseServiceName = CoreFirebaseMessagingService.class.getCanonicalName();

      Logger.logError(
          "FirebaseMessaging integration disabled.\nThe registered messaging service : `" + name +
          "` is the default service provided by FCM. Please refer to https://firebase.google.com/docs/cloud-messaging/android/client, " +
          "specifically the `Edit your app manifest` section to register an alternate service. This service should extend `" +
          baseServiceName + "` instead of FirebaseMessagingService directly. This will ensure that `core` will receive all the data " +
          "from FCM automatically."
      );
      return false;
    }

    try {

      final Class<?> cls = Class.forName(name);

      // isAssignableFrom accepts CoreFirebaseMessagingService itself as well as any subclass.
      if (!CoreFirebaseMessagingService.class.isAssignableFrom(cls)) {
        var baseServiceName = CoreFirebaseMessagingService.class.getCanonicalName();

        Logger.logError(
            "FirebaseMessaging integration disabled.\nThe registered messaging service : `" + name +
            "` does not integrate with `core`. To do so, please ensure that your service extends `" + baseServiceName +
            "` instead of FirebaseMessagingService directly. This will ensure that `core` will receive all the data from FCM automatically."
        );
        return false;
      }

      if (CoreFirebaseMessagingService.class.equals(cls)) {
        Logger.logDebug("FirebaseMessaging integration enabled.");
      } else {
        Logger.logDebug("FirebaseMessaging integration enabled.");
      }

      return true;

    } catch (NoClassDefFoundError e) {
      Logger.logError("FirebaseMessaging integration disabled: FirebaseMessaging dependency not present");
      return false;

    } catch (ClassNotFoundException e) {
      Logger.logError("FirebaseMessaging integration disabled: Unable to locate implementation class: ", name);
      return false;
    }
  }
}
