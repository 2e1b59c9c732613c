/*
 * Counts RestrictedJobSiteEvent arrivals only from organizations that support restricted sites,
 * and reports satisfied at 10 or more. Each counted event is persisted immediately.
 */
package app.trigger2

import app.trigger.EventType
import app.trigger.RestrictedJobSiteEvent
import app.trigger.TriggerEvent

import logging.AppLogger

import app.storage.LocalPrefs

class RestrictedJobSiteRateTrigger(storage: LocalPrefs) : CounterBasedTrigger(storage) {
  override fun getTriggerKey(): String {
    return "RestrictedJobSiteRateFeatureTrigger"
  }

  override fun getFiredEvent(): EventType {
    return EventType.JOB_SITE_RESTRICTED_TRACKING_TRIGGER_FIRED
  }

  override fun isSatisfied(): Boolean {
    return state.counter >= 10L
  }

  override fun onEvent(event: TriggerEvent) {
    if (event is RestrictedJobSiteEvent) {
      if (event.supportsRestricted) {
        state.counter += 1
        AppLogger.log("trigger RestrictedJobSiteRateFeatureTrigger and count ${state.counter}")
        persistState()
      } else {
        // An unsupported event changes nothing in storage and is only logged with its organization
        // id.
        AppLogger.log("org ${event.organizationId} does not support restricted site")
      }

    }
  }
}
