/*
 * Renders a text form field as a text input inside a list item. When composition is required, it
 * reads the string from valueState, applies the theme's input style and the field's hint, and
 * chooses single or unlimited lines. It remembers a focus-move action for fieldState and an
 * InputLambda for field, then calls TextFields.input. Otherwise it skips the group.
 */
package app.forms2

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.content.ContentScale
import app.focus.FieldState
import app.form2.FormField2
import app.form2.FormTextField
import app.input.InputLambda
import app.layout.ListItemScope
import app.runtime.AnimatedOffset
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.ComposerState
import app.runtime.Tracing
import app.support.Modifiers
import app.text.input.KeyboardActionsConfig
import app.theme.Dimens
import app.theme.TextFields
import app.theme.ThemeLocals
import app.theme.TypographySystem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class MultiLineTextItem(
    private val field: FormTextField,
    private val singleLine: Boolean,
    private val fieldState: FieldState,
    private val keyboardOptions: ContentScale,
    private val valueState: AnimatedOffset
) : Function3<ListItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ListItemScope, composer: Composer, changed: Int) {
        val empty = ComposerEmpty.marker
        val changedArgs = (changed and 0x11) != 16
        val forced = changed and 1
        val state = composer as ComposerState
        if (state.shouldCompose(forced, changedArgs)) {
            if (Tracing.isEnabled()) {
                Tracing.begin("com.obleza.android.common.forms.FormTextField.<anonymous> (View.kt:665)")
            }
            val mod = Modifiers.empty
            val wtMod = c_2.d(mod, 1.0F)
            val pad = a_2.p(wtMod, 0.0F, 0.0F, Dimens.endPadding, 0.0F, 11)

            // A null value is shown as empty text, so the input never receives null.
            val textVal = (valueState.getValue() as String?) ?: ""

            if (Tracing.isEnabled()) {
                Tracing.begin("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = state.consume(ThemeLocals.typography) as TypographySystem
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            val textStyle = typography.input
            val field: FormField2 = this.field
            val inputType = field.hint()
            val singleLine = this.singleLine
            // singleLine = true gives 1 line and false gives Integer.MAX_VALUE. Both singleLine
            // and this count go to TextFields.input.
            val lines = if (!singleLine) {
                Integer.MAX_VALUE
            } else {
                1
            }

            val focus = fieldState
            val bit = state.changedInstance(focus)
            val cb = state.rememberedValue()
            // Rebuilt only when fieldState is a different instance or nothing is remembered yet.
            // The rememberedValue reads run in this order, focus action before value callback, so
            // each stays paired with its own update.
            val listener = if (bit || cb === empty) {
                FocusMoveAction(focus, 1).also {
                    state.updateRememberedValue(it)
                }
            } else { cb }
            val actions = KeyboardActionsConfig(listener as Function1<Any?, Unit>, null, 62)

            // Non-short-circuit or, so both change checks run on every pass. The InputLambda is
            // rebuilt when either reports true or the slot is empty.
            val fieldChanged = state.changedInstance(field) or state.changed(null)
            val current = state.rememberedValue()
            val onValue = if (fieldChanged || current === empty) {
                InputLambda(field, 28).also {
                    state.updateRememberedValue(it)
                }
            } else { current }

            TextFields.input(
                textVal,
                onValue as Function1<Any?, Unit>,
                pad,
                false, false, textStyle, null, actions,
                singleLine, lines, 0, null, null, null, null,
                inputType, keyboardOptions,
                state,
                0, 31832
            )
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
        } else {
            state.skipGroup()
        }
    }
}
