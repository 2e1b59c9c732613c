/*
 * Performs one of four actions chosen by kind, casting the three untyped constructor values to
 * what that branch needs. Kind 0 opens a time picker and kind 1 decodes a value; kind 2 and the
 * remaining kinds run actions. Only kind 1 returns something other than Unit.
 */
package app.ui4

import android.content.Context
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.internal.TaggedDecoder
import app.compose.screens.ClientInfo
import app.map.ui.State

internal class DispatchAction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val initialTime = first as Date
                val fragmentHost = second as androidx.fragment.app.o0_2
                val callback = third as Function1<Date, Unit>
                // The calendar uses the default time zone and keeps the date, seconds and
                // milliseconds of initialTime; a confirmed pick replaces only the hour and minute.
                val calendar = Calendar.getInstance().apply {
                    time = initialTime
                }

                val timePicker = MaterialTimePicker.Builder()
                    .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                    .setMinute(calendar.get(Calendar.MINUTE))
                    .build()
                timePicker.show(fragmentHost.p(), "time_picker_dialog")
                val clickListener = TimePickerClickListener(calendar, timePicker, callback)
                timePicker.addOnPositiveButtonClickListener(clickListener)
                Unit
            }
            1 -> {
                val decoder = first as TaggedDecoder<*>
                val deserializer = second as DeserializationStrategy<*>
                decoder.decodeSerializableValue(deserializer)
            }
            2 -> {
                // The three calls run in this order: c0.h1_2.f first, then the given function,
                // then the member sorting action.
                c0.h1_2.f(first as f2.k_2)
                (second as Function0<*>).invoke()
                (third as State).memberSortingState.action()
                Unit
            }
            else -> {
                (first as ClientInfo).onAction(second as String, third as Context)
                Unit
            }
        }
    }
}
