/*
 * Wraps a Compose Color so ColorSerializer can serialize it and so it can travel in a Parcel.
 * writeToParcel writes one string, produced by l_2.Y from the color's packed ULong value, and
 * CREATOR rebuilds instances.
 */
package com.norsarix.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.core.view.l_2
import androidx.recyclerview.widget.b0_2
import app.core.ColorSerializer
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WrappedSerializableColor(
    @Serializable(with = ColorSerializer::class)
    val color: Color

): Parcelable {
    override fun describeContents() : Int {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(l_2.Y(this.color.value))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WrappedSerializableColor> = b0_2(4)
    }
}
