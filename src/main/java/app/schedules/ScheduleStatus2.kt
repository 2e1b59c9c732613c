/*
 * Describes a schedule status as display text, a wrapped colour and a status type, and supports
 * both kotlinx.serialization and Android Parcels. The type is parcelled by its enum name and
 * looked up again on read. Renaming an enum constant therefore breaks the reading of any parcel
 * that still carries the old name.
 */
package app.schedules

import android.os.Parcel
import android.os.Parcelable
import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleStatus2(
    val formatted: String,
    val colorWrapped: WrappedSerializableColor,
    val type: ScheduleStatusType = ScheduleStatusType.UNKNOWN
) : Parcelable
{
    // Reads the text, colour and type name in the same order that writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(WrappedSerializableColor::class.java.classLoader)!!,
        ScheduleStatusType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formatted)
        dest.writeParcelable(colorWrapped, flags)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ScheduleStatus(formatted=$formatted, colorWrapped=$colorWrapped, type=$type)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleStatus2> = object : Parcelable.Creator<ScheduleStatus2> {
            override fun createFromParcel(parcel: Parcel): ScheduleStatus2 = ScheduleStatus2(parcel)

            override fun newArray(size: Int): Array<ScheduleStatus2?> = arrayOfNulls(size)
        }
    }
}
