/*
 * Writes the confirmed picker hour and minute into a shared Calendar and reports the result as a
 * Date.
 */
package app.ui4

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import java.util.Date

internal class TimePickerClickListener(
    private val calendar: Calendar,
    private val timePicker: MaterialTimePicker,
    private val callback: Function1<Date, Unit>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val hour = timePicker.hour
        // Only hour and minute change, so the calendar keeps its earlier date, seconds and
        // milliseconds, and each click edits the same calendar.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, timePicker.minute)
        val selectedTime = calendar.time
        callback.invoke(selectedTime)
    }
}
