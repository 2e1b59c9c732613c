/*
 * Reports a location_update_helper event from the type and trigger values plus an optional
 * execution time, with value equality over all three constructor fields.
 */
package app.analytics3

import app.analytics2.AnalyticsTracker
import app.analytics2.NamedHandler

internal class LocationUpdateHelperEvent(
    val type: MapUiModel,
    val triggerType: FormScreenState,
    val executionTime: Long
) : NamedHandler("location_update_helper") {
    override fun execute(analytics: AnalyticsTracker) = analytics.track(
        name = name,
        params = arrayListOf<EventProperty>().apply {
            add(EventProperty("type", type.value))
            add(EventProperty("trigger", triggerType.value))
            // Zero or negative times are left out, so a time of 0 sends only type and trigger,
            // while 150 adds execution_time "150".
            if (executionTime > 0) {
                add(EventProperty("execution_time", executionTime.toString()))
            }
        }
    )

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is LocationUpdateHelperEvent -> false
        type != other.type -> false
        triggerType != other.triggerType -> false
        // Compared even when not sent, so events with times 0 and -1 send the same properties yet
        // are unequal.
        executionTime != other.executionTime -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + triggerType.hashCode()
        result = 31 * result + executionTime.hashCode()
        return result
    }

    override fun toString() =
        "LocationUpdateHelperEvent(type=$type, triggerType=$triggerType, executionTime=$executionTime)"
}
