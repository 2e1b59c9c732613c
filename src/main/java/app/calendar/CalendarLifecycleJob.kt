/*
 * Gates a calendar preload on a Boolean, building a CalendarPreloadJob from the held state and
 * mode only when asked.
 */
package app.calendar

import androidx.lifecycle.a0_2
import androidx.lifecycle.x0_2
import calendar.Toggleable
import app.flow5.i_2
import n1.f1_2

class CalendarLifecycleJob(private val lifecycleOwner: a0_2, private val calendarState: Toggleable, private val loadingState: f1_2<suspend (Toggleable) -> i_2<*>>, private val errorState: f1_2<Any?>, private val mode: Int) {
    public suspend operator fun invoke(block: Boolean) {
        // On false nothing runs; on true the job's run is handed to x0_2.k together with the
        // lifecycle owner.
        if (block) {
            val consumer = CalendarPreloadJob(calendarState, loadingState, errorState, mode)
            x0_2.k(lifecycleOwner) { consumer.run() }
        }
    }
}
