/*
 * Dashboard content state, where EMPTY has no graph or members list, the empty project list and
 * the default status.
 */
package app.map

import activity3.DayTimeGraphData
import app.reports2.DataStatus2

data class ContentState(
    val weeklyGraphData: DayTimeGraphData?,
    val projectListState: ProjectListState,
    val membersListState: MembersListState?,
    val dataStatus: DataStatus2
) {
    companion object {
        val EMPTY = ContentState(null, ProjectListState.EMPTY, null, DataStatus2.DEFAULT)
    }
}
