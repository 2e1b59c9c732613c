/*
 * Renders one project as a list row with its name, status label and status colour, and reports the
 * row as pinned exactly when it is enabled.
 */
package projectselector

import app.details.Details
import app.lazy.LazyItemRenderer
import app.reports2.ReportEntity
import androidx.compose.runtime.Composable

class ProjectListSelectorItem(
    val project: ReportEntity,
    val isEnabled: Boolean
) : LazyItemRenderer {
    @Composable
    override fun render() {
        Details.ProjectRow(project.name, project.getStatus().label, project.getStatus().style.color, isEnabled)
    }

    override fun isPinned(): Boolean {
        return isEnabled
    }

}
