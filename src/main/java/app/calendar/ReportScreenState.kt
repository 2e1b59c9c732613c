/*
 * Holds one snapshot of the reports screen: the tab switcher, week selector, per-tab content,
 * calendar bounds and loader, the callbacks the screen fires, and an optional dialog. All fields
 * are read-only vals, so changes are made by copying with new values rather than mutating a
 * snapshot. DEFAULT gives the starting screen before any calendar data exists.
 */
package app.calendar

import app.attribute.DateConstraints
import app.compat.DefaultProviderSwitch
import app.ui.content.ComposableSingletons
import app.lambdas.ActionDispatcher4
import app.loader.UrlLoader
import app.ui.picker.State
import calendar.Toggleable
import app.flow5.i_2
import tabs.TabSwitcherState
import java.util.Date

data class ReportScreenState(
    val tabSelectorState: TabSwitcherState<ReportTab>,
    val weekSelectorState: State,
    val tabContentGrouping: Map<ReportTab, Any?>,
    val calendarConstraints: DateConstraints?,
    val calendarDataLoader: UrlLoader?,
    val onCalendarDataPreload: suspend (Toggleable) -> i_2<*>,
    val onOpenReportError: (() -> Unit)?,
    val onCalendarOpen: () -> Unit,
    val onCalendarRangeSelected: (Date, Date) -> Unit,
    val onClose: () -> Unit,
    val dialogState: ProjectItemState?,
) {
    /**
     * Read from the tab switcher on each access, so it always agrees with tabSelectorState.
     */
    val selectedTab: ReportTab
        get() = this.tabSelectorState.selectedTab

    /**
     * Output starts with State2 rather than ReportScreenState, so anything matching logged text
     * must expect that prefix.
     */
    override fun toString(): String =
        "State2(tabSelectorState=" + tabSelectorState + ", weekSelectorState=" + weekSelectorState +
            ", tabContentGrouping=" + tabContentGrouping + ", calendarConstraints=" + calendarConstraints +
            ", calendarDataLoader=" + calendarDataLoader + ", onCalendarDataPreload=" + onCalendarDataPreload +
            ", onOpenReportError=" + onOpenReportError + ", onCalendarOpen=" + onCalendarOpen +
            ", onCalendarRangeSelected=" + onCalendarRangeSelected + ", onClose=" + onClose +
            ", dialogState=" + dialogState + ")"

    companion object {
        /**
         * Starts with the ME and TEAM tabs, null content for both, no calendar bounds or loader,
         * and no error callback or dialog.
         */
        val DEFAULT = ReportScreenState(
            tabSelectorState = TabSwitcherState(listOf(ReportTab.ME, ReportTab.TEAM), 1, ActionDispatcher4<Any, Any, Any, Any, Any>(19)),
            weekSelectorState = State.EMPTY,
            tabContentGrouping = mapOf(
                ReportTab.ME to null, ReportTab.TEAM to null
            ),
            calendarConstraints = null,
            calendarDataLoader = null,
            onCalendarDataPreload = BottomSheetValue(2, null, 0),
            onOpenReportError = null,
            onCalendarOpen = DefaultProviderSwitch<Unit>(8),
            onCalendarRangeSelected = ComposableSingletons(20, 0.toByte()),
            onClose = DefaultProviderSwitch<Unit>(8),
            dialogState = null
        )
    }
}
