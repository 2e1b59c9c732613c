/*
 * Sets options on a NavOptionsBuilder passed in as Any and returns Unit: state restoration is
 * turned off, and only when enabled is true does navigation pop up to the trackerUiModule route
 * while saving state.
 */
package app.dispatch5

import androidx.navigation.NavOptionsBuilder

class ConditionalNavigationAction(
    val enabled: Boolean,
    val host: NavigationManager
) : Function1<Any, Any> {

    override fun invoke(target: Any): Any {
        val marker = Unit
        (target as NavOptionsBuilder).apply {
            restoreState = false
            if (enabled) {
                popUpTo(host.homeUiModule.trackerUiModule.route(marker)) {
                    saveState = true
                }
            }
        }
        return marker
    }
}
