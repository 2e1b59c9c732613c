/*
 * Runs one calendar preload: it calls the suspend function stored in the_calendars with the
 * toggleable, then hands the resulting flow to s_2.l with a StringUtils over mutableState and
 * mode.
 */
package app.calendar

import calendar.Toggleable
import app.flow5.i_2
import app.flow5.s_2
import n1.f1_2

class CalendarPreloadJob(private val toggleable: Toggleable, private val the_calendars: f1_2<suspend (Toggleable) -> i_2<*>>, private val mutableState: f1_2<Any?>, private val mode: Int) {
    public suspend fun run() {
        val function = the_calendars.value.invoke(toggleable)
        val function3 = StringUtils(mutableState, null, mode)
        s_2.l(function, function3)
    }
}
