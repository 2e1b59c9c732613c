/*
 * Lays out a date picker, then i0.e_2.d with a modifier built from Dimens.itemSpacing, then a time
 * picker. Both pickers start from valueState's Date. Each picker's callback is read with M() and
 * stored again with k0 only when i(viewModel) or g(null) reports true, or when the stored value is
 * the empty marker. Dates reach viewModel through DateCallback, and times reach it through
 * DateLambdas with code 23.
 */
package app.forms2

import datetime.DateLambdas
import app.form2.DateEditor
import i0.w1_2
import n1.e3_2
import app.ui4.DateTimePickers
import app.theme.Dimens
import java.text.DateFormat
import java.util.Date

class DateTimeFieldContent(
    val fragmentManager: androidx.fragment.app.o0_2,
    val dateFormat: DateFormat,
    val viewModel: DateEditor,
    val timeFormat: DateFormat,
    val valueState: e3_2
) : Function3<w1_2, n1.p_2, Int, Unit> {
    override fun invoke(scope: w1_2, composer: n1.p_2, p2: Int) {
        val empty = n1.o_2.d
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(p2 and 1, (p2 and 0x11) != 16)) {
            if (n1.v_2.f()) n1.v_2.i("com.acme.android.common.forms.FormDateTimeField.<anonymous> (View.kt:511)")

            // A null value falls back to a new Date(), so the picker opens on the current moment.
            val selectedDate = (valueState.value as Date?) ?: Date()
            var onDateSelected = composerImpl.M()
            // Because this uses or instead of ||, g(null) is still called when i(viewModel) is
            // already true.
            if ((composerImpl.i(viewModel) or composerImpl.g(null)) || onDateSelected === empty) {
                onDateSelected = DateCallback(viewModel, 0)
                composerImpl.k0(onDateSelected)
            }
            DateTimePickers.datePicker(
                selectedDate,
                true,
                fragmentManager,
                dateFormat,
                onDateSelected as Function1<*, *>,
                composerImpl,
                390,
                0
            )
            i0.e_2.d(
                androidx.compose.foundation.layout.c_2.r(a2.p_2.a, Dimens.itemSpacing),
                composerImpl
            )
            // The value is read again instead of reusing selectedDate, so when it is null this
            // picker gets its own Date().
            val selectedTime = (valueState.value as Date?) ?: Date()
            var onTimeSelected = composerImpl.M()
            if ((composerImpl.i(viewModel) or composerImpl.g(null)) || onTimeSelected === empty) {
                onTimeSelected = DateLambdas(viewModel, 23)
                composerImpl.k0(onTimeSelected)
            }
            DateTimePickers.timePicker(
                selectedTime,
                fragmentManager,
                timeFormat,
                onTimeSelected as Function1<*, *>,
                composerImpl,
                6
            )

            if (n1.v_2.f()) n1.v_2.h()
        } else composerImpl.S()
    }
}
