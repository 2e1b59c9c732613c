/*
 * Carries a notification's text, an alert flag that defaults to true, and an optional action Uri.
 */
package app.refresh

import android.net.Uri

data class RemoteNotificationData(
    val title: String?,
    val message: String,
    val isAlert: Boolean = true,
    val actionUri: Uri?
)
