/*
 * Composes the refresh indicator content as a box that fills its parent and holds one child, both
 * children sized to twice the sum of h_2.c and h_2.d. The Boolean argument picks the child, and
 * the Int change flags decide with P whether the body runs at all.
 */
package ui.compose

import androidx.compose.foundation.layout.FillElement
import app.ui3.o6_2
import ui.compose.h_2
import ui.compose.o_2
import n1.b0_2
import n1.u_2
import n1.v_2

/** Box content of the pull-refresh indicator: a spinner while refreshing, the arrow otherwise. */
class PullRefreshIndicatorLambda(
    @JvmField val indicatorSize: Long,
    @JvmField val content: o_2?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        refreshingValue: Any?,
        modifier: Any?,
        kind: Any?,
    ): Any? {
        val refreshing = refreshingValue as Boolean
        val composer = modifier as n1.p_2
        var dirty = (kind as Number).toInt()
        // When bits 1 and 2 of the flags are both clear, h is asked about refreshing, and 4 is
        // added if it returns true, 2 otherwise.
        if (dirty and 6 == 0) {
            dirty = dirty or if ((composer as u_2).h(refreshing)) 4 else 2
        }
        // Here skipping is true when the body must run: with flags 18, 18 and 19 gives 18, so it
        // is false, while flags 20 gives 16 and it is true.
        val skipping: Boolean = dirty and 0x13 != 18
        val changedBit = dirty and 1
        val composerImpl = composer as u_2
        if (composerImpl.P(changedBit, skipping)) {
            if (v_2.f()) {
                v_2.i("androidx.compose.material.pullrefresh.PullRefreshIndicator.<anonymous>.<anonymous> (PullRefreshIndicator.kt:104)")
            }
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = i0.s_2.d(a2.d_2.e, false)
            val keyHash = b0_2.t(composerImpl)
            val localMap = composerImpl.m()
            val materializedModifier = a2.a_2.c(fillModifier, composerImpl)
            val insertNode = z2.o_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(insertNode)
            } else {
                composerImpl.n0()
            }
            b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
            b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setKeyHash = z2.o_2.j
            if (composerImpl.S || composerImpl.M() != keyHash) {
                x3.i_2.u(keyHash, composerImpl, keyHash, setKeyHash)
            }
            b0_2.F(z2.o_2.d, materializedModifier, composerImpl)
            val radius = h_2.c
            val strokeWidth = h_2.d
            // For example, a radius of 10 and a stroke of 2 give 24.
            val spinnerSize = (radius + strokeWidth) * 2
            val modifierCompanion = a2.p_2.a
            // The value of indicatorSize is what both branches receive as color.
            val color = this.indicatorSize
            if (refreshing) {
                // Each branch sits between Z, with its own constant, and r(false), so the two
                // children keep separate groups.
                composerImpl.Z(-1916609863)
                o6_2.b(
                    androidx.compose.foundation.layout.c_2.n(modifierCompanion, spinnerSize), color, strokeWidth, 0L, 0,
                    composerImpl, 390, 24,
                )
                composerImpl.r(false)
            } else {
                composerImpl.Z(-1916362142)
                val sizedModifier = androidx.compose.foundation.layout.c_2.n(modifierCompanion, spinnerSize)
                h_2.a(this.content, color, sizedModifier, composerImpl, 384)
                composerImpl.r(false)
            }
            composerImpl.r(true)
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            // When P returns false, nothing above is emitted and S is called instead.
            composerImpl.S()
        }
        return Unit
    }
}
