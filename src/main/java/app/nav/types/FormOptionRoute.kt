/*
 * Registers the form option destination in a navigation graph under the FormOptionRequestArgument
 * route class. The argument types are mapped to custom nav types, so a list of FormFieldValue and
 * an optional single FormFieldValue can travel with the route. The screen is built as a
 * WidgetCallback from the given modifier and handler.
 */
package app.nav.types

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.form2.FormFieldValue
import app.nav.NavController
import app.nav.NavHandler
import app.nav.ScheduleRouteProvider
import app.feature.KindValueHolder
import app.items.WidgetCallback
import app.routes.composableRoute
import com.obleza.android.feature.selector.option.FormOptionRequestArgument
import kotlin.reflect.typeOf

class FormOptionRoute : ScheduleRouteProvider {
    override fun NavGraphBuilder.registerDestination(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        animate: Boolean
    ) {

        // The cast throws ClassCastException when navHandler is not a KindValueHolder, so this
        // route requires such a handler.
        val handler = (navHandler as KindValueHolder)

        composableRoute(
            containerType = this,
            routePath = FormOptionRequestArgument::class,
            routeArgs = mapOf(
                typeOf<List<FormFieldValue>>() to ListNavType(isNullableAllowed = false),
                typeOf<FormFieldValue?>() to ObjectNavType(isNullableAllowed = true)
            ),
            deepLinks = emptyList(),
            factory = {
                WidgetCallback(modifier, handler)
            }
        )
    }
}
