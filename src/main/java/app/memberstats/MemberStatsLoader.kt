/*
 * Turns one report snapshot into member-statistics rows: members whose id is in the navigation
 * argument's ids become MemberItem rows in report order. The rows replace the state's items with
 * its callbacks kept, or ReportMembersEmpty is submitted when none matched.
 */
package app.memberstats

import androidx.core.view.l_2
import app.ui2.UiEffects
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import screens.ReportMembersEmpty

object MemberStatsLoader {
    suspend fun load(viewModel: MemberStatsViewModel) {
        val ids = viewModel.navArgument.memberIds

        println("ids.size = ${ids.size}")

        // Only the first emission is used; an empty flow or a null first value leaves the state
        // untouched and submits nothing.
        val reportData = viewModel.repository.loadReport().firstOrNull()

        if (reportData != null) {
            val items = mutableListOf<MemberItem>()
            reportData.members.forEach { memberWeek ->
                val member = memberWeek.member
                val summary = memberWeek.details.summary
                val recent = memberWeek.recentActivity
                val item = let {
                    // For example, ids [2, 5] against members 1, 2, 3 yields one row, for member
                    // 2.
                    if (ids.contains(member.id)) {
                        MemberItem(
                            member,
                            l_2.q(summary.workedSeconds),
                            summary.activityLevel?.let { UiEffects.toSystemBarsConfig(it) }, recent?.trackedProject?.name, recent?.trackedTask?.summary, recent?.activeAt?.let { viewModel.format.shortTimeFormat.format(it) })
                    }
                    else null
                }
                if (item != null) items.add(item)
            }

            if (items.isNotEmpty()) {
                viewModel.stateFlow.update { state -> MemberStatsState(items, state.onItemSelected, state.onBack) }
            }
            else viewModel.scope.submit(ReportMembersEmpty)
        }
    }
}
