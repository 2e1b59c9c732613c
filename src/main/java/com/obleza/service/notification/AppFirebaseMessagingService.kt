/*
 * Receives cloud messages, and for each one with a notification body it builds a u_2 and passes it
 * to the injected k_2 with A_2.CloudMessaging. onCreate fills notificationCenter, which
 * onMessageReceived then uses.
 */
package com.obleza.service.notification

import H9.j_2
import J9.b_2
import android.annotation.SuppressLint
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.obleza.norsarix.core.android.firebase.CoreFirebaseMessagingService
import r9.A_2
import r9.a_2
import r9.k_2
import r9.s_2
import r9.u_2
import s4.e_2

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppFirebaseMessagingService() : CoreFirebaseMessagingService(), b_2 {

    /**
     * Volatile, so threads that check this outside the lock see a manager written inside it.
     */
    @Volatile
    var componentManager: j_2? = null

    val componentManagerLock = Any()

    lateinit var notificationCenter: k_2
    var injected = false

    override fun b(): Any {
        // Lazily create the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = j_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    override fun onCreate() {
        // The flag limits the lookup to one run per instance, and it happens before the base class
        // onCreate.
        if (!injected) {
            injected = true
            notificationCenter = (b() as a_2 as e_2).a.N.get() as k_2
        }
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val message = remoteMessage.notification
        val content = message?.body
        // A message with no notification part or no body shows nothing and only reaches the base
        // class.
        val notification = if (message != null && content != null) {
            val title = message.title

            // An optional action URL from the data payload is parsed into a Uri when present.
            val actionUrl: String? = remoteMessage.data["hs_action"]
            val action: s_2? = if (actionUrl != null) s_2(Uri.parse(actionUrl)) else null

            u_2(
                title = title,
                content = content,
                action = action,
                deliverWhenAppBackground = true,
            )
        } else {
            null
        }

        if (notification != null)
            notificationCenter.a(
                notification, A_2.CloudMessaging
            )

        super.onMessageReceived(remoteMessage)
    }
}
