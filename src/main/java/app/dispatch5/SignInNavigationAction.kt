/*
 * Sets pop-up behaviour on a NavOptionsBuilder according to caseId and returns Unit in every
 * branch. A target of another type makes the cast throw.
 */
package app.dispatch5

import androidx.navigation.NavOptionsBuilder
import com.norsarix.feature.signin.api.SignInNavArgument

class SignInNavigationAction(
    val host: NavigationManager,
    val caseId: Int
) : Function1<Any, Any> {

    override fun invoke(target: Any): Any {
        val marker: Any
        val navOptions = target as NavOptionsBuilder
        when (caseId) {
            // Case 0 removes the tracker entry itself, turns off restoreState and, unlike the
            // other cases, leaves single-top unset.
            0 -> {
                marker = Unit
                navOptions.apply {
                    restoreState = false
                    popUpTo(host.homeUiModule.trackerRoute(marker)) {
                        inclusive = true
                        saveState = false
                    }
                }
            }

            // Case 1 pops inclusively to the root resolved from resumeTimerModule.
            1 -> {
                marker = Unit
                navOptions.apply {
                    launchSingleTop = true
                    popUpTo(host.resumeTimerModule.resolveRoot(marker)) {
                        inclusive = true
                        saveState = false
                    }
                }
            }

            else -> {
                // The default case keeps the sign-in entry, since it is not inclusive, and
                // discards the state of the entries above it.
                marker = Unit
                navOptions.apply {
                    launchSingleTop = true
                    popUpTo(SignInNavArgument) {
                        saveState = false
                    }
                }
            }
        }

        return marker
    }
}
