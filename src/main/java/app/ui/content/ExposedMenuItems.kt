/*
 * Builds one dropdown entry per option of a list field, each with a click action remembered in the
 * composer and a label lambda. Both modes use the same loop and key checks and differ only in the
 * action class and the label type. The whole list is drawn or skipped together: if P rejects the
 * change bits, S() is called and no option is visited.
 */
package app.ui.content

import app.lambdas.r0_2
import app.compose.lambda.ForegroundWorkAction
import app.form2.FieldOption
import app.form2.OptionList
import app.options.OptionLabel
import app.ui3.h0_2
import n1.f1_2

// Dropdown entries of a list form field: mode 0 builds them for the survey form, any other mode for the wizard form.
class ExposedMenuItems(
    val items: List<FieldOption>,
    val selected: OptionList<*>,
    val onItemSelected: fo.m<*, *, *>,
    val state: f1_2<*>,
    val mode: Int,
) : fo.n_2<Any?, Any?, Any?, Any?> {
    /**
     * o is cast only to check its type, o1 is the composer and o2 the change bits, all shared by
     * both modes.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as i0.b0_2
        val composer = o1 as n1.p_2
        val changed = o2 as Int
        when (mode) {
            0 -> {
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.survey.generic.FormListField.<anonymous>.<anonymous>.<anonymous> (GenericForm.kt:281)")
                    }
                    // One slot is read per option in list order, so each entry keeps its own
                    // action. An empty items list draws nothing and reads no slots.
                    for (option in items) {
                        // The state holder is captured by the action but is not one of its keys,
                        // so a new state alone does not rebuild it.
                        val keysChanged = composerImpl.i(selected) or composerImpl.i(option)
                        val anyChanged = keysChanged or composerImpl.g(onItemSelected)
                        // Reuse the remembered click action unless one of its inputs changed.
                        var onClick = composerImpl.M()
                        if (anyChanged || onClick === n1.o_2.d) {
                            val action = r0_2(selected, option, onItemSelected, state, 1)
                            composerImpl.k0(action)
                            onClick = action
                        }
                        // Each label lambda is wrapped by v1.d_2.e under the same fixed key, so
                        // every entry in this mode shares key 1213202714.
                        h0_2.a(
                            onClick as fo.a_2<*>,
                            null,
                            false,
                            null,
                            v1.d_2.e(1213202714, OptionText(option, 1), composerImpl),
                            composerImpl,
                            196608,
                        )
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.common.forms.OutlinedFormListField.<anonymous>.<anonymous> (WizardForm.kt:293)")
                    }
                    for (option in items) {
                        val keysChanged = composerImpl.i(selected) or composerImpl.i(option)
                        val anyChanged = keysChanged or composerImpl.g(onItemSelected)
                        var onClick = composerImpl.M()
                        if (anyChanged || onClick === n1.o_2.d) {
                            // This branch matches mode 0 except that it uses ForegroundWorkAction
                            // with 3 for the action and OptionLabel(option, 9) under key 471064079
                            // for the label.
                            val action = ForegroundWorkAction(selected, option, onItemSelected, state, 3)
                            composerImpl.k0(action)
                            onClick = action
                        }
                        h0_2.a(
                            onClick as fo.a_2<*>,
                            null,
                            false,
                            null,
                            v1.d_2.e(471064079, OptionLabel(option, 9), composerImpl),
                            composerImpl,
                            196608,
                        )
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
        return Unit
    }
}
