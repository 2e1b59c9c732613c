/*
 * A serializable Argument that holds two required Long timestamps and a Long member id.
 */
package com.obleza.android.report.weekly.details.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class WeeklyReportDetailsNavArgument(
    val startDateTs: Long,
    val endDateTs: Long,
    val memberId: Long
) : Argument
