/*
 * Supplies composable destination content as a Function4 of scope, entry, composer and changed
 * flags, choosing one of three screens by kind. Kind 0 draws the project list inside a SheetLayout
 * and then the module's sheet content. Kind 1 resolves a DeveloperViewModel from the current
 * ViewModelStoreOwner, binds it and collects its effects through a remembered
 * DeveloperEventHandler. Any other kind renders the site map module. Each branch brackets its work
 * with beginTrace and endTrace, and every branch returns Unit.
 */
package app.feature

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.anim.AnimatedScope
import app.binding.BindViewModel
import app.components.SheetLayout
import app.compose.checkComposableArgs
import app.developer.DeveloperViewModel
import app.devmenu.DeveloperActions
import app.devmenu.DeveloperEventHandler
import app.devmenu.SiteMapActions
import app.di.resolveScope
import app.di.viewmodel.resolveViewModel
import app.effects.CollectEffects
import app.extras.EmptyExtras
import app.function.AsyncFunction
import app.lambdas.rememberLambda
import app.layout.LayoutSpec
import app.modules.DeveloperUiModule
import app.modules.ModuleNavigator
import app.navigation.BackStackEntry
import app.navigation.NavigationController
import app.owners.currentViewModelStoreOwner
import app.runtime.ComposerSentinel
import app.runtime.RuntimeComposer
import app.runtime.RuntimeComposerImpl
import app.runtime.beginTrace
import app.runtime.endTrace
import app.runtime.tracingActive
import app.sitemap.SiteMapUIModule

class GraphContentLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Stores actions as second and layout as third, the order the fallback branch reads them; kind
     * 2 reaches that branch because only 0 and 1 are matched earlier.
     */
    constructor(module: SiteMapUIModule, layout: LayoutSpec, actions: SiteMapActions) : this(module, 2, actions, layout)

    override fun invoke(
        scope: Any?,
        entry: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val module = first as ProjectListUiModule
                val navigator = second as ModuleNavigator
                val layout = third as LayoutSpec
                val runtimeComposer = composer as RuntimeComposer
                // This branch uses only the captured values and the composer; scope, entry and
                // changed are ignored.
                if (tracingActive()) {
                    beginTrace("com.obleza.android.projects.api.ProjectListUiModule.createGraph.<anonymous> (ProjectListUiModule.kt:102)")
                }
                // The sheet's content lambda is remembered under a fixed key and captures module,
                // layout and navigator in the order SheetContentLambda's constructor takes them;
                // module.SheetContent is then emitted after the SheetLayout in the same
                // composition.
                SheetLayout(
                    null,
                    false,
                    false,
                    rememberLambda(-452670365, SheetContentLambda(module, 0, layout, navigator), runtimeComposer),
                    runtimeComposer,
                    3120,
                    5,
                )
                module.SheetContent(navigator, runtimeComposer, 0)
                if (tracingActive()) {
                    endTrace()
                }
            }
            1 -> {
                val module = first as DeveloperUiModule
                val navigationController = second as NavigationController
                val actions = third as DeveloperActions
                val animatedScope = scope as AnimatedScope
                val backStackEntry = entry as BackStackEntry
                val runtimeComposer = composer as RuntimeComposer
                if (checkComposableArgs(changed as Int?, animatedScope, "\$this\$composable", backStackEntry, "it")) {
                    beginTrace("com.obleza.developer.api.DeveloperUiModule.Content.<anonymous>.<anonymous>.<anonymous> (DeveloperUiModule.kt:53)")
                }
                // With no owner in the composition there is nothing to scope the view model to, so
                // this throws instead of going on.
                val owner = currentViewModelStoreOwner(runtimeComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelScope = resolveScope(owner, runtimeComposer)
                // Owners that supply default creation extras pass them to resolveViewModel; other
                // owners get EmptyExtras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyExtras
                }
                val viewModel = resolveViewModel(
                    DeveloperViewModel::class,
                    owner,
                    viewModelScope,
                    extras,
                    runtimeComposer,
                ) as DeveloperViewModel
                BindViewModel(null, viewModel, runtimeComposer, 0)
                val effects = viewModel.effects
                val keys = arrayOf<Any>()
                val composerImpl = runtimeComposer as RuntimeComposerImpl
                // The non-short-circuiting or makes every changed call run on each recomposition,
                // which keeps the composer's recorded slots in the same order; module and
                // navigationController are compared by equality, actions by identity.
                val capturesChanged = composerImpl.changed(module) or
                    composerImpl.changed(navigationController) or
                    composerImpl.changedInstance(actions)
                // Reuse the remembered handler unless one of its captures changed.
                var handler = composerImpl.rememberedValue()
                // EMPTY means nothing has been remembered yet, as on the first composition, so a
                // handler is created then and whenever a capture changed; otherwise the earlier
                // instance goes to CollectEffects unchanged.
                if (capturesChanged || handler === ComposerSentinel.EMPTY) {
                    handler = DeveloperEventHandler(module, navigationController, actions, null)
                    composerImpl.updateRememberedValue(handler)
                }
                // The keys array is empty, so the effects flow and the handler are the only inputs
                // that vary here.
                CollectEffects(effects, keys, handler as AsyncFunction, composerImpl, 8)
                if (tracingActive()) {
                    endTrace()
                }
            }
            else -> {
                val module = first as SiteMapUIModule
                val layout = third as LayoutSpec
                val actions = second as SiteMapActions
                val animatedScope = scope as AnimatedScope
                val backStackEntry = entry as BackStackEntry
                val runtimeComposer = composer as RuntimeComposer
                if (checkComposableArgs(changed as Int?, animatedScope, "\$this\$composable", backStackEntry, "it")) {
                    beginTrace("com.obleza.developer.sitemap.api.SiteMapUIModule.createGraph.<anonymous> (SiteMapUIModule.kt:26)")
                }
                // The site map content gets layout and actions directly; scope and entry are used
                // only in the argument check above.
                module.Content(layout, actions, runtimeComposer, 0)
                if (tracingActive()) {
                    endTrace()
                }
            }
        }
        return Unit
    }
}
