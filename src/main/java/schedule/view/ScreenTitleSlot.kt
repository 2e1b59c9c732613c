/*
 * Renders the schedule screen's optional title action for a given scope, composer and changed
 * flags. When showTitle is set and state.titleAction is non-null, it draws the titleActionIcon
 * button, whose click calls action.onTitleActionClick(state). Otherwise only the composerImpl.Z
 * calls with their differing keys run.
 */
package schedule.view

import calendar.MapBackedState

internal class ScreenTitleSlot(
    private val action: MapBackedState,
    private val state: ScheduleState,
    private val showTitle: Boolean,
) : (i0.w1_2, n1.p_2, Int) -> Unit {
    override fun invoke(scope: i0.w1_2, composer: n1.p_2, changed: Int) {
        val composerImpl = composer as n1.u_2
        // The second argument compares changed and 0x11 against 16: changed 16 makes it false,
        // while 17 makes it true.
        if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.acme.android.schedules.view.CalendarScaffoldContent.<anonymous>.<anonymous> (SchedulesScreen.kt:135)")
            }
            if (this.showTitle) {
                composerImpl.Z(19406082)
                if (this.state.titleAction == null) {
                    composerImpl.Z(601588543)
                } else {
                    composerImpl.Z(601588544)
                    // The click lambda is stored in composerImpl. It is rebuilt only when state or
                    // action reports a change or the stored value is n1.o_2.d, so unchanged inputs
                    // reuse the same instance.
                    val invalid: Boolean = composerImpl.i(this.state) or composerImpl.i(this.action)
                    var onClick: Any? = composerImpl.M()
                    if (invalid || onClick === n1.o_2.d) {
                        onClick = { action.onTitleActionClick(state) }
                        composerImpl.k0(onClick)
                    }
                    d1.p4_2.a(onClick as () -> Unit, null, false, null, ScheduleScreenComposables.titleActionIcon, composerImpl, 24_576, 14)
                }
                composerImpl.r(false)
            } else {
                composerImpl.Z(595903888)
            }
            composerImpl.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            // When the first check fails, none of the title content is built.
            composerImpl.S()
        }
    }
}
