/*
 * A label and value pair that editors show and select, serializable and passable through an
 * Android Parcel.
 */
package app.form2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FieldOption(val label: String, val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes label then value; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)

    }

    override fun toString() = "Value(label=$label, value=$value)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldOption> = object : Parcelable.Creator<FieldOption> {
            override fun createFromParcel(parcel: Parcel): FieldOption {
                // A null string read from the parcel throws here.
                return FieldOption(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FieldOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
