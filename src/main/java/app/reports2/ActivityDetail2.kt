/*
 * Groups an optional task, its worked-time summary and a mutable list of notes.
 */
package app.reports2

data class ActivityDetail2(
    val task: ProjectListState?,
    val worked: ReportWorkSummary2,
    val notes: ArrayList<ActivityNote2>
) {
    override fun toString(): String {
        return "ActivityDetail(task=$task, worked=$worked, notes=$notes)"
    }
}
