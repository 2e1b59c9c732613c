/*
 * A serializable Argument object with no fields, so its encoded form carries no values.
 */
package com.obleza.android.report.weekly.all.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object WeeklyReportRoot : Argument
