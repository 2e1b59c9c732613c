/*
 * Supplies composable content lambdas chosen by caseIndex. Each case casts the five constructor
 * values to its own types, and takes from invoke a scope or value, the composer and a changed-bits
 * int. Case 0 passes an expanded flag, a cached change callback and a ListFieldMenu lambda to
 * com.bumptech.glide.d_2.d. Case 1 shows either the given content or a titled top bar, depending
 * on a value's ordinal. Any other index shows a date picker, a spacer and a time picker for one
 * DateTimeFormField. Every case returns n0_2.a. Callbacks are kept in the slot read by M and
 * stored with k0, and are rebuilt only when their inputs change.
 */
package app.ui.content

import androidx.fragment.app.o0_2
import app.coroutines2.h1_2
import calendar.BackActions
import calendar.CalendarActions
import calendar.CalendarScaffoldState
import callbacks.DateChangeActions
import com.obleza.Norsarix.R
import app.ui3.c1_2
import fields.DateTimeFormField
import fields.ListFormField
import app.function.n_2
import formkit.TimeChangeActions
import i0.w1_2
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.functions.Function1
import n1.e3_2
import n1.f1_2
import n1.i2_2
import n1.p_2
import n1.u_2
import n1.v_2
import app.ui4.DateTimePickers
import app.coroutines.util.n0_2
import app.theme.Dimens
import topbar.TopBars

/**
 * The types of the five values depend on caseIndex and are checked only by the casts in invoke. A
 * wrong type for the chosen case fails with a ClassCastException there, not at construction.
 */
