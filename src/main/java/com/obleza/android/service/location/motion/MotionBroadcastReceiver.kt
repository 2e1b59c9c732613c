/*
 * Receives activity-transition broadcasts and forwards each transition event into the shared event
 * stream as a MotionEventData. On each broadcast it first fills its dependencies from the app
 * component, only once, using double-checked locking. It then hands the intent to the base
 * receiver before reading the transitions.
 */
package com.obleza.android.service.location.motion

import android.content.Context
import android.content.Intent
import com.bumptech.glide.c_2
import com.google.android.gms.location.ActivityTransitionResult
import app.di.AppComponent
import javax.inject.Inject
import logging.AppLogger
import app.activity.EventStream
import app.activity.MotionEventData
import motion.MotionReceiverInjector
import wakeup.WakeTrigger
import app.ui2.WakeTriggerReceiver

class MotionBroadcastReceiver : WakeTriggerReceiver() {
  @Inject lateinit var motionEventsHandler: EventStream

  /**
   * Volatile, so a thread that skips the lock still sees the true value written inside it.
   */
  @Volatile
  private var initialized = false
  private val lock = Any()

  override fun getTrigger(): WakeTrigger = WakeTrigger.ACTIVITY_RECOGNITION

  private fun injectDependencies(context: Context, intent: Intent?) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          // The component result is cast first to the injector type and then to AppComponent,
          // which supplies both dependencies.
          val component = (c_2.A(context) as MotionReceiverInjector) as AppComponent
          appWakeTriggerTracker = component.wakeTriggerTracker.get()
          motionEventsHandler = component.motionEvents.get()
          initialized = true
        }
      }
    }
    // This runs on every call, not only the first, and before the transition events are read.
    super.onReceive(context, intent)
  }

  override fun onReceive(context: Context, intent: Intent?) {
    injectDependencies(context, intent)
    AppLogger.logger.log("motion intent is $intent")
    // An intent that is null or has no transition result is logged and otherwise ignored.
    if (intent != null && ActivityTransitionResult.hasResult(intent)) {
      val result = ActivityTransitionResult.extractResult(intent)
      result!!
      // Events are emitted one by one, in the order the result lists them.
      for (event in result.transitionEvents) {
        AppLogger.logger.log("motion event $event")
        motionEventsHandler.mutableEvents.emit(
          MotionEventData(
            event.activityType,
            event.transitionType,
            event.elapsedRealTimeNanos
          )
        )
      }
    }
  }
}
