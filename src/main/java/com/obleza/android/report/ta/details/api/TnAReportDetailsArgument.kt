/*
 * Serializable navigation request holding a team flag plus nullable timestamps and ids, where null
 * means the value was not supplied.
 */
package com.obleza.android.report.ta.details.api

import com.norsarix.module.NavigationRequestArgument
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class TnAReportDetailsArgument(
    val isTeam: Boolean,
    val dateRangeStartTs: Long?,
    val dateRangeEndTs: Long?,
    val memberId: Long?,
    val projectId: Long?,
    val dayTs: Long?,
) : NavigationRequestArgument() {
  companion object {
    @JvmStatic
    fun Long?.toDate(): Date? {
      return if (this != null) Date(this) else null
    }
  }
}
