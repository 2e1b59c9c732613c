/*
 * Draws the trailing time label of a project row from the item's minus and plus values and a text
 * argument. Both kind branches do the same work and differ only in the trace label, so a change to
 * one must be mirrored in the other. ProjectListItems creates it with kind 0 and passes
 * item.details as filterTerm, and the scope parameter is not read.
 */
package app.map

import app.items2.SharedInstanceHolder

class ProjectRowContent(
    val member: ProjectListItem,
    val filterTerm: String,
    val kind: Int
) : (i0.w1_2, a2.s_2, n1.p_2, Int) -> Unit {

    override fun invoke(
        scope: i0.w1_2,
        modifier: a2.s_2,
        composer: n1.p_2,
        changed: Int
    ) {
        var dirty = changed
        when (kind) {
            0 -> {
                // Bits 0x30 are filled from g(modifier): 32 when it is true, 16 otherwise.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if ((composer as n1.u_2).g(modifier)) 32 else 16
                }
                // This is false only when bits 0x80 and 0x10 are set and bit 0x01 is clear, as
                // with dirty 0x90.
                val shouldCompose = (dirty and 0x91) != 144
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirty and 1, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.dashboard.general.view.projectsListItems.<anonymous>.<anonymous>.<anonymous> (Components.kt:58)")
                    }
                    val item = member
                    val plusValue = item.plusValue
                    val minusValue = item.minusValue
                    // minusValue goes before plusValue here. The flags move dirty's bits 4 to 6
                    // down to bits 1 to 3 and add 0x30000, so dirty 0x20 gives 4 and then 0x30004.
                    SharedInstanceHolder.timeLabel(
                        modifier,
                        filterTerm,
                        minusValue,
                        plusValue,
                        false,
                        composerImpl,
                        dirty shr 3 and 0xe or 0x30000,
                        16
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if ((composer as n1.u_2).g(modifier)) 32 else 16
                }
                val shouldCompose = (dirty and 0x91) != 144
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirty and 1, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.dashboard.general.view.ProjectsList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreenView.kt:248)")
                    }
                    val item = member
                    val plusValue = item.plusValue
                    val minusValue = item.minusValue
                    SharedInstanceHolder.timeLabel(
                        modifier,
                        filterTerm,
                        minusValue,
                        plusValue,
                        false,
                        composerImpl,
                        dirty shr 3 and 0xe or 0x30000,
                        16
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
    }
}
