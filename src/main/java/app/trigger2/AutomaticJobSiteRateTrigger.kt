/*
 * Counts AutomaticJobSiteEvent arrivals in the stored counter and reports satisfied from the tenth
 * one on. Each counted event is written to storage at once, so the count survives restarts. Other
 * event types are ignored, and the counter keeps rising past 10.
 */
package app.trigger2

import app.trigger.AutomaticJobSiteEvent
import app.trigger.EventType
import app.trigger.TriggerEvent

import logging.AppLogger

import app.storage.LocalPrefs

class AutomaticJobSiteRateTrigger(storage: LocalPrefs) : CounterBasedTrigger(storage) {
  override fun getTriggerKey(): String {
    return "AutomaticJobSiteRateFeatureTrigger"
  }

  override fun getFiredEvent(): EventType {
    return EventType.JOB_SITE_AUTO_TRACKING_TRIGGER_FIRED
  }

  override fun isSatisfied(): Boolean {
    return state.counter >= 10L
  }

  override fun onEvent(event: TriggerEvent) {
    if (event is AutomaticJobSiteEvent) {
      state.counter += 1
      AppLogger.log("processing trigger AutomaticJobSiteRateFeatureTrigger and count ${state.counter}")
      persistState()
    }
  }
}
