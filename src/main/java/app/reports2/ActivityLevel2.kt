/*
 * Carries an activity level's numeric value, wrapped color, preformatted text and type. It crosses
 * Parcels through @Parcelize and kotlinx serialization through ActivityLevelSerializer, and it
 * converts lazily to the core activity level.
 */
package app.reports2

import android.os.Parcelable
import com.norsarix.utils.WrappedSerializableColor
import java.text.NumberFormat
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * See [com.obleza.norsarix.core.ActivityLevel]
 */
@Parcelize
@Serializable(with = ActivityLevelSerializer::class)
data class ActivityLevel2(
    val value: Float,

    /** Wrapped color value */
    val colorWrapped: WrappedSerializableColor,

    val formatted: String,

    val type: ActivityType,
) : Parcelable {

    /**
     * Built on first read and cached, so repeated reads reuse one core object.
     */
    val formatLazy by lazy {
        ComputeFormatAndValueHolders.toCoreActivityLevel(value, colorWrapped.color, formatted, type)
    }

    override fun toString(): String {
        return "ActivityLevel(value=$value, colorWrapped=$colorWrapped, formatted=$formatted, type=$type)"
    }

    companion object {
        @JvmField
        val percentFormat: NumberFormat = NumberFormat.getPercentInstance().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }
    }
}
