/*
 * Feeds one event to every trigger and emits the fired event of each trigger that is now satisfied
 * and not yet marked fired.
 */
package app.trigger

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FiredEvent>.triggerFlow(manager: TriggerManager, event: TriggerEvent) {
    manager.triggers.value.forEach { trigger ->
        trigger.onEvent(event)
        if (trigger.isSatisfied() && !trigger.state.fired) {
            iu.d_2.a.a("trigger is fired: ${trigger.triggerKey()}")
            emit(trigger.firedEvent())
        }
    }
}
