/*
 * Exposes the developer feature as a navigation destination with a nested graph of its own.
 * addNavigation registers DeveloperRoot in the caller's graph, with content built from
 * ShortcutScreenContent around this entry and navHandler. Content creates a nav controller, passes
 * it through AuthMapper.inject, and builds a graph-builder lambda from this entry, navHandler and
 * both controllers. That lambda is rebuilt only when one of those inputs changes or nothing is
 * stored, and NavHost then starts the graph at "start".
 */
package developer.ui

import app.support.Modifier
import com.obleza.developer.api.DeveloperRoot
import app.util.AppHelper
import app.navigation.screens.ShortcutScreenContent
import ec.CustomEventsTracker
import ho.AuthMapper
import n1.Composer
import n1.ComposerImpl
import n1.ComposerKt
import n1.o_2
import app.dispatch5.PrivacyRouteBuilder
import app.imageutil.NavGraphBuilderKt
import app.imageutil.NavHostControllerKt
import qm.NavHostKt
import v1.ComposableLambdaImpl
import x6.NavGraphBuilder
import x6.Navigator
import ec.NavController as NavCtrl

class DeveloperEntry internal constructor(val developerDeps: AppHelper) : CustomEventsTracker<PrivacyRouteBuilder> {

    fun Content(
        modifier: Modifier,
        navHandler: PrivacyRouteBuilder,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.b0(1383997074)
        // Bit pairs are 4/2 for modifier, 32/16 for navHandler and 256/128 for this entry itself.
        // When nothing changed and changed is 0, dirty is 146, which matches dirty and 0x93 and
        // allows a skip.
        val dirty = changed or
            (if (composerImpl.g(modifier)) 4 else 2) or
            (if (composerImpl.g(navHandler)) 32 else 16) or
            (if (composerImpl.g(this)) 256 else 128)
        if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
            if (ComposerKt.f()) {
                ComposerKt.i("com.obleza.developer.api.DeveloperUiModule.Content (DeveloperUiModule.kt:48)")
            }
            val navController = NavHostControllerKt.rememberNavController(arrayOf<Navigator<*>>(), composerImpl)
            val appNavController = AuthMapper.inject(navController, composerImpl)
            // (dirty and 0x70) == 32 means navHandler changed, and (dirty and 0x380) == 256 means
            // this entry changed; either of these, or a different navController or
            // appNavController, forces a new graph builder.
            val invalid = ((dirty and 0x70) == 32) or
                composerImpl.i(navController) or
                ((dirty and 0x380) == 256) or
                composerImpl.i(appNavController)
            var rememberedValue = composerImpl.M()
            if (invalid || rememberedValue === o_2.d) {
                val graphBuilder = com.google.maps.android.compose.streetview.a_2(
                    this, appNavController, navHandler, navController, 1
                )
                composerImpl.k0(graphBuilder)
                rememberedValue = graphBuilder
            }
            // ((dirty shl 6) and 0x380) moves modifier's 4/2 bits to 256/128 because modifier is
            // NavHost's third argument; 0x30 is always added for the constant route argument.
            @Suppress("UNCHECKED_CAST")
            NavHostKt.NavHost(
                navController, "start", modifier, null, null, null, null, null,
                rememberedValue as (NavGraphBuilder) -> Unit, composerImpl, ((dirty shl 6) and 0x380) or 0x30
            )
            if (ComposerKt.f()) {
                ComposerKt.h()
            }
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = { nextComposer: Composer, _: Int ->
                Content(modifier, navHandler, nextComposer, changed or 1)
            }
        }
    }

    override fun NavGraphBuilder.addNavigation(
        modifier: Modifier,
        navHandler: PrivacyRouteBuilder,
        navController: NavCtrl,
        isStartDestination: Boolean
    ) {
        // The destination is registered with no arguments or deep links (emptyMap, emptyList);
        // navController and isStartDestination do not affect what is registered.
        val content = ShortcutScreenContent(1, modifier, this@DeveloperEntry, navHandler)
        val composableContent = ComposableLambdaImpl(-465433315, content, true)
        NavGraphBuilderKt.composable(this, DeveloperRoot::class, emptyMap(), emptyList(), composableContent)
    }
}
