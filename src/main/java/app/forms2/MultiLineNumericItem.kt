/*
 * Renders a numeric form field as a text input inside a list item. When composition is required,
 * it formats the float from valueState as text and takes the input style from the theme
 * typography. It remembers a keyboard focus action for fieldState and a value callback tied to
 * field, validator, context and focusRequester, then passes them with enabled and keyboardOptions
 * to TextFields.input. Otherwise the whole group is skipped.
 */
package app.forms2

import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.content.ContentScale
import app.edit.FieldValueCallback
import app.focus.FieldState
import app.form2.BaseFormField
import app.form2.NumberField
import app.keyboard.KeyboardFocusAction
import app.layout.ListItemScope
import app.runtime.AnimatedOffset
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.ComposerState
import app.runtime.MutableState
import app.runtime.MutableState2
import app.runtime.Tracing
import app.support.Modifiers
import app.text.input.ColorModifierParams
import app.text.input.KeyboardActionsConfig
import app.theme.Dimens
import app.theme.TextFields
import app.theme.ThemeLocals
import app.theme.TypographySystem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class MultiLineNumericItem(
    private val field: NumberField,
    private val fieldState: FieldState,
    private val context: Context,
    private val enabled: Boolean,
    private val keyboardOptions: ContentScale,
    valueState: MutableState2,
    private val validator: DataStatusState,
    private val focusRequester: MutableState
) : Function3<ListItemScope, Composer, Int, Unit> {
    /**
     * Kept under the AnimatedOffset type, which the assignment requires MutableState2 to satisfy.
     * invoke only reads it through getValue.
     */
    private val valueState: AnimatedOffset = valueState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ListItemScope, composer: Composer, changed: Int) {
        val bitVal = ComposerEmpty.marker
        // Same gate as the other list item bodies: false only when bit 4 of changed is set and bit
        // 0 is clear, e.g. changed = 16.
        val changedArgs = (changed and 0x11) != 16
        val forced = changed and 1
        val state = composer as ComposerState
        if (state.shouldCompose(forced, changedArgs)) {
            if (Tracing.isEnabled()) {
                Tracing.begin("com.obleza.android.common.forms.FormNumericField.<anonymous> (View.kt:729)")
            }
            val mod = Modifiers.empty
            val wtMod = c_2.d(mod, 1.0F)
            val pad = a_2.p(wtMod, 0.0F, 0.0F, Dimens.endPadding, 0.0F, 11)

            // A null value shows as empty text. Otherwise Float.toString is used, so 3 shows as
            // "3.0" and 2.5 as "2.5".
            val floatVal = valueState.getValue() as Float?
            var textVal = floatVal?.toString() ?: ""

            if (Tracing.isEnabled()) {
                Tracing.begin("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = state.consume(ThemeLocals.typography) as TypographySystem
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            val textStyle = typography.input
            val field = this.field
            val inputType = (field as BaseFormField).hint()
            val tint = ColorModifierParams(3, 0, 123)

            // Each remembered callback is rebuilt only when its inputs change or its slot still
            // holds the empty marker. rememberedValue is read in the same order on every pass,
            // focus action first and then value callback, and each read is paired with its own
            // update.
            val focus = this.fieldState
            val focusChanged = state.changedInstance(focus)
            val focusCb = state.rememberedValue()
            val focusAction = if (focusChanged || focusCb === bitVal) {
                KeyboardFocusAction(focus, 1).also {
                    state.updateRememberedValue(it)
                }
            } else { focusCb }
            val actions = KeyboardActionsConfig(
                focusAction as Function1<Any?, Unit>,
                null,
                62
            )

            val context = this.context
            // A change flag, true when field or context is a different instance than last time or
            // when changed(null) reports true. The non-short-circuit or runs every changed call on
            // each pass.
            val isEnabled = state.changedInstance(field) or state.changed(null) or state.changedInstance(context)
            val action = state.rememberedValue()
            val updateAction = if (isEnabled || action === bitVal) {
                FieldValueCallback(field, validator, context, focusRequester, 2).also {
                    state.updateRememberedValue(it)
                }
            } else { action }

            TextFields.input(
                textVal,
                updateAction as Function1<Any?, Unit>,
                pad,
                false, false, textStyle, tint,
                actions, enabled, 0, 0, null, null, null, null,
                inputType, keyboardOptions,
                state,
                1572864, 32280
            )
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
        } else {
            state.skipGroup()
        }
    }
}
