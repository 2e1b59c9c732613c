/*
 * Parcelable button pairing an intent with the string resource for its label.
 */
package app.status2

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
class NotificationButton(
    val intent: Intent,
    @field:StringRes val textResId: Int,
) : Parcelable
