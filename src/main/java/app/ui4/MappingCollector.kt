/*
 * Wraps a downstream FlowCollector and transforms, filters or replaces each value before passing
 * it on, with stage fixing one rule per instance. Every stage casts the incoming value to the type
 * it expects, so a value of the wrong type fails with a cast exception instead of being skipped.
 */
package app.ui4

import app.core3.ClientState
import app.coroutines.util.IllegalFieldException
import app.featureflags.FeatureFlags
import app.flow6.SiteRule
import app.notification.events.EventStatus
import com.obleza.norsarix.core.LocationRules
import geofence.UpdateResult
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector (
    private val block: FlowCollector<Any?>,
    private val stage: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                // Takes the low 32 bits of e(), subtracts q of the first item in k and halves the
                // result; e.g. 1000 and 200 give 400. An empty k throws.
                val layoutInfo = value as k0.s_2
                // Half of the space left in the viewport height next to the first visible item
                block.emit(
                    ((layoutInfo.e() and 0xffffffffL)
                        .toInt() - ((layoutInfo.k as List<*>)[0] as k0.t_2).q) / 2
                )
            }
            // Ordinals 0 and 1 both map to COMPLETED; any other ordinal throws
            // IllegalFieldException out of emit, which ends the collection.
            1 -> {
                block.emit(
                    when ((value as UpdateResult).ordinal) {
                        0, 1 -> EventStatus.COMPLETED
                        else -> throw IllegalFieldException()
                    }
                )
            }
            2 -> {
                if (value != null) {
                    block.emit(value)
                }
            }
            // The cast still checks the type, but the Boolean's value is ignored and Unit is
            // emitted for every item.
            3 -> {
                value as Boolean
                block.emit(Unit)
            }
            4 -> {
                block.emit(
                    (value as FeatureFlags).useJsWrappers
                )
            }
            // Stage 5 forwards only false, and stage 6 forwards only true.
            5 -> {
                if (!(value as Boolean)) {
                    block.emit(value)
                }
            }
            6 -> {
                if (value as Boolean) {
                    block.emit(value)
                }
            }
            7 -> {
                block.emit(
                    (value as ClientState).isOutdated
                )
            }
            else -> {
                // A null LocationRules or a null sites list yields an empty list, so downstream
                // always receives a list.
                val siteRules = (value as LocationRules?)?.sites
                block.emit(
                    siteRules?.map { siteRule ->
                        SiteRule(
                            siteRule.siteId,
                            siteRule.projectId,
                            siteRule.taskId,
                            androidx.core.view.l_2.k0(siteRule.onEnter),
                            androidx.core.view.l_2.k0(siteRule.onExit)
                        )
                    } ?: emptyList<SiteRule>()
                )
            }
        }

    }
}
