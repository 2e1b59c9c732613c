/*
 * Joins optional date limits, member info and data status with an optional entry-click handler.
 */
package app.projects2

import app.attribute.DateConstraints
import app.reports2.DataStatus2

data class ViewState(
    val calendarConstraints: DateConstraints?,
    val memberInfo: MemberInfo,
    val dataState: DataStatus2,
    val onEntryClick: ((TimeEntryData) -> Unit)?,
)
