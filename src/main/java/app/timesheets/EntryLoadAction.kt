/*
 * Loads data for one of two screens, chosen by a state index, and writes it into the owning view
 * model's state. With index 0 it finds the member, loads the timesheet for the argument date
 * range, flattens every day's entries and selects the one whose id matches entryId. With any other
 * index it loads schedules for the navigation time range and turns the matching item into date,
 * time and duration labels for the screen. Both paths read values the view model took from its
 * navigation arguments, so those must be set before invoke runs.
 */
package app.timesheets

import app.datetime.DateTimeLabel
import app.reports.DateRange
import scheduledetails.ScheduleDetailsViewModel
import app.schedules.details.ScheduleTimeRange
import app.schedules.events.WelcomeLabel
import app.schedules.load.ScheduleParams
import app.timeentry.TimeEntryDetails
import calendar2.FilterParams
import app.ui.FormFieldValue
import app.viewmodel.AnalyticsViewModel
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the entry for a timesheet add or schedule details screen.
 */
class EntryLoadAction(
    private val viewModel: AnalyticsViewModel,
    private val stateIndex: Int,
) {

    /**
     * The casts throw ClassCastException when the index and the view model type disagree, for
     * example index 0 paired with a ScheduleDetailsViewModel.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (stateIndex) {
            0 -> scope.loadTimesheetEntry(viewModel as TimesheetsAddTimeViewModel)
            else -> loadScheduleDetails(viewModel as ScheduleDetailsViewModel)
        }
    }

    private suspend fun CoroutineScope.loadTimesheetEntry(owner: TimesheetsAddTimeViewModel) {
        // When no member matches, the load ends quietly: state is left unchanged and no error form
        // appears.
        val member = owner.timesheetRepository.findMatch(owner.timesheetId) ?: return
        val filter = FilterParams(member, owner.dateRange)
        // Only the first emission of the flow is taken, so later timesheet updates are not
        // observed here.
        val days = owner.useCase.load(filter).first().timesheet.days
        val entries = ArrayList<TimeEntryDetails>()
        for (day in days) {
            entries.addAll(day.timeEntries)
        }
        // The result is stored on the owner before branching, so a miss also resets any earlier
        // selection to null.
        owner.selectedEntry = entries.find { it.id == owner.entryId }

        val selected = owner.selectedEntry
        // With no matching entry, the form is replaced by an error title and message instead of
        // opening anything.
        if (selected == null) {
            owner.state.update { current ->
                current.copy(
                    form = FormFieldValue(
                        "Error",
                        "The entry cannot be loaded this time.",
                        ArrayList(),
                        "",
                        true,
                    ))
            }
        } else {
            // openEntry runs in a child coroutine of the given scope, so this function can return
            // before the entry has opened.
            launch {
                owner.openEntry(selected)
            }
        }
    }

    private suspend fun loadScheduleDetails(owner: ScheduleDetailsViewModel) {
        val nav = owner.navArgument
        val member = nav.memberId?.let { owner.membersClient.findById(it) }
        val startTime = nav.startTime
        val endTime = nav.endTime
        // Both timestamps are needed; if either is missing, no schedule load is made and the code
        // falls through to the not-found branch.
        val range = if (startTime != null && endTime != null) {
            DateRange(startDate = Date(startTime), endDate = Date(endTime))
        } else {
            null
        }
        val found = if (range == null) {
            null
        } else {
            owner.scheduleUseCase.load(ScheduleParams(member, range)).first()
                .items.firstOrNull { it.id == owner.navArgument.scheduleId }
        }
        if (found == null) {
            // A missing range, or no item with scheduleId, only tracks WelcomeLabel and leaves
            // screenState as it was.
            owner.events.track(WelcomeLabel)
            return
        }
        val worked = found.worked
        val formats = owner.dateFormats
        owner.screenState.update { state ->
            val status = found.status
            val name = found.name
            val info = found.info
            val scheduleRange = found.range
            val shift = found.shift
            // The schedule's own range wins; the shift's times fill in what it lacks.
            val start = scheduleRange?.startDate ?: shift?.startDate
            val end = scheduleRange?.endDate ?: shift?.endDate
            val startLabel = start?.let {
                DateTimeLabel(formats.dateFormat.format(it), formats.timeFormat.format(it), it)
            }
            val endLabel = end?.let {
                DateTimeLabel(formats.dateFormat.format(it), formats.timeFormat.format(it), it)
            }
            // A duration needs both ends; for example, a schedule with no range whose shift lacks
            // endDate gives a start but no end, so time stays null.
            val duration = if (start != null && end != null) {
                androidx.core.view.l_2.r(start, end)
            } else {
                null
            }
            // ScheduleTimeRange is built only when both labels and the duration exist; otherwise
            // the screen gets a null time.
            val time = if (startLabel != null && endLabel != null && duration != null) {
                ScheduleTimeRange(startLabel, endLabel, duration)
            } else {
                null
            }
            val scheduled = found.scheduled?.let { androidx.core.view.l_2.q(it) }
            val tracked = found.tracked?.let { androidx.core.view.l_2.q(it) }
            val workedTime = worked?.let { androidx.core.view.l_2.q(it.duration) }
            // Worked times use dayFormat for the date part, while the scheduled range above uses
            // dateFormat.
            val workedStart = worked?.startDate?.let {
                DateTimeLabel(formats.dayFormat.format(it), formats.timeFormat.format(it), it)
            }
            val workedEnd = worked?.endDate?.let {
                DateTimeLabel(formats.dayFormat.format(it), formats.timeFormat.format(it), it)
            }
            // copy is called with positional arguments, so this order must match the parameter
            // order of the state's constructor.
            state.copy(status, name, info, member, time, tracked, workedTime, scheduled, workedStart, workedEnd)
        }
    }
}
