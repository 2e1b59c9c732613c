/*
 * Picks one of four behaviours by caseId. The three option cases cast target to NavOptionsBuilder
 * and return Unit. Case 1 ignores target and returns a DisposableHandle.
 */
package app.dispatch5

import androidx.navigation.NavOptionsBuilder
import com.norsarix.feature.signin.api.SignInNavArgument
import app.actions.DisposableHandle

class RouteNavigationAction(
    val host: NavigationManager,
    val caseId: Int
) : Function1<Any, Any> {

    override fun invoke(target: Any): Any {
        val caseValue: Any = when (caseId) {
            // Case 0 pops to the tracker route and keeps that entry, saving popped state without
            // restoring any.
            0 -> {
                val hostRef = host
                (target as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    restoreState = false
                    popUpTo(hostRef.homeUiModule.trackerRoute(Unit)) {
                        saveState = true
                    }
                }
                Unit
            }

            // The listener is registered only while no bottom sheet is visible. The handle is
            // built from host and listener and returned whether or not registration happened.
            1 -> {
                val hostRef = host
                val listener = DestinationChangeListener(hostRef)
                if (!hostRef.isBottomSheetVisible()) {
                    hostRef.navHostController.addOnDestinationChangedListener(listener)
                }
                DisposableHandle(1, hostRef, listener)
            }

            // Case 2 removes the sign-in entry itself, with everything above it, and saves no
            // state.
            2 -> {
                (target as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(SignInNavArgument) {
                        inclusive = true
                        saveState = false
                    }
                }
                Unit
            }

            else -> {
                // Any other caseId pops inclusively to the root resolved from
                // activitiesUiModuleApi.
                val hostRef = host
                (target as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(hostRef.activitiesUiModuleApi.resolveRoot(Unit)) {
                        inclusive = true
                        saveState = false
                    }
                }
                Unit
            }
        }

        return caseValue
    }
}
