/*
 * Base for trackers whose track first emits a ReportedEvent into events, which eventFlow wraps,
 * and then sends the event to Segment. Every param is cast to Param. String values are sent as
 * they are and Booleans as yes/no.
 */
package app.analytics2

import app.analytics2.AnalyticsManager.Companion.toYesNo
import app.segment.SegmentAnalyticsTracker
import com.segment.analytics.kotlin.core.compat.Builders
import app.flow5.s_2
import app.flow5.t1_2
import app.flow5.y1_2
import kotlinx.serialization.json.put

abstract class AnalyticsTracker {
    val events: y1_2<ReportedEvent> = s_2.b(0, 1, null, 4)
    val eventFlow: t1_2<ReportedEvent> = t1_2(events)

    fun track(name: String, params: List<Any?>) {
        events.c(ReportedEvent(name, params))
        val tracker = this as SegmentAnalyticsTracker
        val properties = Builders.buildJsonObjectFunc { builder ->
            params.forEach { param ->
                val paramName = (param as Param).name
                // Values of any other type, including null, are left out of the Segment
                // properties.
                when (val value = param.value) {
                    is String -> builder.put(paramName, value)
                    is Boolean -> builder.put(paramName, value.toYesNo())
                }
            }
        }
        tracker.analytics.track(name, properties)
    }

    abstract fun callUpdateContext(context: Map<String, Any?>)
}
