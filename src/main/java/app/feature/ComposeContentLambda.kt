/*
 * Provides two composable bodies behind one Function4 that takes a scope, a second argument, the
 * composer and a changed-flags Int; kind 0 picks the first and every other kind the second. Kind 0
 * resolves a ProjectListViewModel from the current ViewModelStoreOwner, draws the project manager
 * screen with it, and hands the view model's state and the captured ProjectListNavigator to
 * handleNavigation. The other branch follows the restartable pattern. It folds whether the padding
 * scope changed into the dirty bits, and skips to the group end when the check says no work is
 * needed. Otherwise it remembers a DispatchLambda for the captured ValidationError and passes it
 * on with a remembered list state and a weighted modifier.
 */
package app.feature

import app.callbacks.DispatchLambda
import app.support.EmptyModifier
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui2.InsetContentKt
import app.dispatch3.ProjectListViewModel
import app.dispatch3.ProjectsViewKt
import i0.BottomSheetScope
import i0.PaddingValuesBase
import j0.InlineChecks
import app.items.ListStateKt
import kotlin.jvm.functions.Function1
import mo.NavigationEventsKt
import n1.ComposeTracing
import n1.ComposerHandle
import n1.ComposerImplementation
import n1.RememberSlots
import q9.UtilsKt
import input.keyevent.ScopeLookup
import s6.EmptyViewModelExtras
import t6.ViewModelStoreOwnerProvider
import app.timeentry.ValidationError
import x3.LambdaChecks
import x6.BackStackEntry
import z.AnimatedScope

class ComposeContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val navigator = captured as ProjectListNavigator
                val scope = p1 as AnimatedScope
                val entry = p2 as BackStackEntry
                val composer = p3 as ComposerHandle
                // Tracing starts only when checkParams returns true, while the endTrace below is
                // guarded separately by isTracing().
                if (LambdaChecks.checkParams(p4 as Int?, scope, "\$this\$composable", entry, "it")) {
                    ComposeTracing.startTrace(
                        "com.obleza.android.projects.api.ProjectListUiModule.Content.<anonymous>.<anonymous>.<anonymous> (ProjectListUiModule.kt:186)"
                    )
                }
                // Composing this destination without a ViewModelStoreOwner in the composition
                // throws IllegalStateException here.
                val owner = ViewModelStoreOwnerProvider.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val dependencyScope = ScopeLookup.currentScope(owner, composer)
                // Owners implementing HasDefaultViewModelProviderFactory supply their own creation
                // extras; any other owner gets the empty extras instance.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyViewModelExtras.instance
                }
                // The view model is resolved against the owner, the dependency scope looked up for
                // that owner, and the chosen extras.
                val viewModel = UtilsKt.resolveViewModel(
                    ProjectListViewModel::class,
                    owner,
                    dependencyScope,
                    extras,
                    composer
                ) as ProjectListViewModel
                @Suppress("UNUSED_VARIABLE")
                val insetFlags = InsetContentKt.flags
                ProjectsViewKt.projectManagerScreen(
                    InsetContentKt.consumeInsets(EmptyModifier.instance, 4),
                    viewModel,
                    composer,
                    0
                )
                // This links the view model's state to the captured navigator, so navigation for
                // this screen is driven from that state.
                NavigationEventsKt.handleNavigation(viewModel.state, navigator, composer, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                unit
            }

            else -> {
                val error = captured as ValidationError
                val scope = p1 as PaddingValuesBase
                p2 as BottomSheetScope
                val composer = p3 as ComposerHandle
                var dirty = p4 as Int
                // Bits 1–2 (mask 6) describe the scope argument. When the caller left them 0, they
                // are filled from composer.changed: 4 if the scope changed, 2 if not, so dirty 0
                // with an unchanged scope becomes 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as ComposerImplementation).changed(scope)) 4 else 2
                }
                val impl = composer as ComposerImplementation
                // The second argument is false only when dirty masked with 0x83 equals 130, that
                // is bits 1 and 7 set and bit 0 clear. For example, dirty 2 gives 2, which is not
                // 130, so true is passed.
                if (impl.shouldExecute(dirty and 1, (dirty and 0x83) != 130)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.startTrace(
                            "com.obleza.feature.timesheets.create.view.ValidationErrorDialog.<anonymous> (TimesheetsAddTimeView.kt:242)"
                        )
                    }
                    val listState = ListStateKt.rememberListState(0, impl, 3)
                    if (!(1.0f > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val modifier = androidx.compose.foundation.layout.c_2.g(
                        LayoutWeightElement(1.0f, false),
                        0.0f,
                        240,
                        1
                    )
                    // The item callback is rebuilt only when the error instance changes or the
                    // slot is still empty, so recompositions with the same error reuse one
                    // DispatchLambda.
                    val errorChanged = impl.changedInstance(error)
                    var onItem = impl.rememberedValue()
                    if (errorChanged || onItem === RememberSlots.empty) {
                        onItem = DispatchLambda(error, 17)
                        impl.updateRememberedValue(onItem)
                    }
                    com.bumptech.glide.f_2.b(
                        modifier, listState, null, false, null, null, null, false, null,
                        onItem as Function1<*, *>, impl, 0, 508
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.endTrace()
                    }
                } else {
                    // With no work needed, skipToGroupEnd leaves what was composed last time in
                    // place.
                    impl.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
