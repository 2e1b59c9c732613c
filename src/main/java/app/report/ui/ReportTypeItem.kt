/*
 * Pairs a report type with the action that runs when it is chosen.
 */
package app.report.ui

data class ReportTypeItem(val type: ReportType, val onSelected: () -> Unit)
