/*
 * Holds one immutable snapshot of a member-centred screen: the load status, the selected member,
 * cards, project list, last-worked info, weekly graph data, screenshots and three callbacks.
 */
package app.screens

import activity3.ActivityGraphData
import app.map.ProjectListState
import app.reports2.DataStatus2
import app.reports2.ReportMember
import app.ui.lambdas.DispatchingInvoker

/** State of the screen. */
data class ScreenState(
    val status: DataStatus2,
    val selectedMember: ReportMember,
    val cards: ArrayList<*>,
    val projectListState: ProjectListState,
    val lastWorked: LastWorkedState?,
    val weeklyGraphData: ActivityGraphData,
    val onOpenReportError: DispatchingInvoker,
    val onBackClicked: ReceiverAction2,
    val onOpenMemberSelector: DispatchingFunction,
    val screenshots: ScreenshotsState,
) {
    /**
     * The string starts with "State(" rather than the class name and lists all ten properties in
     * declaration order.
     */
    override fun toString(): String {
        return "State(status=" + status + ", selectedMember=" + selectedMember + ", cards=" + cards +
            ", projectListState=" + projectListState + ", lastWorked=" + lastWorked +
            ", weeklyGraphData=" + weeklyGraphData + ", onOpenReportError=" + onOpenReportError +
            ", onBackClicked=" + onBackClicked + ", onOpenMemberSelector=" + onOpenMemberSelector +
            ", screenshots=" + screenshots + ")"
    }
}
