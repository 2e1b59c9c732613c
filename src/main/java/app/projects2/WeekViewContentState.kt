package app.projects2

import app.reports2.DataStatus2

/**
 * Input data for the week view content.
 */
internal data class WeekViewContentState(
    val weekViewState: WeekViewState,
    val dataState: DataStatus2,
    val memberInfo: MemberInfo,
    val onOpenReportError: (() -> Unit)?,
    val onEntryClick: ((Long) -> Unit)?,
)
