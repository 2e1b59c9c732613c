/*
 * Runs one of two composable bodies, chosen by kind, which each constructor sets. Kind 0 passes
 * its stored state, Long and modifier to h_2.a with flags from b0_2.J(385). Kind 1 puts the text
 * in a box padded by 10 horizontally and 6 vertically, lets the text fill the width, and skips the
 * whole body when the flags and P allow it.
 */
package ui.compose

import ui.compose.h_2
import ui.compose.o_2
import n1.b0_2
import n1.u_2
import n1.v_2

/** Composable body shared by the pull-refresh arrow ([kind] 0) and the tooltip text box ([kind] 1). */
class TooltipLambda : (Any?, Any?) -> Any? {
    /**
     * Any value other than 0 runs the text branch; the constructors set only 0 or 1.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the o_2 state for kind 0 and the text String for kind 1, and invoke casts it to match;
     * content likewise holds a modifier or a text style.
     */
    @JvmField
    val layoutProject: Any?

    @JvmField
    val row: Long

    @JvmField
    val content: Any?

    constructor(layoutProject: o_2?, row: Long, content: a2.s_2?, changed: Int) {
        kind = 0
        this.layoutProject = layoutProject
        this.row = row
        this.content = content
    }

    override fun invoke(firstLayout: Any?, first: Any?): Any? {
        when (kind) {
            0 -> {
                val state = layoutProject as o_2
                val modifier = content as a2.s_2
                val composer = firstLayout as n1.p_2
                first as Int
                val changedFlags = b0_2.J(385)
                h_2.a(state, row, modifier, composer, changedFlags)
                return Unit
            }

            else -> {
                val text = layoutProject as String
                val textStyle = content as v3.k_2
                val composer = firstLayout as n1.p_2
                val flags = first as Int
                // The body runs unless the low two bits equal 2; for example flags 2 gives false,
                // while 0 or 3 gives true.
                val shouldExecute = (flags and 3) != 2
                val changedBit = flags and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(changedBit, shouldExecute)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.tooltip.TooltipDecorator.<anonymous>.<anonymous>.<anonymous> (TooltipViews.kt:46)")
                    }
                    val horizontal = 10f
                    val vertical = 6f
                    val modifierCompanion = a2.p_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontal, vertical)
                    val measurePolicy = i0.s_2.d(a2.d_2.a, false)
                    val hashSource = b0_2.u(composerImpl)
                    // The Long from b0_2.u is folded to an Int by XORing its high and low halves,
                    // so 0x0000000100000002 becomes 3.
                    val keyHash = (hashSource xor (hashSource ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materializedModifier = a2.a_2.c(paddedModifier, composerImpl)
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
                    // The text fills the width through c_2.d with 1.0f, gets row and textStyle,
                    // and leaves the other parameters at zero, false or null.
                    j1.m.a(
                        text, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), row, 0L, 0L, textStyle, 0L,
                        0, false, 0, 0, null, composerImpl, 48,
                    )
                    composerImpl.r(true)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
    }

    /**
     * Null arguments are stored as given, and the casts in invoke then throw.
     */
    constructor(layoutProject: String?, row: Long, content: v3.k_2?) {
        kind = 1
        this.layoutProject = layoutProject
        this.row = row
        this.content = content
    }
}
