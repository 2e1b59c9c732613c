/*
 * Declares the immutable input bundle of the calendar screen and the default tab switcher.
 */
package app.graph

import app.attribute.DateConstraints
import app.dispatch5.ActionDispatcher
import app.ui.lambdas.DispatchingInvoker
import app.ui2.ComponentHandler
import calendar.Toggleable
import kotlinx.coroutines.flow.Flow
import tabs.TabSwitcherState

/**
 * Bundles every input and callback of the calendar screen. weekSelectorState is the week picker's
 * State.
 */
data class State(
    val tabSelectorState: TabSwitcherState,
    val weekSelectorState: app.ui.picker.State,
    val calendarConstraints: DateConstraints?,
    val calendarDataLoader: ComponentHandler?,
    val onOpenReportError: DispatchingInvoker,
    val onCalendarOpen: () -> Unit,
    val onCalendarDataPreload: suspend (Toggleable) -> Flow<*>,
    val onCalendarWeekSelected: Function2<*, *, *>,
    val onClose: () -> Unit
) {
    /**
     * Because State is a data class, a single field is changed with copy while the other fields
     * keep their values.
     */
    companion object {
        /**
         * Lists the ME and TEAM tabs, passes 1 as the second argument and uses an ActionDispatcher
         * built with 5.
         */
        val INITIAL_STATE: TabSwitcherState = TabSwitcherState(
            listOf(LocationType.ME, LocationType.TEAM),
            1,
            ActionDispatcher(5)
        )
    }
}
