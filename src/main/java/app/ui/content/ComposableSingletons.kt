/*
 * Holds shared lambdas: composable icon slots, some tinted from LocalPalette, a no-op date-pair
 * callback, and a saver that stores a WeekCalendarState as a four-entry map. Only initWeekStart,
 * startOfWeek, internalStart and internalEnd go into that map, so any other calendar state is not
 * saved.
 */
package app.ui.content

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.painterResource
import calendar.WeekCalendarState
import app.theme.LocalPalette
import com.obleza.Norsarix.R
import java.util.Date

object ComposableSingletons {
    /**
     * sortIcon and backChevronIcon pass a null description, so accessibility services treat them
     * as decorative.
     */
    val sortIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_sort), null)
    }

    val backChevronIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_chevron_left_24), null
        )
    }

    val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_cancel),
            "clear icon",
            tint = LocalPalette.current.text
        )
    }

    val thumbnailRemoveIcon: @Composable () -> Unit = {
        Icon(
            tint = LocalPalette.current.border,
            painter = painterResource(R.drawable.ic_x),
            contentDescription = "thumbnail_x"
        )
    }

    val passwordIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_password), "",
            tint = LocalPalette.current.greyDarker
        )
    }

    /**
     * Accepts any two dates and does nothing, for callers that must pass a date handler.
     */
    val ignoreDates: (Date, Date) -> Unit = { _, _ -> }

    // Saves the calendar state as a map keyed by field name
    val saveWeekCalendarState: SaverScope.(WeekCalendarState) -> Any? = { value ->
        mapOf(
            "initWeekStart" to value.initWeekStart,
            "startOfWeek" to value.startOfWeek,
            "internalStart" to value.internalStart,
            "internalEnd" to value.internalEnd,
        )
    }
}
