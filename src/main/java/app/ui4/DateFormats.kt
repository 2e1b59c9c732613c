/*
 * Builds a fixed set of date and time formatters once from a Context, so callers can reuse them
 * instead of creating new ones each time. The two custom formats take their patterns from string
 * resources and their locale from the context's configuration. The medium and short formats come
 * from DateFormat factories, which use the JVM default locale.
 */
package app.ui4

import android.content.Context
import android.os.Build
import com.obleza.Norsarix.R
import java.text.DateFormat
import java.text.SimpleDateFormat

internal class DateFormats(context: Context) {

    val mediumDateFormat: DateFormat
    val customMediumDateFormat: SimpleDateFormat
    val customFullDateFormat: SimpleDateFormat
    val shortDateFormat: DateFormat
    val shortTimeFormat: DateFormat
    val shortDateTimeFormat: DateFormat

    init {
        val customMediumDateFormatPattern =
            context.getString(R.string.custom_medium_date_format)
        val customFullDateFormatPattern =
            context.getString(R.string.custom_full_date_format)

        mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // From API 24 the configuration holds a locale list and its first entry is used; older
        // versions read the single locale field, so both branches pick the primary locale.
        customMediumDateFormat = if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat(
                customMediumDateFormatPattern,
                context.resources.configuration.locales[0]
            )
        } else {
            SimpleDateFormat(
                customMediumDateFormatPattern, context.resources.configuration.locale
            )
        }

        customFullDateFormat = if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat(
                customFullDateFormatPattern,
                context.resources.configuration.locales[0]
            )
        } else {
            SimpleDateFormat(
                customFullDateFormatPattern, context.resources.configuration.locale
            )
        }

        shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        shortTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        shortDateTimeFormat =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    }

}
