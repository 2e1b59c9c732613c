/*
 * When given an Activity, it either asks NavigationManager to request a feature that was not
 * granted, or resolves the checker's error if that error is a PermissionStatus. Either way it then
 * clears errorState to null, so the pending request is consumed after one call.
 */
package app.feature

import android.app.Activity
import app.sync.AvailabilityCheck
import app.sync.PermissionFeature
import app.sync.PermissionStatus
import kotlin.jvm.functions.Function1
import n1.WritableState
import app.dispatch5.NavigationManager
import app.dispatch5.OrgRouteBuilder

class FeatureRequestHandler(
    val featureGranted: Boolean,
    val navigator: OrgRouteBuilder,
    val feature: PermissionFeature,
    val errorState: WritableState,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val activity = p1 as Activity
        if (!featureGranted) {
            NavigationManager.requestFeature(navigator.host, feature)
        } else {
            // Only errors that can be resolved from an activity are handled here.
            val error = (feature.checker(activity) as AvailabilityCheck).error as? PermissionStatus
            error?.resolve(activity)
        }
        errorState.value = null
        return Unit
    }
}
