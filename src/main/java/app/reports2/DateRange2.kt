/*
 * Holds the start and end day of a report period as Date values, and can travel in a Parcel.
 */
package app.reports2

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateRange2(@JvmField val startDay: Date, @JvmField val endDay: Date) : Parcelable {
    override fun toString(): String {
        return "DateRange(startDay=$startDay, endDay=$endDay)"
    }
}
