/*
 * Starts a calendar load: it clears the loading holder, builds a Boolean flow from
 * LocationPriority over the preload source and mode, and passes each emitted value to a
 * CalendarLifecycleJob that may launch a preload.
 */
package app.calendar

import androidx.lifecycle.a0_2
import calendar.DateRangeState
import calendar.Toggleable
import app.flow5.i_2
import app.flow5.s_2
import n1.b0_2
import n1.f1_2

class CalendarLoadJob(private val loadingState: f1_2<Any?>, private val preloadSource: DateRangeState, private val lifecycleOwner: a0_2, private val calendarState: Toggleable, private val errorState: f1_2<suspend (Toggleable) -> i_2<*>>, private val mode: Int) {
    public suspend operator fun invoke() {
        // Cleared before the flow is built, so any earlier value is gone before collection starts.
        loadingState.value = null
        val locationFlow = b0_2.G(LocationPriority(preloadSource, mode))
        // Here errorState fills the lifecycle job's loadingState slot and loadingState fills its
        // errorState slot, matching their declared types.
        val lifecycleObserver = CalendarLifecycleJob(lifecycleOwner, calendarState, errorState, loadingState, mode)
        s_2.l(locationFlow) { lifecycleObserver(it) }
    }
}
