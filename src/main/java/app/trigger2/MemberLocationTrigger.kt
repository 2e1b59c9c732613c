/*
 * Counts member location events toward a threshold of 10 and skips any event this instance has
 * already seen. The seen list is kept only in memory, so it starts empty with each new instance,
 * while the counter is reloaded from storage.
 */
package app.trigger2

import java.util.ArrayList

import app.trigger.MemberEventKind
import app.trigger.MemberLocationEvent
import app.trigger.EventType
import app.trigger.TriggerEvent

import logging.AppLogger

import app.storage.LocalPrefs

class MemberLocationTrigger(storage: LocalPrefs) : CounterBasedTrigger(storage) {
  val seenEvents = ArrayList<Any>()

  override fun getTriggerKey(): String {
    return "MemberLocationTrigger"
  }

  override fun getFiredEvent(): EventType {
    return EventType.MEMBER_LOCATIONS_TRIGGER_FIRED
  }

  override fun isSatisfied(): Boolean {
    return state.counter >= 10L
  }

  override fun onEvent(event: TriggerEvent) {
    if (event is MemberLocationEvent) {
      // contains compares events with their equals method.
      if (!seenEvents.contains(event)) {
        seenEvents.add(event)
        // MEMBER_LOCATION always counts, but MEMBER_ROUTE counts only when memberId is above 10,
        // so 11 counts and 10 does not. An event that fails this test is still added to the seen
        // list, so it never counts later.
        if (event.type == MemberEventKind.MEMBER_LOCATION || (event.type == MemberEventKind.MEMBER_ROUTE && event.memberId > 10L)) {
          state.counter += 1
          AppLogger.log("processing trigger MemberLocationTrigger and count ${state.counter}")
          persistState()
        }
      }

    }
  }
}
