/*
 * Owns the trigger list and a background pipeline. postEvent places events on a bounded channel. A
 * coroutine launched at construction first checks every trigger once, then runs each event through
 * triggerFlow one at a time. The resulting flow is collected with no action on its values, so
 * marking a trigger as fired happens separately through markFiredTriggers, which also persists
 * that state.
 */
package app.trigger

import app.core3.CoreServiceModule
import app.storage.LocalPrefs
import app.trigger2.AutomaticJobSiteRateTrigger
import app.trigger2.CounterBasedTrigger
import app.trigger2.MemberLocationTrigger
import app.trigger2.RestrictedJobSiteRateTrigger
import app.ui2.CoroutineDispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TriggerManager(
    val dataStorage: LocalPrefs,
    val systemService: CoreServiceModule,
    dispatchersProvider: CoroutineDispatchersProvider
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the whole scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Holds up to 1000 events. When the buffer is full the oldest event is dropped, so trySend
     * never suspends.
     */
    val eventBus = Channel<TriggerEvent>(1000, BufferOverflow.DROP_OLDEST)
    /**
     * Built on first access, and all three triggers share dataStorage.
     */
    val triggers: Lazy<List<CounterBasedTrigger>> = lazy {
        listOf(AutomaticJobSiteRateTrigger(dataStorage), RestrictedJobSiteRateTrigger(dataStorage), MemberLocationTrigger(dataStorage))
    }

    init {
        scope.launch {
            // Runs the initial check once, then every posted event through all triggers
            eventBus.consumeAsFlow()
                .flatMapConcat { event ->
                    flow { triggerFlow(this@TriggerManager, event) }
                }
                .onStart { checkInitialTriggers(this) }
                .collect()
        }
    }

    private suspend fun checkInitialTriggers(flow: FlowCollector<FiredEvent>) {
        iu.d_2.a.a("initial triggers check")
        triggers.value.forEach { trigger ->
            if (trigger.isSatisfied() && !trigger.state.fired) {
                iu.d_2.a.a("initial trigger fired")
                flow.emit(trigger.firedEvent())
            }
        }
    }

    fun markFiredTriggers(event: FiredEvent) {
        triggers.value.forEach { trigger ->
            if (trigger.firedEvent() == event) {
                trigger.state.fired = true
                trigger.persistState()
            }
        }
    }

    fun postEvent(event: TriggerEvent) {
        iu.d_2.a.a("posting event $event")
        eventBus.trySend(event)
    }
}
