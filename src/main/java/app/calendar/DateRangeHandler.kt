/*
 * Applies calendar date picks to view models. For reports it rebuilds the week ranges from the
 * picked start and end, writes them in with a compare-and-set retry loop, then selects the first
 * rebuilt range whose bounds match the picks. For timesheets it forwards the date and optional
 * number to selectDate.
 */
package app.calendar

import androidx.core.view.l_2
import app.projects2.TimesheetsViewModel
import java.util.Date

class DateRangeHandler {
    fun onDateRangeSelected(receiver: ReportsViewModel, p0: Date, p1: Date) {
        val currentState = receiver.modelState.value
        // Without constraints no ranges can be built, so the pick is dropped silently.
        val constraints = currentState.calendarConstraints ?: return
        // Once constraints exist both bounds must be set; a null min or max throws here.
        val min = constraints.minDate!!
        val max = constraints.maxDate!!
        val customRanges = ReportsViewModel.buildDateRanges(receiver.extraWeeks, min, max, p0, p1)

        // Retries until no other writer changed modelState between the read and the compareAndSet.
        while (true) {
            val oldState = receiver.modelState.value
            val newState = oldState.copy(
                weekSelectorState = receiver.modelState.value.weekSelectorState.copy(ranges = customRanges)
            )
            if (receiver.modelState.compareAndSet(oldState, newState)) {
                break
            }
        }

        // Select the first range matching the selected dates
        val finalState = receiver.modelState.value
        val ranges = finalState.weekSelectorState.ranges
        for ((idx, state) in ranges.withIndex()) {
            // If no rebuilt range matches both dates, no week is selected.
            if (l_2.P(state.startDate, p0) && l_2.P(state.endDate, p1)) {
                receiver.onWeekSelected(idx)
                break
            }
        }
    }

    fun onDateSelected(receiver: TimesheetsViewModel, p0: Date, p1: Int?) {
        receiver.selectDate(p0, p1)
    }
}
