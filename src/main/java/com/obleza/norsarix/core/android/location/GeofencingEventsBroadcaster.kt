/*
 * Passes geofence callbacks on to collectors as GeofenceEvent values through one process-wide
 * shared flow. onGeofencingEvent sorts each callback into a type and emits it without suspending,
 * and subscribers read the events through getGeofencingEvents.
 */
package com.obleza.norsarix.core.android.location

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger

object GeofencingEventsBroadcaster : GeofencingEvents {

    /**
     * A replay of 1 gives each new collector the latest event. Once 50 extra events are buffered
     * for slow collectors, the oldest are dropped.
     */
    private val internalEventsFlow = MutableSharedFlow<GeofenceEvent>(
        replay = 1,
        extraBufferCapacity = 50,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun getGeofencingEvents(): Flow<GeofenceEvent> = internalEventsFlow.asSharedFlow()

    fun onGeofencingEvent(
        id: String,
        geofenceTransition: Int,
        isGenerated: Boolean,
        isDetector: Boolean,
        isDiagnostic: Boolean
    ) {
        // The flags are checked in order, so generated wins over detector and diagnostic. When all
        // three are false, the event counts as a job site.
        val type = when {
            isGenerated -> GeofenceEvent.Type.GENERATED
            isDetector -> GeofenceEvent.Type.DETECTOR
            isDiagnostic -> GeofenceEvent.Type.DIAGNOSTIC
            else -> GeofenceEvent.Type.JOB_SITE
        }

        if (!internalEventsFlow.tryEmit(GeofenceEvent(id, type, geofenceTransition))) {
            Logger.log("EventsBroadcast: buffer is full!")
        }
    }
}
