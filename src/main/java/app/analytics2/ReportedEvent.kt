/*
 * Pairs an event name with the params that AnalyticsTracker.track received.
 */
package app.analytics2

data class ReportedEvent(
    val name: String,
    val params: List<Any?>,
)
