/*
 * Parcelable in-app message: optional title, text, indefinite flag, optional details button.
 */
package app.status2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationMessage(
    val title: String?,
    val message: String,
    val isIndefinite: Boolean,
    val details: NotificationButton?

) : Parcelable
