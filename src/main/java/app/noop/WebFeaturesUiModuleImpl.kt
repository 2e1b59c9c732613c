/*
 * Registers a bottom-sheet destination for the WebFeaturesRoot route. The sheet shows the web
 * features screen, and navigation actions from that screen's view model are passed on to the
 * caller's ActionHandler.
 */
package app.noop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.feature.AppNavController
import app.feature.FeatureModule
import app.navigation.bottomSheet
import app.navigation3.NavigationActionEffect
import app.navigation4.ActionHandler
import app.ui2.InsetBottomSheetContent
import com.obleza.android.feature.web.features.api.WebFeaturesRoot
import web.features.WebFeaturesScreen
import web.features.WebFeaturesViewModel

class WebFeaturesUiModuleImpl : FeatureModule<ActionHandler> {

    override fun NavGraphBuilder.createGraph(
        modifier: Modifier,
        navHandler: ActionHandler,
        navController: AppNavController,
        canScroll: Boolean,
    ) {
        bottomSheet<WebFeaturesRoot> {
            InsetBottomSheetContent(
                leftInset = false,
            ) {
                BottomSheetContent(modifier, navHandler)
            }
        }
    }

    @Composable
    fun BottomSheetContent(
        modifier: Modifier,
        navHandler: ActionHandler,
    ) {
        // hiltViewModel scopes the view model to the current navigation back stack entry, so the
        // screen and the effect below share one instance while the sheet stays on the stack.
        val vm = hiltViewModel<WebFeaturesViewModel>()

        WebFeaturesScreen(modifier, vm)

        NavigationActionEffect(vm.stateHolder) { action ->
            navHandler.onAction(action)
        }
    }
}
