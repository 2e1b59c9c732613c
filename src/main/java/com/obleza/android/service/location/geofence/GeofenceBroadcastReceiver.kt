/*
 * Turns geofencing broadcasts into ENTER or EXIT events emitted on an injected event channel. Each
 * broadcast first injects dependencies once per receiver instance and then runs the base
 * receiver's onReceive before the intent is parsed. A missing intent, an error event or any other
 * transition type ends in log output only, with no event emitted.
 */
package com.obleza.android.service.location.geofence

import android.content.Context
import android.content.Intent
import app.di.AppComponent
import app.flow3.ComponentHandle
import app.flow3.EventChannelHolder
import app.flow3.GeofenceEventData
import app.flow3.GeofenceTransition
import com.bumptech.glide.ComposeUtils
import app.location5.LocationMapper
import app.logging.AppLogger
import app.ui2.WakeTrigger
import app.ui2.WakeTriggerReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

class GeofenceBroadcastReceiver : WakeTriggerReceiver() {
    override val trigger: WakeTrigger
        get() = WakeTrigger.GEOFENCING

    private lateinit var geofencingEventsHandler: EventChannelHolder
    @Volatile
    private var injected = false
    private val injectLock = Any()

    /**
     * Double-checked locking on the volatile flag assigns the inherited appWakeTriggerTracker and
     * the events handler once. super.onReceive runs on every call after that block, so the tracker
     * is always assigned before the base class code runs.
     */
    private fun injectIfNeeded(context: Context?, intent: Intent?) {
        if (!injected) {
            synchronized(injectLock) {
                if (!injected) {
                    ((ComposeUtils.getHiltComponent(context) as ComponentHandle) as AppComponent).let { appComponent ->
                        appWakeTriggerTracker = appComponent.wakeTriggerTrackerProvider.get()
                        geofencingEventsHandler = appComponent.geofencingEventsHandlerProvider.get()
                    }

                    injected = true
                }
            }
        }

        super.onReceive(context, intent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        injectIfNeeded(context, intent)

        AppLogger.logger.log("geofencing intent is $intent")

        // A null intent, or an intent that yields no geofencing event, ends handling here.
        val geofencingEvent = intent?.run { GeofencingEvent.fromIntent(intent) } ?: return

        if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceStatusCodes
                .getStatusCodeString(geofencingEvent.errorCode)
            AppLogger.logger.log("geofencing receive error: $errorMessage")
            return
        }

        val geofenceTransition = geofencingEvent.geofenceTransition

        // get the ids of the geofences which triggered this event
        val triggeringGeofences = geofencingEvent.triggeringGeofences?.map { it.requestId } ?: emptyList()
        // get the location that triggered the event
        val location = geofencingEvent.triggeringLocation?.let {
            AppLogger.logger.log("geofence event location $it")
            LocationMapper.toLocationFix(it)
        }

        // Dwell and any other transition codes fall into the else branch and are only logged.
        when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                geofencingEventsHandler.events.emit(
                    GeofenceEventData(
                        transition = GeofenceTransition.ENTER,
                        location = location,
                        geofences = triggeringGeofences
                    )
                )
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                geofencingEventsHandler.events.emit(
                    GeofenceEventData(
                        transition = GeofenceTransition.EXIT,
                        location = location,
                        geofences = triggeringGeofences
                    )
                )
            }
            else -> {
                AppLogger.logger.log("transition out of scope $geofenceTransition")
            }
        }
    }
}
