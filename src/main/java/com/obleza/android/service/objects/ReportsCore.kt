/*
 * Defines serializable report data shapes: members, their projects and tasks, money amounts and a
 * work summary, with Avatar shared by Member and MemberProject. Avatar alone is also Parcelable:
 * writeToParcel writes the color key, label and imageUrl in that order, and CREATOR reads them
 * back in the same order, so the two must change together.
 */
package com.obleza.android.service.objects

import android.os.Parcel
import android.os.Parcelable
import androidx.core.view.l_2
import app.reports2.ActivityLevel2
import app.reports2.ActivityLevelSerializer
import colors.AvatarColors
import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object ReportsCore {

    /**
     * The JSON key for the color is "accentColorWrapped" although the property is accentColor, and
     * a missing key gives AvatarColors.defaultColor.
     */
    @Serializable
    class Avatar(
        @SerialName("accentColorWrapped") val accentColor: WrappedSerializableColor = WrappedSerializableColor(AvatarColors.defaultColor),
        val label: String,
        val imageUrl: String? = null
    ): Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The color is parcelled as its key in AvatarColors.colorTable, which createFromParcel looks up
            dest.writeString(AvatarColors.colorTable.entries.firstOrNull { WrappedSerializableColor(it.value) == accentColor }?.key)
            dest.writeString(label)
            dest.writeString(imageUrl)
        }

        companion object CREATOR : Parcelable.Creator<Avatar> {
            override fun createFromParcel(source: Parcel): Avatar {
                val colorKey = source.readString()
                // A null key, written when accentColor matches no colorTable entry, falls back to
                // the default color instead of failing.
                val accentColor = if (colorKey != null) {
                    l_2.d0(AvatarColors.colorTable, colorKey)
                } else {
                    AvatarColors.defaultColor
                }
                return Avatar(
                    accentColor = WrappedSerializableColor(accentColor),
                    label = source.readString() ?: "",
                    imageUrl = source.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Avatar>(size)
        }
    }

    @Serializable
    class Member(
        val id: Long,
        val name: String,
        val avatar: Avatar,
        val online: Boolean? = null
    )

    @Serializable
    class MemberProject(
        val id: Long,
        val orgId: Long,
        val name: String,
        val avatar: Avatar
    )

    @Serializable
    class MemberTask(
        val id: Long,
        val projectId: Long,
        val summary: String
    )

    @Serializable
    class Monetary(val amount: Float, val symbol: String, val formatted: String)

    @Serializable
    class ReportWorkSummary(
        val workedSeconds: Long,
        @Serializable(with = ActivityLevelSerializer::class) val activityLevel: ActivityLevel2? = null,
        val pay: Monetary? = null,
        val billable: Monetary? = null,
    )
}
