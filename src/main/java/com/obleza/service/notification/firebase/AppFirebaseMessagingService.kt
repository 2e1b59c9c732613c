/*
 * Receives Firebase Cloud Messaging callbacks for the app: an incoming message may become a local
 * notification and may carry a client message, and a new token is handed on to the core.
 * Dependencies come from a Hilt service component that is created lazily. onCreate pulls the
 * notification center and token manager out of that component before the superclass runs. The
 * message and token handlers read those lateinit fields, so they rely on onCreate having run
 * first.
 */
package com.obleza.service.notification.firebase

import notifications.AppNotification
import notifications.NotificationAction
import notifications.NotificationCenter
import notifications.NotificationSource

import injection.AppFirebaseMessagingServiceInjector

import dagger.hilt.android.internal.managers.ServiceComponentManager

import dagger.hilt.internal.GeneratedComponentManager

import android.annotation.SuppressLint
import android.net.Uri

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obleza.norsarix.core.android.SystemEvents

import fcm.FcmTokenManager

import logging.Logger

import appcomponents.ServiceComponentImpl
import appcomponents.SingletonComponentImpl

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    val componentLock = Any()
    /**
     * Volatile so that the double-checked test in generatedComponent sees a manager written by
     * another thread, while componentLock ensures only one is built.
     */
    @Volatile var componentManager: ServiceComponentManager? = null
    var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        // Both paths above leave componentManager set, so the non-null assertion holds.
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // The injected flag keeps the lookup to one pass even if onCreate is entered again.
        if (!injected) {
            injected = true
            val comp: SingletonComponentImpl =
                ((generatedComponent() as AppFirebaseMessagingServiceInjector) as ServiceComponentImpl).singletonComponent
            notificationCenter = comp.notificationCenterProvider.get() as NotificationCenter
            fcmTokenManager = comp.fcmTokenManagerProvider.get() as FcmTokenManager
        }
        super.onCreate()
    }

    lateinit var notificationCenter: NotificationCenter
    lateinit var fcmTokenManager: FcmTokenManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Show a local notification when the message carries a notification body
        val fcmNotification = remoteMessage.notification ?: null
        val body = fcmNotification?.body
        var notification: AppNotification? = null
        if (fcmNotification != null && body != null) {
            val title = fcmNotification.title
            val text = body
            // An optional hs_action data entry becomes the tap action through Uri.parse, and
            // without it the notification has no action.
            val actionValue = remoteMessage.data["hs_action"]
            val action = actionValue?.let { NotificationAction(Uri.parse(it)) }
            notification = AppNotification(title = title, message = text, action = action, autoCancel = true)
        }

        // Only messages with a non-null body reach the notification center, tagged as cloud
        // messaging.
        notification?.let { notificationCenter.notify(it, NotificationSource.CloudMessaging) }

        Logger.debug("Firebase Data: ${remoteMessage.data}")

        // Forward client-specific message if provided; requires the injected token manager
        remoteMessage.data["clientMessage"]
            ?.takeIf { it.isNotEmpty() }
            ?.let { message -> fcmTokenManager.let { SystemEvents.deliverClientMessage(message) } }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Requires the injected token manager before handing the token to the core
        fcmTokenManager.let { SystemEvents.registerFirebasePushToken(token) }
    }
}
