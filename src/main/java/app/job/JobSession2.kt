/*
 * One work session with start and stop times and its duration in seconds; toString prints it as
 * JobSession.
 */
package app.job

import java.util.Date

data class JobSession2(
    val startTime: Date,
    val stopTime: Date,
    val durationSeconds: Long
) {
    override fun toString(): String =
        "JobSession(startTime=$startTime, stopTime=$stopTime, durationSeconds=$durationSeconds)"
}
