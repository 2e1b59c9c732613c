/*
 * Intent action string with optional data; the Uri constructor uses the open-notification action.
 */
package app.status2

import android.net.Uri

internal data class NotificationAction(
    val action: String,
    val data: Uri?,
) {
    constructor(uri: Uri) : this(action = "com.norsarix.action.OPEN_NOTIFICATION", data = uri)
}
