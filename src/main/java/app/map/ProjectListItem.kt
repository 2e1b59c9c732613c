/*
 * Holds one project row; earned defaults to null, and onClicked takes a ReportMemberProject
 * argument when invoked.
 */
package app.map

import activity3.ActivityViewData
import app.reports2.ReportMemberProject

data class ProjectListItem(
    val project: ReportMemberProject,
    val activity: ActivityViewData?,
    val details: String,
    val earned: String? = null,
    val plusValue: String?,
    val minusValue: String?,
    val onClicked: (ReportMemberProject) -> Unit,
)
