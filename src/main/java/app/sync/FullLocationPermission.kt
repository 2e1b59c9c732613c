/*
 * Builds the two location permission steps once, when the companion is initialized, and exposes
 * Composable helpers for their instruction text. The basic step asks for coarse and fine location.
 * The background step asks for background location. Each step pairs its permission list with a
 * DialogStep: a title resource, a content lambda, and settings instructions. Those instructions
 * are the common items plus a location permission name, a text item and, on Android 12 and later,
 * a precise-location item. The text helpers pick an option label by API level and hand it, with a
 * string resource, to l_2.j0.
 */
package app.sync

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.view.l_2
import app.compose.ComposeLambda
import app.compose.lambda.LambdaDispatcher
import app.compose.lambda.LambdaHandler
import app.compose3.AnnotatedText
import app.ui.ContentLambda
import com.obleza.Norsarix.R

abstract class FullLocationPermission {

    companion object {
        /**
         * Assigned exactly once in the companion init below; there is no initializer at the
         * declaration.
         */
        @JvmField
        val basicStep: PermissionStep

        /**
         * Assigned in the companion init after basicStep; on API levels below Q its permission
         * list is empty.
         */
        @JvmField
        val backgroundStep: PermissionStep

        @JvmStatic
        val normalLocationContent: AnnotatedText
            @Composable get() {
                val context = LocalContext.current
                // On API 30 (R) and later the label comes from the platform, so it matches the
                // option shown in system settings. On Q it falls back to the allow_all_the_time
                // string, and below Q to the plain allow string.
                val value: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val packageManager = context.packageManager
                    packageManager.backgroundPermissionOptionLabel
                } else {
                    stringResource(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.permissions_settings_state_allow_all_the_time
                        else R.string.permissions_settings_state_allow
                    )
                }
                // The chosen label is passed as the argument with the step_select resource.
                return l_2.j0(R.string.permissions_settings_dialog_step_select, value)
            }

        @JvmStatic
        val backgroundLocationContent: AnnotatedText
            @Composable get() {
                val context = LocalContext.current
                val value: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val packageManager = context.packageManager
                    packageManager.backgroundPermissionOptionLabel
                } else {
                    stringResource(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.permissions_settings_state_allow_all_the_time
                        else R.string.permissions_settings_state_allow
                    )
                }
                // Builds the same text from the same resource and the same label choice as
                // normalLocationContent.
                return l_2.j0(R.string.permissions_settings_dialog_step_select, value)
            }

        @JvmStatic
        @Composable
        fun backgroundRationaleContent(results: Map<*, *>): AnnotatedText =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val packageManager = LocalContext.current.packageManager
                val value = packageManager.backgroundPermissionOptionLabel
                l_2.j0(R.string.permissions_feature_location_step_background_rationale, value)
            } else {
                l_2.j0(R.string.permissions_feature_location_step_background_rationale)
            }

        init {
            val fineLocationPermission = ACCESS_FINE_LOCATION
            val coarseLocationPermission = ACCESS_COARSE_LOCATION
            // Order is coarse, fine, then background. takeIf yields null on every level except API
            // 29 (Q), and filterNotNull drops it. So API 28 and API 31 give [coarse, fine], while
            // API 29 gives [coarse, fine, background].
            val regularPermissions = arrayOf(
                coarseLocationPermission,
                fineLocationPermission,
                ACCESS_BACKGROUND_LOCATION.takeIf { Build.VERSION.SDK_INT == Build.VERSION_CODES.Q }
            ).filterNotNull()
            val regularStep = DialogStep(
                R.string.permissions_feature_location_step_normal_title,
                ComposeLambda(5),
                SettingsSteps(SettingsItems.commonItems + buildList {
                    add(PermissionNameItem(R.string.permissions_settings_permission_name_location))
                    add(TextItem(ContentLambda(15)))
                    // The precise-location item is only added on API 31 (S) and later, where the
                    // system lets the user choose between approximate and precise location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        add(PreciseLocationItem())
                    }
                })
            )
            basicStep = PermissionStep(
                "location-basic",
                regularPermissions,
                regularStep
            )

            // listOfNotNull turns the null branch into an empty list. API 28 gets [] and API 29 or
            // later gets [background].
            val backgroundPermissions = listOfNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ACCESS_BACKGROUND_LOCATION
                } else {
                    null
                }
            )
            val backgroundStep2 = DialogStep(
                R.string.permissions_feature_location_step_background_title,
                LambdaDispatcher(6),
                SettingsSteps(SettingsItems.commonItems + buildList {
                    add(PermissionNameItem(R.string.permissions_settings_permission_name_location))
                    add(TextItem(LambdaHandler(14)))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        add(PreciseLocationItem())
                    }
                })
            )
            backgroundStep = PermissionStep(
                "location-background",
                backgroundPermissions,
                backgroundStep2
            )
        }
    }
}
