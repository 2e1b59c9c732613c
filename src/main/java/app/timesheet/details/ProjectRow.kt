/*
 * A labelled row that carries a report member project under the project label.
 */
package app.timesheet.details

import com.obleza.Norsarix.R
import app.reports2.ReportMemberProject

internal class ProjectRow(val project: ReportMemberProject) :
	LabelItem(R.string.timesheets_details_project_label)
