/*
 * Worked time with its start and stop times, all as preformatted strings.
 */
package app.compose.screens

data class TimeDetails(
    val workedTime: String,
    val startedAt: String,
    val stoppedAt: String
)
