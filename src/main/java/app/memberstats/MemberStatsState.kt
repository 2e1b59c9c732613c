/*
 * Screen state: member rows plus the selection and back callbacks.
 */
package app.memberstats

import app.reports2.ReportMember

data class MemberStatsState(
    val items: List<MemberItem>,
    val onItemSelected: (ReportMember) -> Unit,
    val onBack: () -> Unit
)
