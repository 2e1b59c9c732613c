/*
 * Carries an item id, with an optional member and time range, as a serializable navigation
 * argument.
 */
package com.obleza.android.schedules.details.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class ScheduleDetailsNavArgument(
    val itemId: String,
    val memberId: Long?,
    val rangeStartTs: Long?,
    val rangeEndTs: Long?,
) : Argument
