/*
 * Snapshot the resume screen renders: formatted texts, start date, originating request and the two
 * button callbacks.
 */
package app.resume

import app.core3.ResumeTimerRequest
import java.util.Date

data class State(
    val timerFormatted: String,
    val projectName: String,
    val taskName: String?,
    val startedFormatted: String,
    val startedDate: Date,
    val onDiscard: () -> Unit,
    val onRecord: () -> Unit,
    val request: ResumeTimerRequest
)
