/*
 * Base for triggers that keep a State in LocalPrefs under the key given by the subclass. The
 * constructor loads that State, subclasses change state.counter in onEvent and then call
 * persistState, and isSatisfied reports whether the threshold is reached.
 */
package app.trigger2

import com.norsarix.service.metrics.api.trigger.CounterBasedTrigger.State

import logging.AppLogger

import n2.g_2

import app.trigger.EventType
import app.trigger.TriggerEvent

import um.g0_2
import um.p_2

import app.storage.LocalPrefs

abstract class CounterBasedTrigger(private val storage: LocalPrefs) {
  protected val state: State
  private val serializer: p_2<State>

  init {
    // The serializer must exist before the lookup below, which passes the stored value to it.
    serializer = g0_2(g_2(1)).a(State::class.java)


    // getTriggerKey runs here, during base construction and before subclass fields are set, so an
    // override must return its key without relying on subclass state.
    val loaded = storage.prefs.getString(getTriggerKey(), null)
    if (loaded != null) {
      AppLogger.log("loaded is $loaded")
      // fall back to a fresh state when the stored value can't be read
      state = serializer.a(loaded) ?: State()
    } else {
      state = State()
    }
  }


  protected fun persistState() {
    val serialized = serializer.d(state)
    AppLogger.log("serialized is $serialized")
    storage.save(getTriggerKey(), serialized)
  }

  abstract fun getTriggerKey(): String

  abstract fun getFiredEvent(): EventType

  abstract fun isSatisfied(): Boolean

  abstract fun onEvent(event: TriggerEvent)
}
