/*
 * Decides whether an intent carries a supported notification deep link by checking the URI's
 * scheme, host and path.
 */
package app.status2

import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class NotificationActionHandler @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) {

    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    private val allowedPaths =
        listOf("/dashboard", "/task", "/timer", "/schedule", "/reports")

    /**
     * Takes the URI from the intent data when the action is the open-notification action,
     * otherwise parses the hs_action string extra; an intent with neither yields false.
     */
    fun isSupportedDeepLink(intent: Intent): Boolean {
        var uri: Uri? = null

        if (intent.action == "com.norsarix.action.OPEN_NOTIFICATION") {
            uri = intent.data
        } else if (intent.hasExtra("hs_action")) {
            uri = Uri.parse(intent.getStringExtra("hs_action"))
        }

        return uri != null &&
                uri.scheme == "x-norsarix" &&
                uri.host == "open" &&
                allowedPaths.contains(uri.path)
    }
}
