/*
 * Composes one row of a single-line form item: a label, marked with " *" when required and colored
 * by enabled, then a call to b_2.c with flag and enter and exit transitions. The row node is
 * created or reused, and its measure policy, locals, key hash and modifier are set before its
 * children. The final end(true) closes it.
 */
package app.forms2

import androidx.compose.foundation.layout.LayoutWeightElement
import app.animation.Transitions
import app.checks.Checks
import app.composition.KeyHashes
import app.draw.ModifierOps
import app.graphics.ColorValues
import app.layout.Arrangements
import app.layout.RowPolicies
import app.nodes.NodeSetters
import app.runtime.AnimatedOffset
import app.runtime.Composer
import app.runtime.ComposerState
import app.runtime.CompositionOps
import app.runtime.Tracing
import app.support.Alignments
import app.support.ModifierMaterializer
import app.support.Modifiers
import app.support.concatText
import app.text.Labels
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.theme.TypographySystem
import kotlin.jvm.functions.Function2

class SingleLineItemContent(
    private val required: Boolean,
    private val label: String,
    private val enabled: Boolean,
    private val flag: Boolean,
    private val weightState: AnimatedOffset
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Two-bit gate: false only when changed and 3 equals 2, e.g. changed = 2 or 6. Values 0, 1
        // and 3 give true.
        val changedArgs = (changed and 3) != 2
        val forced = changed and 1
        val state = composer as ComposerState
        if (state.shouldCompose(forced, changedArgs)) {
            if (Tracing.isEnabled()) {
                Tracing.begin("com.obleza.android.common.forms.FormItem.SingleLineItem.<anonymous>.<anonymous>.<anonymous> (View.kt:887)")
            }
            // Row node: created or reused, then measure policy, locals, key hash and modifier are set on it
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.centerVertical, state, 48)
            val keyHash = CompositionOps.currentKeyHash(state)
            // Folds the Long key hash into an Int by xoring its high 32 bits into the low ones,
            // e.g. 0x1_00000002 becomes 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = state.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(Modifiers.empty, state)
            val factory = NodeSetters.factory
            state.startNode()
            // When inserting, a new node is created from the factory. On recomposition the
            // existing node is reused.
            if (state.inserting) {
                state.createNode(factory)
            } else {
                state.useNode()
            }
            CompositionOps.update(NodeSetters.setMeasurePolicy, rowPolicy, state)
            CompositionOps.update(NodeSetters.setLocals, locals, state)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids redundant updates.
            if (state.inserting || state.rememberedValue() != hash) {
                KeyHashes.update(hash, state, hash, setKeyHash)
            }
            CompositionOps.update(NodeSetters.setModifier, rowModifier, state)

            val weight = 1.0F
            // The weight is the constant 1.0, so this check and the Float.MAX_VALUE clamp below
            // never change the result.
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            // weightState must hold a Number. Its float value goes to applyFraction along with the
            // weight element.
            val weightMod = ModifierOps.applyFraction(
                LayoutWeightElement(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else weight, false),
                (weightState.getValue() as Number).toFloat()
            )
            val labelText = if (required) {
                concatText(label, " *")
            } else {
                label
            }
            if (Tracing.isEnabled()) {
                Tracing.begin("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = state.consume(ThemeLocals.typography) as TypographySystem
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            val labelStyle = typography.label
            val color: Long
            if (enabled) {
                // Both branches open and close a group with different keys, so the enabled and
                // disabled layouts keep separate group structure. Only the enabled branch reads
                // theme colors.
                state.startGroup(1873539710)
                if (Tracing.isEnabled()) {
                    Tracing.begin("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                }
                val colors = state.consume(ThemeLocals.colors) as ThemeColors
                if (Tracing.isEnabled()) {
                    Tracing.end()
                }
                color = colors.primary
                state.end(false)
            } else {
                state.startGroup(1873540260)
                state.end(false)
                color = ColorValues.inactive
            }
            Labels.show(
                labelText, weightMod, color, 0L,
                null, 0L, 0, false, 0, 0, null,
                labelStyle,
                state, 0, 0, 4088
            )
            val enter = Transitions.enter(null, 3)
            val exit = Transitions.exit(null, 3)
            androidx.compose.animation.b_2.c(flag, null, enter, exit, null, state, 1600518)
            // Closes the row node started before the measure policy was set.
            state.end(true)
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
        } else {
            state.skipGroup()
        }
    }
}
