/*
 * Provides the invite member feature as a navigation module. addGraph registers the
 * InviteMemberRoot destination in the host graph, as a bottom sheet when showClose is true and as
 * a plain composable otherwise. Either wrapper calls content, which builds its own nested NavHost
 * whose graph holds the form screen and the option selector screen. The controller created in
 * content is the one that the form and selector handlers navigate on.
 */
package invite.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.obleza.feature.invite.api.InviteMemberRoot
import navigation.FeatureModule
import navigation.NavController
import navigation.NavHandler
import routing.rememberAppNavController
import app.nav.types.FormOptionRoute
import kotlin.reflect.KType

class InviteMemberModule(
    val formOptionSelectorUiModule: FormOptionRoute
) : FeatureModule {

    @Composable
    fun content(modifier: Modifier, navHandler: FormNavHandler, showClose: Boolean) {
        // A separate controller for the nested graph, so moving between the form and the selector
        // happens on this controller rather than the outer one.
        val formState = rememberNavController()
        val navController = rememberAppNavController(formState)
        // Remembering the builder keeps the same graph lambda across recompositions until any of
        // these inputs changes.
        val content: (NavGraphBuilder) -> Unit = remember(
            this,
            modifier,
            navHandler,
            showClose,
            formState,
            navController
        ) {
            InviteNavGraph(
                module = this,
                navController = navController,
                modifier = modifier,
                showClose = showClose,
                navHandler = navHandler,
                formState = formState
            )
        }
        // The nested graph opens on the "form" destination that InviteNavGraph registers.
        NavHost(
            navController = formState,
            startDestination = "form",
            modifier = modifier,
            builder = content
        )
    }

    override fun NavGraphBuilder.addGraph(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        showClose: Boolean
    ) {
        // The cast throws ClassCastException if the handler passed in is not a FormNavHandler.
        val formNavHandler = navHandler as FormNavHandler
        val transitionState: Map<KType, NavType<*>> = emptyMap()
        // A closable invite flow is shown as a bottom sheet, otherwise as a full screen destination.
        when {
            showClose -> {
                val bottomSheetContent = BottomSheetContent(this@InviteMemberModule, modifier, formNavHandler, showClose)
                io.sentry.config.b_2.i(this, InviteMemberRoot::class, transitionState) { entry ->
                    bottomSheetContent(entry)
                }
            }

            else -> {
                val widgetCallback = WidgetCallback(this@InviteMemberModule, modifier, formNavHandler, showClose)
                composable<InviteMemberRoot>(transitionState, emptyList()) { entry ->
                    widgetCallback(this, entry)
                }
            }
        }
    }
}
