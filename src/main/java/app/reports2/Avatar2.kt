/*
 * Describes an avatar by accent color, label and optional image URL; it is serializable with
 * kotlinx and parcelled by hand. The displayed label is resolved lazily. The accent color crosses
 * a Parcel as text, which createFromParcel parses back into a Color.
 */
package app.reports2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.Serializable

/**
 * See [com.obleza.norsarix.core.Avatar]
 */
@Serializable
data class Avatar2(
    val accentColorWrapped: WrappedSerializableColor = WrappedSerializableColor(h2.s_2.j),

    val label: String,

    /** Optional image URL */
    val imageUrl: String? = null
) : Parcelable {

    /** Secondary constructor taking the accent [Color] directly */
    constructor(color: Color, label: String, imageUrl: String?) : this(WrappedSerializableColor(color), label, imageUrl)

    /**
     * Resolved once, on the first read of avatarLabel, then reused.
     */
    private val labelLazy by lazy {
        AvatarLabelResolver.resolve(label)
    }

    /** Resolved display label */
    val avatarLabel: String
        get() = labelLazy

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes color, label and imageUrl in that order, and createFromParcel reads them back in the
     * same order, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The accent color is written as a string
        dest.writeString(androidx.core.view.l_2.Y(accentColorWrapped.color))
        dest.writeString(label)
        dest.writeString(imageUrl)
    }

    override fun toString(): String {
        return "Avatar(accentColorWrapped=$accentColorWrapped, label=$label, imageUrl=$imageUrl)"
    }

    companion object CREATOR : Parcelable.Creator<Avatar2> {
        override fun createFromParcel(parcel: Parcel): Avatar2 {
            // parseColor throws IllegalArgumentException if the color text cannot be parsed.
            val color = Color(android.graphics.Color.parseColor(parcel.readString()))
            // A null label becomes an empty string, while a null imageUrl stays null.
            return Avatar2(color, parcel.readString().orEmpty(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Avatar2?> = arrayOfNulls(size)
    }
}
