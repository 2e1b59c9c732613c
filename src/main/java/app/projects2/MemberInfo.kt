package app.projects2

import app.reports2.ReportMember

/**
 * Data holder for a member's worked time.
 *
 */
internal data class MemberInfo(
    val member: ReportMember,
    val workedTime: Long,
    val onClick: (ReportMember) -> Unit
)
