/*
 * Registers the permissions feature's two destinations on a navigation graph: a full composable
 * screen for PermissionsArgument and a bottom sheet for PermissionsRationaleArgument. Both
 * destinations reuse the same modifier and the handler, which is cast once to
 * PermissionsNavHandler.
 */
package app.features.model

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.callbacks.NavController
import app.callbacks.NavHandler
import app.callbacks.ScheduleRouteProvider
import app.handlers.PermissionsNavHandler
import com.obleza.android.shared.utils.bottomSheetWithInsets
import com.obleza.feature.permissions.api.PermissionsArgument
import com.obleza.feature.permissions.api.PermissionsRationaleArgument
import kotlin.reflect.typeOf

class PermissionsNavGraph : ScheduleRouteProvider {

    override fun NavGraphBuilder.createGraph(modifier: Modifier, navHandler: NavHandler, navController: NavController, flag: Boolean) {
        val permissionsNavHandler = navHandler as PermissionsNavHandler
        // This map tells navigation to encode any route property of type PermissionsRoute? through
        // SerializableNavType, constructed with nullable values disallowed.
        val typeMap = mapOf(
            typeOf<PermissionsRoute?>() to SerializableNavType(false))

        composable<PermissionsArgument>(typeMap = typeMap) {
            RouteContentLambda(0, modifier, permissionsNavHandler).Content(it)
        }

        bottomSheetWithInsets<PermissionsRationaleArgument> {
            DestinationContent(modifier, permissionsNavHandler, 0).Content(it)
        }
    }
}
