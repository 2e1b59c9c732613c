/*
 * Handles locale-change broadcasts for the LOCALE_CHANGED wake trigger. Each onReceive first
 * resolves dependencies once and then runs the parent receiver's handling. Only after that does it
 * forward ACTION_LOCALE_CHANGED to the notification service; any other action, or a null intent,
 * stops there.
 */
package com.obleza.service.notification

import android.content.Context
import android.content.Intent
import com.bumptech.glide.c_2
import app.di.AppComponent
import notifications.ComponentHolder
import notifications.NotificationService
import trigger.WakeTrigger
import app.ui2.WakeTriggerReceiver

class LocaleChangeReceiver : WakeTriggerReceiver() {

    private val lock = Any()

    /**
     * Volatile, so a thread that reads true also sees the dependencies that were assigned before
     * the flag was set.
     */
    @Volatile
    private var initialized = false

    /**
     * Injected dependency.
     */
    lateinit var notificationService: NotificationService

    override fun getTrigger(): WakeTrigger {
        return WakeTrigger.LOCALE_CHANGED
    }

    override fun onReceive(context: Context, intent: Intent?) {
        ensureInjected(context, intent)
        val action = intent?.action ?: return
        if (action.contentEquals(Intent.ACTION_LOCALE_CHANGED)) {
            if (::notificationService.isInitialized) {
                notificationService.onLocaleChanged()
            }
        }
    }

    private fun ensureInjected(context: Context, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                // Checked again under the lock, so two first broadcasts racing here resolve the
                // component only once.
                if (!initialized) {
                    val component = c_2.A(context) as ComponentHolder as AppComponent
                    eventTriggerQueue = component.eventTriggerQueueProvider.get()
                    notificationService = component.notificationServiceProvider.get()
                    initialized = true
                }
            }
        }
        super.onReceive(context, intent)
    }

}
