/*
 * Identifies an entry by a string and a string map, compared by value. writeToParcel writes the
 * string, then the map's entry count, then each key followed by its value. The count tells the
 * reading side how many pairs follow. CREATOR comes from an external factory.
 */
package app.bitmapcache

import android.os.Parcel
import android.os.Parcelable

internal data class ParcelableKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((key, value) in extras) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableKey> =
            androidx.fragment.app.b_2(2) as Parcelable.Creator<ParcelableKey>
    }
}
