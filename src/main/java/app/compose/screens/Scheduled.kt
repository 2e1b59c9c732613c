/*
 * Scheduled start and end times of a job, with their duration.
 */
package app.compose.screens

import app.ui.DayTime

data class Scheduled(
    val start: DayTime,
    val end: DayTime,
    val duration: TimePair
)
