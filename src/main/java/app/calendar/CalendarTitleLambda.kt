/*
 * Composable body that adds a filter action only while the report state has filter items and
 * enabled is true. In that case it builds an ActionLambda bound to the screen state and to the
 * RangeCalendarState held in onBack. It hands that lambda and TnaReportViews.filterIcon to
 * d1.p4_2.a. Otherwise it adds nothing.
 */
package app.calendar

import app.calendar.actions.ActionLambda
import calendar.RangeCalendarState

class CalendarTitleLambda(
    val state: ReportScreenState,
    val enabled: Boolean,
    val onBack: RangeCalendarState,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is never read. p2 is cast to the composer and p3 to the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as n1.p_2
        val changed = p3 as Int
        // Example: changed = 16 gives 16 and 0x11 = 16, so shouldRun is false. Changed = 0 or 17
        // gives a value other than 16, so shouldRun is true.
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(changed and 1, shouldRun)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.report.ta.all.view.CalendarScaffoldContent.<anonymous>.<anonymous> (TnAReportScreen.kt:210)")
            }
            val screenState = state
            val filters = screenState.filters
            // The button is shown only while there are filter items and the title is enabled.
            if ((if (filters.items.isEmpty() || !enabled) null else filters) == null) {
                composerImpl.Z(-1503628260)
            } else {
                composerImpl.Z(-1503628259)
                val stateChanged = composerImpl.i(screenState)
                val calendarState = onBack
                val invalid = stateChanged or composerImpl.i(calendarState)
                var onClick = composerImpl.M()
                // A fresh ActionLambda is built only when either input check is true or M()
                // returned n1.o_2.d. Otherwise the object M() returned is reused.
                if (invalid || onClick === n1.o_2.d) {
                    onClick = ActionLambda(2, screenState, calendarState)
                    composerImpl.k0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                d1.p4_2.a(
                    onClick as () -> Unit, null, false, null, TnaReportViews.filterIcon,
                    composerImpl, 24576, 14
                )
            }
            composerImpl.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
        return Unit
    }
}
