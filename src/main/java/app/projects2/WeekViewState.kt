/*
 * Describes the week view: picker state, optional project summary, time summaries and screenshot
 * state. Its toString output includes a fixed dateConstraints entry ahead of the real fields.
 */
package app.projects2

import app.ui.picker.State

data class WeekViewState(
    val weekSelectorState: State,
    val summary: ProjectSummary?,
    val entries: List<TimeSummary>,
    val screenshots: ScreenshotsState,
) {
    // dateConstraints is always null in this state.
    override fun toString(): String =
        "WeekViewState(dateConstraints=null, weekSelectorState=$weekSelectorState, summary=$summary, " +
            "entries=$entries, screenshots=$screenshots)"
}
