/*
 * Records a span that was actually worked: a start instant, a stop instant and a duration in
 * seconds. It parcels them as two serialized Dates followed by a long.
 */
package app.schedules

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * durationSec is stored as given, and nothing recomputes it from start and stop or checks it
 * against them.
 */
data class ScheduleWorked2(
    val start: Date,
    val stop: Date,
    val durationSec: Long
) : Parcelable
{
    // The reads must follow the write order of start, stop, then duration; each cast to Date
    // throws if the slot holds some other type.
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(stop)
        dest.writeLong(durationSec)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ScheduleWorked(start=$start, stop=$stop, durationSec=$durationSec)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleWorked2> = object : Parcelable.Creator<ScheduleWorked2> {
            override fun createFromParcel(parcel: Parcel): ScheduleWorked2 = ScheduleWorked2(parcel)

            override fun newArray(size: Int): Array<ScheduleWorked2?> = arrayOfNulls(size)
        }
    }
}
