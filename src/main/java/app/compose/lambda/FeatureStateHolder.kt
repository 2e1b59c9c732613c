/*
 * Holds state values for one PermissionFeature. Two come from n1.b0_2.z seeded with an empty list
 * and a PermissionStatus, and three come from n1.b0_2.r with lambdas that receive this holder.
 * Each getter casts the current value, so a value of any other type throws ClassCastException.
 */
package app.compose.lambda

import app.shared.PermissionFlowLambda
import app.sync.PermissionFeature
import app.sync.PermissionStatus
import app.sync.PermissionUiState
import n1.i0_2
import n1.q1_2
import gr.d0_2

class FeatureStateHolder(val feature: PermissionFeature) {
    private val permissionsState: q1_2 = n1.b0_2.z(emptyList<Any?>())
    private val uiState: q1_2 = n1.b0_2.z(PermissionStatus(false, null, 5))
    private val profileState: i0_2 = n1.b0_2.r(ProfileHolderLambda(this, 0))
    private val permissionsResult: i0_2 = n1.b0_2.r(PermissionFlowLambda(this, 1))
    private val enabledState: i0_2 = n1.b0_2.r(EnabledFlagLambda(this, 0))
    /**
     * Only collectWithTracking adds entries here and removes them again.
     */
    private val pendingRequests: ArrayList<Any> = ArrayList()

    fun getUiState(): PermissionUiState {
        return uiState.value as PermissionUiState
    }

    fun getEnabled(): Boolean {
        return enabledState.value as Boolean
    }

    fun getPermissions(): qn.p_2 {
        return permissionsResult.value as qn.p_2
    }

    // Waits on a fresh deferred that stays listed as pending until it completes or fails
    suspend fun collectWithTracking(): Any? {
        val launcher = d0_2.b()
        pendingRequests.add(launcher)
        try {
            return launcher.q()
        } finally {
            // Runs whether q returns or throws, cancellation included, so the entry never outlives
            // the call.
            pendingRequests.remove(launcher)
        }
    }
}
