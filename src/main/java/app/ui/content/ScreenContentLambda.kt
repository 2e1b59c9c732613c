/*
 * Draws either a survey duration picker or the title row of a calendar scaffold, picked by mode,
 * and casts the four constructor values differently in each branch. The duration branch reads the
 * current value from a state holder, caps the maximum and passes a commit callback built from the
 * field and onDurationCommit. The title branch draws an icon button and then a text button, each
 * with a click action kept in the composer and rebuilt only when its keys change. Both branches
 * call S() instead of drawing when P rejects the change bits.
 */
package app.ui.content

import app.lambdas.x2_2
import app.calendar.CalendarActions
import app.calendar.CalendarTitleClick
import app.calendar.CalendarTitleState
import app.calendar.titleButtonContent
import app.calendar.titleIconContent
import app.form2.DurationEditor
import app.ui4.DurationPicker
import com.google.maps.android.compose.h0_2
import app.ui3.p4_2
import i0.n1_2
import i0.w1_2
import n1.e3_2

// Content lambdas: survey duration field (0) and calendar scaffold title (any other mode).
class ScreenContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val mode: Int,
) : fo.n_2<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (mode) {
            0 -> {
                val field = primary as DurationEditor
                val onDurationChange = secondary as Function1<*, *>
                val onDurationCommit = tertiary as fo.m<*, *, *>
                val duration = quaternary as e3_2<*>
                o as w1_2
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.survey.generic.FormDurationField.<anonymous> (GenericForm.kt:724)")
                    }
                    val label = field.label
                    // toLong truncates any fractional value, so 12.8 is read as 12.
                    val durationValue = (duration.value as Number).toLong()
                    // A non-positive limit falls back to the default maximum.
                    val maxDuration = field.maxDuration.takeIf { it > 0L } ?: 316224000L
                    // Here the commit callback is x2_2(6, field, onDurationCommit), keyed on
                    // onDurationCommit as well as the field. The form duration field in
                    // ComposeContentLambda2 keys only on the field.
                    val keysChanged = composerImpl.i(field) or composerImpl.g(onDurationCommit)
                    var onCommit = composerImpl.M()
                    if (keysChanged || onCommit === n1.o_2.d) {
                        onCommit = x2_2(6, field, onDurationCommit)
                        composerImpl.k0(onCommit)
                    }
                    DurationPicker(
                        label,
                        durationValue,
                        maxDuration,
                        onDurationChange,
                        onCommit as Function1<*, *>,
                        composerImpl,
                        24582,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val scope = primary as gr.a0_2
                val actions = secondary as CalendarActions
                val listState = tertiary as k0.b0_2
                val titleState = quaternary as CalendarTitleState
                o as w1_2
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                // The empty marker is read once and compared against both slots below.
                val empty = n1.o_2.d
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.calendar.CalendarScaffoldImpl.<anonymous>.<anonymous>.<anonymous> (CalendarScaffold.kt:244)")
                    }
                    // The icon action captures the coroutine scope, actions and listState, and it
                    // is rebuilt when any of these three changes.
                    val keysChanged = composerImpl.i(scope) or composerImpl.g(actions) or composerImpl.g(listState)
                    var onIconClick = composerImpl.M()
                    if (keysChanged || onIconClick === empty) {
                        onIconClick = h0_2(scope, 1, actions, listState)
                        composerImpl.k0(onIconClick)
                    }
                    // The icon button is drawn before the title button, so the two click actions
                    // are read from their slots in a fixed order.
                    p4_2.a(onIconClick as fo.a_2<*>, null, false, null, titleIconContent, composerImpl, 24576, 14)
                    // enabled is read from titleState.isEnabled on each composition. The title
                    // click action is rebuilt only when titleState itself changes.
                    val enabled = titleState.isEnabled
                    val noPadding = 0f
                    val modifier = androidx.compose.foundation.layout.c_2.t(a2.p_2.a, noPadding, 0.0f, 2)
                    // The modifier and contentPadding both use 0f on every side, so the title
                    // button receives only zero padding values.
                    val contentPadding = n1_2(noPadding, noPadding, noPadding, noPadding)
                    val stateChanged = composerImpl.g(titleState)
                    var onTitleClick = composerImpl.M()
                    if (stateChanged || onTitleClick === empty) {
                        onTitleClick = CalendarTitleClick(titleState, 0)
                        composerImpl.k0(onTitleClick)
                    }
                    l8.c0_2.l(
                        onTitleClick as fo.a_2<*>,
                        modifier,
                        enabled,
                        null,
                        contentPadding,
                        titleButtonContent,
                        composerImpl,
                        905969712,
                        248,
                    )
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
