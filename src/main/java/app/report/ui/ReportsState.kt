/*
 * Holds the list of report entries for the reports screen.
 */
package app.report.ui

data class ReportsState(val reports: List<ReportTypeItem>)
