/*
 * Holds a base colour and a text colour, and lets the pair travel both through
 * kotlinx.serialization and through Android Parcels. The Parcel constructor and writeToParcel make
 * one round trip: the two colours are read back in the order they were written.
 */
package app.schedules

import android.os.Parcel
import android.os.Parcelable
import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.Serializable

@Serializable
data class ColorScheme2(
    val baseWrappedColor: WrappedSerializableColor,
    val textWrappedColor: WrappedSerializableColor
) : Parcelable
{
    // Reads the base colour, then the text colour, which matches writeToParcel; the non-null
    // assertion throws if the parcel holds null in either slot.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(WrappedSerializableColor::class.java.classLoader)!!,
        parcel.readParcelable(WrappedSerializableColor::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(baseWrappedColor, flags)
        dest.writeParcelable(textWrappedColor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The label leaves out the 2 suffix, so log output reads ColorScheme.
        return "ColorScheme(baseWrappedColor=$baseWrappedColor, textWrappedColor=$textWrappedColor)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorScheme2> = object : Parcelable.Creator<ColorScheme2> {
            // Android finds this static CREATOR field by name when it rebuilds instances from a
            // Parcel.
            override fun createFromParcel(parcel: Parcel): ColorScheme2 = ColorScheme2(parcel)

            override fun newArray(size: Int): Array<ColorScheme2?> = arrayOfNulls(size)
        }
    }
}
