/*
 * Receives Firebase Cloud Messaging callbacks and forwards their contents into flows held by an
 * injected object. onCreate must run before any message or token callback, because it fills the
 * lateinit field those callbacks read. Each incoming message records an FCM wake trigger. It may
 * then emit a notification payload and a non-empty clientMessage string. Each new token is
 * recorded as a separate wake trigger and emitted on its own flow.
 */
package com.obleza.android.service.fcm

import android.annotation.SuppressLint
import android.net.Uri
import app.di.SettingsComponent
import app.generated.ComponentHolder
import app.logging.AppLogger
import app.managers.ComponentManager
import app.refresh.RefreshTrigger
import app.refresh.RemoteNotificationData
import app.ui2.WakeTrigger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppFirebaseMessagingService : FirebaseMessagingService(), ComponentHolder {
    private lateinit var fcmServiceModuleApi: RefreshTrigger
    private var injected: Boolean = false

    @Volatile
    private var component: ComponentManager? = null
    private val componentLock = Any()
    /**
     * Double-checked locking on the volatile field makes concurrent first calls share a single
     * ComponentManager.
     */
    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = ComponentManager(this)
                }
            }
        }

        return component!!.generatedComponent()
    }

    override fun onCreate() {
        // The flag limits injection to the first onCreate on this instance.
        if (!injected) {
            injected = true

            val appComponent = generatedComponent()
            fcmServiceModuleApi = (appComponent as SettingsComponent).component.fcmServiceModuleProvider.get()
        }

        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        fcmServiceModuleApi.run {
            appWakeTriggerTracker.addTrigger(WakeTrigger.FCM_MESSAGE)

            AppLogger.logger.log("Firebase Data: ${remoteMessage.data}")
            remoteMessage.notification?.run {
                // A payload is built only when the notification has a body. The action link is the
                // hs_action data entry parsed as a Uri, or null when that entry is absent.
                val remoteNotificationData = body?.let {
                    RemoteNotificationData(
                        actionLink = (remoteMessage.data["hs_action"] as? String)?.run { Uri.parse(this) },
                        title = title,
                        body = it
                    )
                }
                if (remoteNotificationData != null) {
                    subscriptionFlow.emit(remoteNotificationData)
                }
            }

            // Absent and empty clientMessage values are both skipped, so only non-empty strings
            // reach the flow.
            val clientMessage = remoteMessage.data["clientMessage"] as String?
            if (clientMessage != null && clientMessage.isNotEmpty()) {
                dropOldestFlow.emit(clientMessage)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        fcmServiceModuleApi.run {
            appWakeTriggerTracker.addTrigger(WakeTrigger.FCM_TOKEN)

            replayFlow.emit(token)
        }
    }
}
