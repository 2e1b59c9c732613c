/*
 * Reports an app_session event whose single "state" property is the state's value; two instances
 * are equal, and hash alike, exactly when their states are equal.
 */
package app.analytics3

import app.analytics2.AnalyticsTracker
import app.analytics2.NamedHandler

internal class AppSessionEvent(
    val state: AnalyticsEventType
) : NamedHandler("app_session") {
    override fun execute(analytics: AnalyticsTracker) =
        analytics.track(name, listOf(EventProperty("state", state.value)))

    override fun equals(other: Any?) = if (this === other) true else when {
        other !is AppSessionEvent -> false
        state != other.state -> false
        else -> true
    }

    override fun hashCode() = state.hashCode()

    override fun toString() =
        "AppSessionEvent(state=$state)"
}