class FormItemContent(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val fourthArg: Any,
    val fifthArg: Any,
    val caseIndex: Int,
) : n_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                val expandedState = firstArg as f1_2
                val selectionState = secondArg as f1_2
                val listField = thirdArg as ListFormField
                val options = fourthArg as List<*>
                val onSelect = fifthArg as fo.m
                val scope = p1 as w1_2
                val composer = p2 as p_2
                val num = p3 as Int
                // This is a bit test on num. With num = 16 the masked value is 16, so the body is
                // skipped and S is called; with num = 0 or 17 the body runs.
                val shouldRender = (num and 17) != 16
                val composerImpl = composer as u_2
                if (composerImpl.P(num and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.survey.generic.FormListField.<anonymous> (GenericForm.kt:251)")
                    }
                    val expanded = expandedState.value as Boolean
                    // The callback is built only when the slot read by M holds n1.o_2.d, with no
                    // input check. So the selectionState and expandedState captured the first time
                    // are reused on every later pass.
                    var onExpandedChange = composerImpl.M()
                    if (onExpandedChange === n1.o_2.d) {
                        onExpandedChange = ExpandedChangeActions(selectionState, expandedState, 0)
                        composerImpl.k0(onExpandedChange)
                    }
                    // The menu lambda is keyed by -42080908 and carries the field, both states,
                    // the options and onSelect.
                    com.bumptech.glide.d_2.d(
                        expanded,
                        onExpandedChange as Function1<*, *>,
                        null,
                        v1.d_2.e(-42080908, ListFieldMenu(listField, selectionState, expandedState, options, onSelect), composerImpl),
                        composerImpl,
                        3120
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return n0_2.a
            }
            1 -> {
                val content = firstArg as v1.c_2
                val scaffoldState = secondArg as CalendarScaffoldState
                val coroutineScope = thirdArg as gr.a0_2
                val calendarActions = fourthArg as CalendarActions
                val pagerState = fifthArg as k0.b0_2
                val value = p1 as c1_2
                val composer = p2 as p_2
                var num = p3 as Int
                // The low bits are filled in only when bits 2 and 4 are both clear: 4 if
                // e(ordinal) returns true, else 2. Example: num = 16 with e false becomes 18,
                // which the next test treats as skip.
                if ((num and 6) == 0) {
                    val ordinal = value.ordinal
                    num = num or (if ((composer as u_2).e(ordinal)) 4 else 2)
                }
                val shouldRender = (num and 19) != 18
                val composerImpl = composer as u_2
                if (composerImpl.P(num and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.calendar.CalendarScaffoldImpl.<anonymous>.<anonymous> (CalendarScaffold.kt:235)")
                    }
                    val ordinal = value.ordinal
                    // Ordinal 0 shows the passed content and ordinal 1 shows the top bar. Any
                    // other ordinal throws whatever h1_2.o returns.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw h1_2.o(composerImpl, 1773507251, false)
                        }
                        composerImpl.Z(1773511511)
                        val titleText = ct.d_2.L(composerImpl, R.string.calendar_title)
                        // The back callback is rebuilt whenever g reports a different
                        // scaffoldState, so it always refers to the current one.
                        val stateChanged = composerImpl.g(scaffoldState)
                        var onBack = composerImpl.M()
                        if (stateChanged || onBack === n1.o_2.d) {
                            onBack = BackActions(scaffoldState, 0)
                            composerImpl.k0(onBack)
                        }
                        // The title comes from calendar_title. The actions lambda carries the
                        // coroutine scope, the calendar actions, the pager state and the scaffold
                        // state.
                        TopBars.topBar(
                            null, titleText, null, null, onBack as fo.a_2, 0,
                            v1.d_2.e(1812502080, TopBarActions(coroutineScope, calendarActions, pagerState, scaffoldState, 1), composerImpl),
                            null, composerImpl, 1572864, 173
                        )
                        composerImpl.r(false)
                    } else {
                        // Each branch brackets its work between Z with its own key and r(false).
                        composerImpl.Z(1773506428)
                        content.invoke(composerImpl, 0)
                        composerImpl.r(false)
                    }
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return n0_2.a
            }
            else -> {
                val fontFamily = firstArg as o0_2
                val localDateFormat = secondArg as DateFormat
                val dateTimeField = thirdArg as DateTimeFormField
                val localDateFormat2 = fourthArg as DateFormat
                val dateState = fifthArg as e3_2
                val scope = p1 as w1_2
                val composer = p2 as p_2
                val num = p3 as Int
                val NoInspectionComposer2: i2_2 = n1.o_2.d
                val shouldRender = (num and 17) != 16
                val composerImpl = composer as u_2
                if (composerImpl.P(num and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.common.forms.FormDateTimeField.<anonymous> (View.kt:542)")
                    }
                    // A null stored date falls back to the current time, so the picker always gets
                    // a Date.
                    val date = dateState.value as Date? ?: Date()
                    // The date callback is rebuilt when i reports a different dateTimeField, or
                    // when the slot still holds the initial marker.
                    val dateInputsChanged = composerImpl.i(dateTimeField) or composerImpl.g(null)
                    var onDateChange = composerImpl.M()
                    if (dateInputsChanged || onDateChange === NoInspectionComposer2) {
                        onDateChange = DateChangeActions(dateTimeField, 28)
                        composerImpl.k0(onDateChange)
                    }
                    DateTimePickers.datePicker(date, true, fontFamily, localDateFormat, onDateChange as Function1<*, *>, composerImpl, 390, 0)
                    // Dimens.pickerSpacing sets the gap between the date picker and the time
                    // picker.
                    val spacing = Dimens.pickerSpacing
                    i0.e_2.d(androidx.compose.foundation.layout.c_2.r(a2.p_2.a, spacing), composerImpl)
                    // The time is read from dateState again rather than reusing date, with the
                    // same fallback to the current time.
                    val time = dateState.value as Date? ?: Date()
                    val timeInputsChanged = composerImpl.i(dateTimeField) or composerImpl.g(null)
                    var onTimeChange = composerImpl.M()
                    if (timeInputsChanged || onTimeChange === NoInspectionComposer2) {
                        onTimeChange = TimeChangeActions(dateTimeField, 1)
                        composerImpl.k0(onTimeChange)
                    }
                    // The time picker formats with the second DateFormat, so the date and the time
                    // can use different patterns.
                    DateTimePickers.timePicker(time, fontFamily, localDateFormat2, onTimeChange as Function1<*, *>, composerImpl, 6)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return n0_2.a
            }
        }
    }
}
