/*
 * Holds a start instant and an end instant, and parcels each one as a serialized Date, start
 * first.
 */
package app.schedules

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Nothing here checks that start comes before end, so an empty or reversed range is accepted as
 * given.
 */
data class TimePointRange2(
    val start: Date,
    val end: Date
) : Parcelable
{
    // The casts to Date throw if a slot holds some other type, and the reads must stay in the
    // order that writeToParcel uses.
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TimePointRange(start=$start, end=$end)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimePointRange2> = object : Parcelable.Creator<TimePointRange2> {
            override fun createFromParcel(parcel: Parcel): TimePointRange2 = TimePointRange2(parcel)

            override fun newArray(size: Int): Array<TimePointRange2?> = arrayOfNulls(size)
        }
    }
}
