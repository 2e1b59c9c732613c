/*
 * Bundles what a screenshots screen needs into one immutable value. It holds the selected user and
 * date, the calendar limits and loader, the load status and day summary, the display mode and the
 * callbacks for user actions.
 */
package overview

import activity2.ActivityScreenshot2
import activity2.DaySummaryState
import app.attribute.DateConstraints
import app.reports2.DataStatus2
import app.reports2.ReportMember
import app.resume.TimerFunctionRef
import app.ui2.UrlLoader
import java.util.Date

/**
 * As a data class, equality compares the lambda fields by reference, so passing new lambda
 * instances makes otherwise identical states unequal.
 */
data class ScreenshotsState(
    val user: ReportMember?,
    val date: Date,
    val datesRange: List<Date>,
    val calendarConstraints: DateConstraints,
    val status: DataStatus2,
    val activityDaySummary: DaySummaryState?,
    val calendarDataLoader: UrlLoader?,
    val onClose: () -> Unit,
    val onOpenReportError: TimerFunctionRef,
    val displayMode: StringUtils,
    val switchDisplayMode: (StringUtils) -> Unit,
    val onCalendarOpen: () -> Unit,
    val onCalendarDataPreload: (Date, Date) -> Unit,
    val onSelectDate: (Date) -> Unit,
    val onUserClick: () -> Unit,
    val onScreenshotClick: (ActivityScreenshot2) -> Unit
)
