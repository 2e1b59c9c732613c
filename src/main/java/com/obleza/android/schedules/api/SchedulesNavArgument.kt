/*
 * A serializable Argument whose Long date and member id can be left out, in which case both
 * default to null.
 */
package com.obleza.android.schedules.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class SchedulesNavArgument(
    val dateInMillis: Long? = null,
    val memberId: Long? = null
) : Argument
