/*
 * Passes the hour and minute shown by a MaterialTimePicker to a callback as a LocalTime, with
 * seconds at zero.
 */
package app.ui4

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalTime

internal class LocalTimeClickListener(
    private val callback: Function1<LocalTime, Unit>,
    private val timePicker: MaterialTimePicker
) : View.OnClickListener {
    override fun onClick(v: View) {
        val localTime = LocalTime.of(
            timePicker.hour,
            timePicker.minute
        )

        callback.invoke(localTime)
    }
}
