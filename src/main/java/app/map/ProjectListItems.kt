/*
 * Draws one project row of the dashboard project list at the given index. The row has a trailing
 * time label from ProjectRowContent and a divider under every row but the last. projectCount
 * decides which row is last, and index must lie within projectsState.projects.
 */
package app.map

import activity3.ActivityViewData
import app.items2.SharedInstanceHolder
import app.theme.Dimens

class ProjectListItems(
    val projectsState: ProjectListState,
    val projectCount: Int
) : (k0.d_2, Int, n1.p_2, Int) -> Unit {

    override operator fun invoke(scope: k0.d_2, index: Int, composer: n1.p_2, changed: Int) {
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if ((composer as n1.u_2).e(index)) 32 else 16
        }
        // As for member rows, this is false only when bits 0x80 and 0x10 are set and bit 0x01 is
        // clear.
        val shouldCompose = (dirty and 0x91) != 144
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(dirty and 1, shouldCompose)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.dashboard.general.view.projectsListItems.<anonymous> (Components.kt:47)")
            }
            val item = projectsState.projects[index]
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f), 0.0f, Dimens.verticalPadding, 1
            )
            val horizontalPadding = Dimens.horizontalPadding
            val modifier = androidx.compose.foundation.layout.a_2.p(
                paddedModifier, horizontalPadding, 0.0f, Dimens.endPadding, 0.0f, 10
            )
            val project = item.project
            val activityLevel = item.activity
            val label = item.details
            composerImpl.Z(829833336)
            // kind 0 selects ProjectRowContent's first branch, and item.details becomes its
            // filterTerm.
            val trailingContent = v1.d_2.e(-2114155902, ProjectRowContent(item, label, 0), composerImpl)
            composerImpl.r(false)
            val changedFlags = ActivityViewData.stability shl 15 or 0x6c00180
            SharedInstanceHolder.projectRow(
                modifier,
                false,
                project,
                null,
                activityLevel,
                trailingContent,
                composerImpl,
                changedFlags,
                18
            )
            // Every row but the last is followed by a divider
            if (index < projectCount - 1) {
                // With projectCount 2, index 0 gets a divider and index 1 does not, and the key
                // passed to Z differs by branch.
                composerImpl.Z(830271273)
                c4.a_2.c(null, 0L, Dimens.dividerThickness, horizontalPadding, composerImpl, 0, 3)
            } else {
                composerImpl.Z(827572196)
            }
            composerImpl.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
