/*
 * Holds a tracking request with its click and dismiss handlers, feature and message string
 * resource; ActionInvoker kind 1 calls onRequestClick.
 */
package app.feature

import androidx.annotation.StringRes
import app.reports2.TrackingFeatureRequest
import app.sync.PermissionFeature
import app.ui.ToggleStateAction

data class ConsentFeatureState(
    val request: TrackingFeatureRequest,
    val onRequestClick: FeatureRequestHandler,
    val onDismiss: ToggleStateAction,
    val feature: PermissionFeature,
    @StringRes val message: Int = 2131886920,
)
