/*
 * Draws the project list's sticky header on a full-width background in the palette's
 * backgroundDeep color. It lets projectsHeader offer view-all according to headerCount.
 */
package app.map

import app.theme.ColorPalette
import app.theme.LocalPalette

class ProjectsStickyHeader(
    val headerState: ProjectListState,
    val headerCount: Int
) : (k0.d_2, Int, n1.p_2, Int) -> Unit {

    override operator fun invoke(scope: k0.d_2, index: Int, composer: n1.p_2, changed: Int) {
        // Only bits 0x80 and 0x01 are tested, so changed 0x80 gives 128 and false, while changed 0
        // gives true.
        val shouldCompose = (changed and 0x81) != 128
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(changed and 1, shouldCompose)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.dashboard.general.view.projectsListItems.<anonymous> (Components.kt:34)")
            }
            // This trace pair nests inside the outer one and closes right after the palette is
            // read.
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            val palette = composerImpl.k(LocalPalette) as ColorPalette
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val background = palette.backgroundDeep
            val shape: h2.k0_2 = h2.l0_2.a
            // The padding arguments are 0, 25, 0 and 0 in a_2.p's order. The view-all flag below
            // is true with five projects and headerCount 3, and false with three projects and
            // headerCount 3.
            val modifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.a_2.b(a2.p_2.a, background, shape), 1.0f
                ),
                0.0f, 25.0f, 0.0f, 0.0f, 13
            )
            // "View all" is offered only when there are more projects than shown
            projectsHeader(
                modifier,
                headerState.projects.size > headerCount,
                headerState.onViewAllClicked,
                composerImpl,
                0,
                0
            )
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
