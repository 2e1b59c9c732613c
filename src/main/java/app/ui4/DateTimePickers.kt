/*
 * Shows a date or time as formatted text in a styled, clickable field, and opens a Material date
 * or time dialog on tap, hosted in the activity's support fragment manager. On confirm, the picked
 * value is merged back into the original: the date picker keeps the original local time of day,
 * and the Date time picker keeps the original day. The date path converts to UTC day selections on
 * the way in and back to the system zone on the way out. Min and max bounds exist only on
 * showDatePickerDialog; the composables pass none.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.DateFormat
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import modifiers.styled
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.ThemeDefaults

@Composable
fun DatePicker(date: Date, useLocalTime: Boolean = false, activity: FragmentActivity, dateFormatter: DateFormat, onSelected: (Date) -> Unit) {
    Box(
        modifier = Modifier
            .padding(vertical = Dimens.fieldMargin)
            .styled(ThemeDefaults.fieldStyle)
            .clickable { showDatePickerDialog(date, activity, useLocalTime = useLocalTime, onSelected = onSelected) }
            .padding(vertical = Dimens.contentPadding)
    ) {
        val s = dateFormatter.format(date)
        BasicText(text = s, modifier = Modifier.align(Alignment.CenterStart), style = LocalTypography.current.regular)
    }
}

@Composable
fun TimeOfDatePicker(date: Date, activity: FragmentActivity, timeFormatter: DateFormat, onSelected: (Date) -> Unit) {
    Box(
        modifier = Modifier
            .padding(vertical = Dimens.fieldMargin)
            .styled(ThemeDefaults.fieldStyle)
            .clickable { showTimePickerDialog(date, activity, onSelected = onSelected) }
            .padding(vertical = Dimens.contentPadding)
    ) {
        val s = timeFormatter.format(date)
        BasicText(text = s, modifier = Modifier.align(Alignment.CenterStart), style = LocalTypography.current.regular)
    }
}

@Composable
fun TimePicker(time: LocalTime, activity: FragmentActivity, formatter: DateTimeFormatter, onSelected: (LocalTime) -> Unit) {
    Box(
        modifier = Modifier
            .padding(vertical = Dimens.fieldMargin)
            .styled(ThemeDefaults.fieldStyle)
            .clickable { showTimePickerDialog(time, activity, onSelected = onSelected) }
            .padding(vertical = Dimens.contentPadding)
    ) {
        val s = time.format(formatter)
        BasicText(text = s, modifier = Modifier.align(Alignment.CenterStart), style = LocalTypography.current.regular)
    }
}

fun showDatePickerDialog(
    date: Date, activity: FragmentActivity, minDate: Date? = null, maxDate: Date? = null,
    useLocalTime: Boolean = false, onSelected: (Date) -> Unit
) {
    // Captured before the dialog opens so the listener can put this time of day back onto
    // whichever day is chosen.
    val localTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
    // The date picker works with UTC based selections
    val epochMilli = if (useLocalTime)
        // With useLocalTime, the local calendar day becomes UTC midnight, so 01:30 local in UTC+2
        // still selects that local day rather than the previous UTC day. The else branch passes
        // the instant unchanged, so the picker shows its UTC day.
        Date(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    else
        Date(date.toInstant().atZone(ZoneOffset.UTC).toInstant().toEpochMilli())

    val dialog = MaterialDatePicker.Builder.datePicker()

    // Collects optional bounds; CompositeDateValidator.allOf accepts a day only if every validator
    // in the list accepts it.
    val dateValidators: MutableList<CalendarConstraints.DateValidator> = mutableListOf()
    minDate?.let {
        dateValidators.add(DateValidatorPointForward.from(minDate.time))
    }
    maxDate?.let {
        dateValidators.add(DateValidatorPointBackward.before(maxDate.time))
    }
    // Constraints are attached only when a bound was given, so with neither bound every day is
    // selectable.
    if (dateValidators.isNotEmpty()) {
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(CompositeDateValidator.allOf(dateValidators))
        dialog.setCalendarConstraints(constraintsBuilder.build())
    }

    // Seeds the selection with the UTC-based millis computed above.
    val picker = dialog.setSelection(epochMilli.time).build()
    picker.show(activity.supportFragmentManager, "date_picker_dialog")

    picker.addOnPositiveButtonClickListener {
        val newDate = Date(it)
        // The selection is read as a UTC day, combined with the saved local time, and converted in
        // the system zone, so a UTC-midnight selection yields that day at the original hour and
        // minute.
        val newDateTime = Date(
            Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                .atTime(localTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        )
        // The chosen day is returned with the original local time of day restored.
        onSelected(newDateTime)
    }
}

/**
 * Seeds hour and minute from the date in the system zone. Calendar.getInstance uses the default
 * zone too, so the fields it overwrites match what was shown, while the day, seconds and
 * milliseconds come from the original date.
 */
private fun showTimePickerDialog(date: Date, activity: FragmentActivity, onSelected: (Date) -> Unit) {
    val localTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
    val picker =
        MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(localTime.hour)
            .setMinute(localTime.minute)
            .build()
    picker.show(activity.supportFragmentManager, "time_picker_dialog")
    picker.addOnPositiveButtonClickListener {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
        calendar.set(Calendar.MINUTE, picker.minute)
        onSelected(calendar.time)
    }
}

/**
 * Rebuilds the LocalTime from the picked hour and minute, so any seconds or nanoseconds in the
 * input are dropped and become zero.
 */
private fun showTimePickerDialog(time: LocalTime, activity: FragmentActivity, onSelected: (LocalTime) -> Unit) {
    val picker =
        MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(time.hour)
            .setMinute(time.minute)
            .build()
    picker.show(activity.supportFragmentManager, "time_picker_dialog")
    picker.addOnPositiveButtonClickListener {
        val newTime = LocalTime.of(picker.hour, picker.minute, 0)
        onSelected(newTime)
    }
}
