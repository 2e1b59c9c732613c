/*
 * Resolvable error for disabled notifications. It supplies a Compose title and button text from
 * string resources, and opens the app's notification settings screen as the resolution.
 */
package app.sync

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.view.l_2
import com.obleza.Norsarix.R

class NotificationException : ResolvableFeatureException() {
    @Composable
    override fun errorTitle(): String {
        return stringResource(R.string.permissions_feature_notifications_disabled_error_title)
    }

    override fun openSettings(context: Context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is set because the context passed in may not be an Activity.
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // From API 26 the package is passed as Settings.EXTRA_APP_PACKAGE. Older versions
                // get the package name and uid as plain "app_package" and "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no activity handles the notification settings intent, the intent returned by
            // l_2.u(context) is started instead.
            context.startActivity(l_2.u(context))
        }
    }

    @Composable
    override fun resolveButtonText(): String {
        return stringResource(R.string.permissions_button_settings_text)
    }
}
