/*
 * Bundles what the calendar screen reads: the Day/Week tab switcher, optional view data, callbacks
 * for preloading, picking a day or week, adding time, opening approvals and reporting errors, plus
 * the FAB menu, approvals promo and data loader. The nullable fields may be absent, and DEFAULT
 * gives a starting value with no-op callbacks.
 */
package app.projects2

import app.loading.UrlLoader
import app.ui.avatar.FabMenuExpansion
import app.ui.avatar.FabMenuState
import tabs.TabSwitcherState
import java.util.Calendar

data class CalendarState(
    val tabSelectorState: TabSwitcherState,
    val viewState: ViewState?,
    val onCalendarDataPreload: fo.m,
    val onCalendarDaySelected: (Calendar) -> Unit,
    val onCalendarWeekSelected: fo.m,
    val fabMenuState: FabMenuState,
    val approvalsPromoState: ApprovalPromoState?,
    val onAddTimeClick: Function0<*>,
    val onOpenApprovalsClick: Function0<*>,
    val onOpenReportError: Function0<*>?,
    val calendarDataLoader: UrlLoader?,
) {
    /**
     * Replaces the generated toString, labelling the output State and listing all eleven
     * properties in declaration order.
     */
    override fun toString(): String =
        "State(tabSelectorState=$tabSelectorState, viewState=$viewState, " +
            "onCalendarDataPreload=$onCalendarDataPreload, onCalendarDaySelected=$onCalendarDaySelected, " +
            "onCalendarWeekSelected=$onCalendarWeekSelected, fabMenuState=$fabMenuState, " +
            "approvalsPromoState=$approvalsPromoState, onAddTimeClick=$onAddTimeClick, " +
            "onOpenApprovalsClick=$onOpenApprovalsClick, onOpenReportError=$onOpenReportError, " +
            "calendarDataLoader=$calendarDataLoader)"

    companion object {
        /**
         * The Day tab is selected first (index 0 of DAY, WEEK), with no view state, a collapsed
         * menu, no promo, no error-report action and no loader. Being a single shared instance,
         * variants come from copy().
         */
        val DEFAULT = CalendarState(
                tabSelectorState = TabSwitcherState(
                        listOf(CalendarTab.DAY, CalendarTab.WEEK),
                        defaultIndex = 0,
                        onTabSelected = {}
                ),
                viewState = null,
                onCalendarDataPreload = { _, _ -> },
                onCalendarDaySelected = {},
                onCalendarWeekSelected = fo.m { _, _ -> },
                fabMenuState = FabMenuState(FabMenuExpansion.COLLAPSED) {},
                approvalsPromoState = null,
                onAddTimeClick = {  },
                onOpenApprovalsClick = {  },
                onOpenReportError = null,
                calendarDataLoader = null,
        )
    }
}
