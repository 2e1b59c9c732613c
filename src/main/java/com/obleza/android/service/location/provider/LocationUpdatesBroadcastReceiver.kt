/*
 * Receives location-update broadcasts, turns each delivered location into a location fix and emits
 * it on the background location holder's event stream. On each broadcast it first fills its
 * dependencies from the app component, only once, under a lock. It then passes the intent to the
 * base receiver, and only after that checks the action.
 */
package com.obleza.android.service.location.provider

import android.content.Context
import android.content.Intent
import com.bumptech.glide.c_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import app.di.AppComponent
import javax.inject.Inject
import app.location3.LocationEventHolder
import locationupdates.LocationUpdatesReceiverInjector
import logging.AppLogger
import mappers.toLocationFix
import wakeup.WakeTrigger
import app.ui2.WakeTriggerReceiver

class LocationUpdatesBroadcastReceiver : WakeTriggerReceiver() {
  @Inject lateinit var backgroundLocationHandler: LocationEventHolder

  @Volatile
  private var initialized = false
  private val lock = Any()

  override fun getTrigger(): WakeTrigger = WakeTrigger.LOCATION_UPDATE

  /**
   * Double-checked locking: the unlocked read avoids the lock after the first broadcast, and the
   * second read stops two threads from injecting twice.
   */
  private fun injectDependencies(context: Context, intent: Intent?) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          val component = (c_2.A(context) as LocationUpdatesReceiverInjector) as AppComponent
          appWakeTriggerTracker = component.wakeTriggerTracker.get()
          backgroundLocationHandler = component.backgroundLocation.get()
          initialized = true
        }
      }
    }
    // The base receiver handles every broadcast, not only the first, before this class reads it.
    super.onReceive(context, intent)
  }

  override fun onReceive(context: Context, intent: Intent?) {
    injectDependencies(context, intent)
    AppLogger.logger.log("onReceive() context:$context, intent:$intent")

    // Only this exact action is processed. A null intent or any other action ends after logging.
    if (intent?.action == "com.obleza.android.service.location.provider.ACTION_LOCATION_UPDATE") {
      val locationAvailability = LocationAvailability.extractLocationAvailability(intent)
      // Unavailability is only logged. The location result is still extracted below, because the
      // two are read from the intent separately.
      if (locationAvailability?.isLocationAvailable == false) {
        AppLogger.logger.log("Location services are no longer available!")
      }

      val result = LocationResult.extractResult(intent)
      if (result != null) {
        // Locations are converted in list order and emitted in that same order. An empty list
        // emits nothing.
        val updates = result.locations.map { it!!.toLocationFix() }

        if (updates.isNotEmpty()) {
          for (update in updates) {
            backgroundLocationHandler.events.emit(update)
          }
        }
      }
    }
  }
}
