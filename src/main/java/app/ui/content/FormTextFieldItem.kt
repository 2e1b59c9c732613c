/*
 * Shows one text form field. It reads the current string from valueState, the body style from the
 * theme's typography and the placeholder from the form. It then hands these to
 * TextFields.textField together with cached keyboard and value-change callbacks. When the changed
 * int masked with 17 equals 16, the whole body is skipped and S is called instead.
 */
package app.ui.content

import fields.TextFormField
import app.function.m
import app.function.n_2
import i0.w1_2
import app.compose3.o0_2
import kotlin.jvm.functions.Function1
import n1.e3_2
import n1.i2_2
import n1.p_2
import n1.u_2
import n1.v_2
import app.coroutines.util.n0_2
import r0.v0_2
import surveyforms.ValueChangeActions
import theme.AppTypography
import app.theme.Dimens
import app.theme.TextFields
import theme.ThemeLocals

/**
 * enabled sets both the field's enabled flag and its line limit.
 */
class FormTextFieldItem(
    val form: TextFormField,
    val enabled: Boolean,
    val fieldState: f2.k_2,
    val onValueChange: m,
    val fieldColors: o0.b_2,
    val valueState: e3_2
) : n_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: w1_2 = p1 as w1_2
        val composer: p_2 = p2 as p_2
        val num = p3 as Int
        val NoInspectionComposer: i2_2 = n1.o_2.d
        val shouldRender = (num and 17) != 16
        val composerImpl = composer as u_2
        if (composerImpl.P(num and 1, shouldRender)) {
            if (v_2.f()) {
                v_2.i("com.obleza.android.survey.generic.FormTextField.<anonymous> (GenericForm.kt:551)")
            }
            // Only the end side gets padding, Dimens.itemEndPadding; the other sides are zero.
            val modifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f),
                0.0f, 0.0f, Dimens.itemEndPadding, 0.0f, 11
            )
            // A null value is shown as an empty string.
            val value = valueState.value as String?
            val str = value ?: ""

            if (v_2.f()) {
                v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = composerImpl.k(ThemeLocals.localTypography) as AppTypography
            if (v_2.f()) {
                v_2.h()
            }
            val fontSpanStyle: o0_2 = typography.body
            val stringResource = form.placeholder()
            // A disabled field allows Int.MAX_VALUE lines so its text can wrap; an enabled field
            // stays on one line.
            val maxLines = if (!enabled) Int.MAX_VALUE else 1
            // FocusActions is rebuilt only when fieldState changes. It is then wrapped in v0_2 and
            // used as the keyboard action.
            val focusChanged = composerImpl.i(fieldState)
            var keyboardAction = composerImpl.M()
            if (focusChanged || keyboardAction === NoInspectionComposer) {
                keyboardAction = FocusActions(fieldState, 0)
                composerImpl.k0(keyboardAction)
            }
            val keyboardActions = v0_2(keyboardAction as Function1<*, *>, null, 62)
            // The value callback is rebuilt if either form or onValueChange changes, so edits
            // always reach the current handler.
            val inputsChanged = composerImpl.i(form) or composerImpl.g(onValueChange)
            var valueChangeAction = composerImpl.M()
            if (inputsChanged || valueChangeAction === NoInspectionComposer) {
                valueChangeAction = ValueChangeActions(2, form, onValueChange)
                composerImpl.k0(valueChangeAction)
            }
            TextFields.textField(
                str, valueChangeAction as Function1<*, *>, modifier, false, false, fontSpanStyle, null,
                keyboardActions, enabled, maxLines, 0, null, null, null, null, stringResource, fieldColors,
                composerImpl, 0, 31832
            )

            if (v_2.f()) {
                v_2.h()
            }
        } else {
            composerImpl.S()
        }
        return n0_2.a
    }
}
