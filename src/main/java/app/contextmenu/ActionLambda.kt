/*
 * Packs several unrelated callbacks into one function object: the integer kind picks the branch,
 * payload holds the captured value, and the invoke argument supplies the value from the call site.
 * Each branch casts both values to the types it expects, so a mismatched kind and payload pairing
 * fails with a ClassCastException at invoke time. Kind 0 paints a drawable, 1 builds a provider
 * object, 2 forwards route arguments, 3 configures navigation options, and every other kind
 * launches a coroutine.
 */
package app.contextmenu

import app.actions.SelectorsViewModel
import app.ui.lambdas.OnEntryEffect
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.ui3.ProvidersFactory
import gr.CoroutineScope
import gr.launch
import app.imageutil.hierarchy
import x6.BackStackEntry
import x6.NavOptionsBuilder
import y0.MenuContent
import y6.Destination
import app.zenvilio.ModuleNavigator
import app.map.DashboardViewModel
import z.RouteArgs
import schedule.view.SchedulePresenter

class ActionLambda(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 4 falls into the else branch, so an unrecognised kind behaves like
        // kind 5 instead of failing.
        when (kind) {
            0 -> {
                val drawable = payload as Drawable
                val drawScope = p1 as DrawScope
                val canvas = drawScope.drawContext.canvas
                // The drawable is sized to the whole draw area before drawing. For a 120.7 by 48.2
                // draw scope the bounds become 0, 0, 120, 48, because toInt truncates.
                drawable.setBounds(
                    0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt()
                )
                val nativeCanvas = canvas.nativeCanvas
                drawable.draw(nativeCanvas)
                return Unit
            }

            1 -> {
                val menuContent = payload as MenuContent
                return ProvidersFactory(menuContent, 4)
            }

            2 -> {
                // The function payload may be null. In that case the branch still reads the
                // destination and then returns null.
                val function = payload as Function1<RouteArgs<*>, Any?>?
                val scope = p1 as RouteArgs<*>
                val destination = (scope.state() as BackStackEntry).destination as Destination
                for (ancestor in destination.hierarchy()) {
                }
                return function?.invoke(scope)
            }

            3 -> {
                val navigator = payload as ModuleNavigator
                val options = p1 as NavOptionsBuilder
                // Single-top together with an inclusive popUpTo on the root route clears back to
                // and including that route, so no duplicate copy of it is stacked.
                options.launchSingleTop = true
                val module = navigator.createOrganizationUiModule
                val route = module.getRoot(Unit)
                options.popUpTo(route) {
                    inclusive = true
                }
                return Unit
            }

            4 -> {
                val viewModel = payload as DashboardViewModel
                val scope = p1 as CoroutineScope
                scope.launch(
                    block = OnEntryEffect(
                        16,
                        viewModel,
                        null
                    )
                )
                return Unit
            }

            else -> {
                val presenter = payload as SchedulePresenter
                val scope = p1 as CoroutineScope
                scope.launch(
                    block = SelectorsViewModel(
                        26,
                        presenter,
                        null
                    )
                )
                return Unit
            }
        }

    }
}
