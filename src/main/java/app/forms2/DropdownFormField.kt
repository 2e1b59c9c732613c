/*
 * Renders a dropdown form field in the a4_2 scope. An OutlinedFormTextField shows the label of the
 * FieldOption held by selectionModel, and scope.a then shows a menu that ExposedMenuItems builds
 * from options. The values of isEnabled and isExpanded are read on each pass. ExposedMenuItems
 * also receives onSelect, selectionModel and isExpanded. Two helper lambdas are kept in composer
 * slots and are built only while a slot still holds the n1.o_2.d marker, so later passes reuse
 * them.
 */
package app.forms2

import app.actions.StateCallback
import app.common.FieldTrailingContent
import app.form2.FieldOption
import app.form2.OptionList
import app.lambdas.FieldIconContent
import app.lambdas.FieldLabelContent
import app.dispatch5.MixedCaseFunction
import app.theme.ColorPalette
import app.theme.LocalColors
import app.theme.OutlinedFormTextField
import app.ui.content.ExposedMenuItems
import app.ui3.a4_2
import app.ui3.f3_2
import app.ui3.j9_2
import n1.e3_2
import n1.f1_2
import n1.i2_2
import n1.q1_2

class DropdownFormField(
    val selectionModel: OptionList,
    val prefixContent: m2.a_2?,
    val isEnabled: f1_2,
    val isExpanded: f1_2,
    val options: List<Any?>,
    val onSelect: fo.m
) : fo.n_2 {

    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        flagsArg: Any?
    ): Any? {
        val scope = receiver as a4_2
        val composer = composerArg as n1.p_2
        var changed: Int = flagsArg as Int
        if ((changed and 6) == 0) {
            // When bits 6 of flagsArg are clear, the scope is checked and 4 or 2 is OR-ed in. For
            // flagsArg 0, bit 8 is also clear, so g(scope) is the call that decides.
            changed = changed or if (if ((changed and 8) == 0) (composer as n1.u_2).g(scope) else (composer as n1.u_2).i(scope)) 4 else 2
        }

        // Worked values: changed 18 masks to 18, giving changed1 false and changed2 0. Changed 4
        // masks to 0, giving changed1 true.
        val changed1: Boolean = ((changed and 0x13) != 18)
        val changed2: Int = (changed and 1)
        val composerImpl = composer as n1.u_2

        if (composerImpl.P(changed2, changed1)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.common.forms.OutlinedFormListField.<anonymous> (WizardForm.kt:259)")
            }
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            val palette = composerImpl.k(LocalColors) as ColorPalette
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val colors: f3_2 = j9_2.d(palette.primary, composerImpl, 2096639)

            val selection: e3_2 = selectionModel.selection()
            val modifier: a2.s_2 = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
            val enabled = isEnabled.value as Boolean
            // A null value, or an option whose label is null, leaves the label empty.
            val selected = (selection as q1_2).value as FieldOption?
            val label: String = selected?.label ?: ""

            // The leading icon slot is only composed when an icon was supplied
            val trailingIcon: v1.c_2?
            if (prefixContent == null) {
                composerImpl.Z(747536642)
                composerImpl.r(false)
                trailingIcon = null
            } else {
                composerImpl.Z(747536643)
                trailingIcon = v1.d_2.e(-1992718629, FieldIconContent(prefixContent, 13), composerImpl)
                composerImpl.r(false)
            }

            // The slot is replaced only when it still holds the shared marker, so
            // MixedCaseFunction(12) is built once. The StateCallback below follows the same
            // pattern.
            var _emptySlot: Any? = composerImpl.M()
            val empty: i2_2 = n1.o_2.d
            if (_emptySlot === empty) {
                _emptySlot = MixedCaseFunction(12)
                composerImpl.k0(_emptySlot)
            }

            // FieldLabelContent and FieldTrailingContent both read selectionModel. The icon built
            // from prefixContent, or null, goes in the slot after them.
            OutlinedFormTextField(label, _emptySlot as Function1<*, *>, modifier, enabled
                , true, null
                , v1.d_2.e(-1158647110, FieldLabelContent(selectionModel, 13), composerImpl)
                , v1.d_2.e(-989395525, FieldTrailingContent(selectionModel, 18), composerImpl)
                , trailingIcon, null, null, null, null
                , true, 1, 0, null, null, colors, composerImpl, 14180784, 221184, 474656)

            val expanded: Boolean = isExpanded.value as Boolean

            var _expression: Any? = composerImpl.M()
            if (_expression === empty) {
                _expression = StateCallback(isExpanded, 5)
                composerImpl.k0(_expression)
            }

            // The menu follows expanded and gets StateCallback bound to isExpanded. The last flag
            // ORs 0x6030 with changed shifted up 15 bits, so changed 4 gives 0x26030.
            scope.a(expanded, _expression as fo.a_2
                , null, null
                , v1.d_2.e(889330616, ExposedMenuItems(options, selectionModel, onSelect, isExpanded, 1)
                    , composerImpl), composerImpl, 0x6030 or (changed shl 15 and 0x70000))

            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
        return qn.n0_2.a
    }
}
