/*
 * Carries a numeric value, its display text and text and background colours, and can be stored
 * through kotlinx serialization or as an Android Parcelable. Colours are kept wrapped so both
 * mechanisms can carry them, and a second constructor accepts plain Compose colours and wraps
 * them.
 */
package activity3

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.Serializable

@Serializable
data class ActivityViewData(
    val value: Float,
    val formattedValue: String,
    val textColorWrapped: WrappedSerializableColor,
    val bgColorWrapped: WrappedSerializableColor,
) : Parcelable {
    /**
     * Lets callers pass Compose Color values directly, and wraps each one before calling the
     * primary constructor.
     */
    constructor(
        value: Float,
        formattedValue: String,
        textColor: Color,
        bgColor: Color,
    ) : this(
        value,
        formattedValue,
        WrappedSerializableColor(textColor),
        WrappedSerializableColor(bgColor)
    )

    override fun describeContents() = 0

    /**
     * Fields must be written in the same order createFromParcel reads them: float, string, text
     * colour, then background colour.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(value)
        dest.writeString(formattedValue)
        dest.writeParcelable(this.textColorWrapped, flags)
        dest.writeParcelable(this.bgColorWrapped, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityViewData> {
            // The non-null assertions throw if the string or a colour was written as null.
            override fun createFromParcel(parcel: Parcel) = ActivityViewData(
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readParcelable<WrappedSerializableColor>(WrappedSerializableColor::class.java.classLoader)!!,
                parcel.readParcelable<WrappedSerializableColor>(WrappedSerializableColor::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ActivityViewData>(size)
        }
    }
}
