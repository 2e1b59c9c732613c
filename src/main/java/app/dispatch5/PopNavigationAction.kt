/*
 * Applies one of three navigation option presets, chosen by caseId, to a target that is cast to
 * NavOptionsBuilder, so any other type throws. Every branch returns Unit.
 */
package app.dispatch5

import androidx.navigation.NavOptionsBuilder

class PopNavigationAction(
    val host: NavigationManager,
    val caseId: Int
) : Function1<Any, Any> {

    override fun invoke(target: Any): Any {
        val marker: Any
        val navOptions = target as NavOptionsBuilder
        // Case 0 keeps the tracker entry and saves the state of popped entries. Case 1 also
        // removes the tracker entry (inclusive) and discards that state.
        when (caseId) {
            0 -> {
                val hostRef = host
                marker = Unit
                navOptions.apply {
                    launchSingleTop = true
                    restoreState = false
                    popUpTo(hostRef.homeUiModule.trackerRoute(marker)) {
                        saveState = true
                    }
                }
            }

            1 -> {
                val hostRef = host
                marker = Unit
                val route = hostRef.homeUiModule.trackerRoute(marker)
                navOptions.apply {
                    popUpTo(route) {
                        inclusive = true
                        saveState = false
                    }
                    restoreState = false
                }
            }

            else -> {
                // Any other caseId pops the back stack right away, during this call, and only then
                // sets single-top on the options.
                host.navHostController.popBackStack()
                marker = Unit
                navOptions.apply {
                    launchSingleTop = true
                }
            }
        }

        return marker
    }
}
