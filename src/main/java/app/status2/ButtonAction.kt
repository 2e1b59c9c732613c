/*
 * One notification button: optional icon and label, action string, optional data URI.
 */
package app.status2

import android.net.Uri

data class ButtonAction(
    val icon: Int?,
    val text: String?,
    val action: String,
    val data: Uri?,
)
