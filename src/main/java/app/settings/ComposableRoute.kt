/*
 * Builds the body of one four-argument function object, where `variant` picks one of six
 * composable bodies. Variants 0, 1, 3, 4 and 5 are navigation destinations: each resolves a view
 * model from the current ViewModelStoreOwner, renders its screen and connects the view model's
 * events to the captured nav handler. Variant 2 draws a map toolbar in an expanded or a collapsed
 * form, and any other value renders one option chip of a multi-select field. `first` and `second`
 * hold values captured when the route is built, and `arg1`..`arg4` arrive at composition time as
 * scope, entry or value, composer and flags. Within a branch, calls into the composer must keep
 * their order, because remembered values are read back by position.
 */
package app.settings

import addtime.TimesheetsAddTimeScreen
import app.timesheets.TimesheetsAddTimeViewModel
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedContentScope
import com.bumptech.glide.d_2
import com.obleza.Norsarix.R
import coroutines.LifecycleEntryBlock
import effects.EventEffects
import extras.EmptyViewModelExtras
import forms.FormLambdas
import forms.MultiSelectField
import functions.Lambda0
import functions.Lambda2
import functions.Lambda4
import handlers.RouteEventHandler
import helpers.ComposeHelpers
import lambdas.ComposableLambdas
import layout.BoxPolicies
import layout.MultiSelectScope
import layout.PaddingValuesImpl
import app.licenses.LicensesScreen
import app.licenses.LicensesViewModel
import mapstate.MapToolbarState
import mapwidgets.MapWidgets
import mapwidgets.ToolbarContent
import navevents.NavEventCollector
import navgraph.BackStackEntry
import navhandlers.LicensesNavHandler
import navhandlers.ProjectStatsListNavHandler
import navhandlers.SignInNavHandler
import navhandlers.TimesheetsAddTimeNavHandler
import navhandlers.WeeklyReportNavHandler
import node.NodeSetters
import options.SelectOption
import projectstats.ProjectStatsListViewModel
import projectstatsui.ProjectStatsListScreen
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import runtime.Tracing
import scopes.ScopeLookup
import app.screens2.SignInViewModel
import signinui.SignInScreen
import strings.StringLookup
import toolbaractions.ToolbarActions
import topbar.MapTopBar
import app.promo.AlignmentDefaults
import app.promo.ComposedModifiers
import app.promo.Modifier
import app.support.ModifierCompanion
import viewmodelowner.LocalOwners
import vmresolve.ViewModelResolver
import weeklyreport.WeeklyReportScreen
import app.graph.WeeklyReportsViewModel

/**
 * Lambda-style route body; the variant index selects which composable it runs.
 */
class ComposableRoute(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda4 {

    /**
     * Returns Unit in every branch. Each branch casts its captured values and arguments to the
     * types it expects, so a route built with the wrong variant for its values fails with
     * ClassCastException on its first invocation, not at construction.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = first as Modifier
                val navHandler = second as ProjectStatsListNavHandler
                val scope = arg1 as AnimatedContentScope
                val entry = arg2 as BackStackEntry
                val composer = arg3 as Composer
                // The trace section starts only when this helper returns true for the flags and
                // the two named receivers. The matching end below checks isTraceInProgress
                // instead.
                if (ComposeHelpers.checkReceiversAndTrace(arg4 as Int, scope, "\$this\$composable", entry, "it")) {
                    Tracing.traceEventStart("com.obleza.android.feature.selector.list.project.api.ProjectStatsListModule.createGraph.<anonymous> (ProjectStatsListModule.kt:32)")
                }
                // Without an owner there is nowhere to store the view model, so composition stops
                // here with IllegalStateException instead of resolving one.
                val owner = LocalOwners.currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val dependencyScope = ScopeLookup.currentScope(owner, composer)
                // Owners that provide a default factory pass their own creation extras. Every
                // other owner gets the shared empty extras instance.
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else EmptyViewModelExtras.instance
                // resolve returns an untyped value, and the cast ties it to the class requested
                // just above.
                val viewModel = ViewModelResolver.resolve(
                    ProjectStatsListViewModel::class, owner, dependencyScope, extras, composer
                ) as ProjectStatsListViewModel
                // The screen is emitted before event collection is wired, and both happen in the
                // same composition pass.
                ProjectStatsListScreen.Content(modifier, viewModel, composer, 0)
                val events = viewModel.events
                // No extra keys are passed, so collection restarts only on whatever collectEvents
                // itself keys on.
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as ComposerImpl
                // changedInstance compares by identity, so a new nav handler object counts as a
                // change even if it is equal to the old one.
                val handlerChanged = composerImpl.changedInstance(navHandler)
                var handler = composerImpl.rememberedValue()
                // The handler is rebuilt only on the first composition (the remembered slot still
                // holds the empty sentinel) or after the nav handler changes. Otherwise the
                // remembered instance is reused, so the collector sees the same lambda across
                // recompositions.
                if (handlerChanged || handler === ComposerConstants.empty) {
                    handler = RouteEventHandler(1, navHandler, null)
                    composerImpl.updateRememberedValue(handler)
                }
                // The remembered handler is typed only as a remembered value and must be cast to
                // Lambda2 for collectEvents.
                EventEffects.collectEvents(events, keys, handler as Lambda2, composerImpl, 8)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return Unit
            }
            // Follows the same resolve, render and collect sequence as variant 0, with the weekly
            // report view model and screen.
            1 -> {
                val modifier = first as Modifier
                val navHandler = second as WeeklyReportNavHandler
                val scope = arg1 as AnimatedContentScope
                val entry = arg2 as BackStackEntry
                val composer = arg3 as Composer
                if (ComposeHelpers.checkReceiversAndTrace(arg4 as Int, scope, "\$this\$composable", entry, "it")) {
                    Tracing.traceEventStart("com.obleza.android.report.weekly.all.api.WeeklyReportUiModule.createGraph.<anonymous> (WeeklyReportUiModule.kt:30)")
                }
                val owner = LocalOwners.currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val dependencyScope = ScopeLookup.currentScope(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else EmptyViewModelExtras.instance
                val viewModel = ViewModelResolver.resolve(
                    WeeklyReportsViewModel::class, owner, dependencyScope, extras, composer
                ) as WeeklyReportsViewModel
                WeeklyReportScreen.Content(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as ComposerImpl
                val handlerChanged = composerImpl.changedInstance(navHandler)
                var handler = composerImpl.rememberedValue()
                if (handlerChanged || handler === ComposerConstants.empty) {
                    handler = RouteEventHandler(15, navHandler, null)
                    composerImpl.updateRememberedValue(handler)
                }
                EventEffects.collectEvents(events, keys, handler as Lambda2, composerImpl, 8)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return Unit
            }
            // Here `arg2` is the expanded flag rather than a back-stack entry, and the scope and
            // flags are cast but not used.
            2 -> {
                val state = first as MapToolbarState
                val onClose = second as Lambda0
                arg1 as AnimatedContentScope
                val expanded = arg2 as Boolean
                val composer = arg3 as Composer
                arg4 as Int
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.obleza.feature.map.view.components.FloatingToolbar.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:132)")
                }
                // The two branches open replace groups with different keys, so toggling `expanded`
                // swaps the whole group instead of reusing slots from the other layout.
                if (expanded) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1255975717)
                    val sizedModifier = c_2.e(ModifierCompanion.empty, 40)
                    val measurePolicy = BoxPolicies.measurePolicy(AlignmentDefaults.boxAlignment, false)
                    // Fold the 64-bit composite key into an int hash
                    val keyHash = RuntimeHelpers.compositeKeyHash(composerImpl)
                    // For example, a key of 0x0000000100000002 shifted right by 32 gives 1. XOR
                    // gives 0x100000003, and toInt keeps the low 32 bits, which is 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localValues = composerImpl.currentLocals()
                    val materialized = ComposedModifiers.materialize(sizedModifier, composerImpl)
                    val factory = NodeSetters.factory
                    // On insertion a new node is created from the factory. On recomposition the
                    // existing node is reused and only its properties are refreshed by the updates
                    // that follow.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and composition locals are applied through setters, so an
                    // unchanged value does not trigger a node update.
                    RuntimeHelpers.update(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
                    RuntimeHelpers.update(NodeSetters.setLocals, localValues, composerImpl)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the value read
                    // from the composer differs from the freshly computed hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeHelpers.setCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    RuntimeHelpers.update(NodeSetters.setModifier, materialized, composerImpl)
                    val noPadding = 0f
                    // The top bar gets zero padding on all four sides.
                    val padding = PaddingValuesImpl(noPadding, noPadding, noPadding, noPadding)
                    // Both slot lambdas are remembered under fixed keys, so the same instances are
                    // passed on every recomposition. The toolbar actions receive both the state
                    // and the close callback.
                    MapTopBar.Render(
                        null, StringLookup.string(composerImpl, R.string.map_title), padding, null,
                        ComposableLambdas.remember(923245548, ToolbarContent(state, 9), composerImpl),
                        ComposableLambdas.remember(1617660003, ToolbarActions(1, state, onClose), composerImpl),
                        null, composerImpl, 221568, 73
                    )
                    // end(true) closes the reusable node opened above. end(false) then closes the
                    // replace group, and the two must close in this order.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1254585956)
                    // The collapsed form passes only the state's collapsed part and the close
                    // callback.
                    MapWidgets.CollapsedToolbar(null, 40, state.collapsedState, onClose, composerImpl, 3120)
                    composerImpl.end(false)
                }
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return Unit
            }
            // The secondary constructor at the bottom of the class builds this variant.
            3 -> {
                val navHandler = second as TimesheetsAddTimeNavHandler
                val modifier = first as Modifier
                val scope = arg1 as AnimatedContentScope
                val entry = arg2 as BackStackEntry
                val composer = arg3 as Composer
                if (ComposeHelpers.checkReceiversAndTrace(arg4 as Int, scope, "\$this\$composable", entry, "it")) {
                    Tracing.traceEventStart("com.obleza.feature.timesheets.create.api.TimesheetsAddTimeUiModule.createGraph.<anonymous>.<anonymous> (TimesheetsAddTimeUiModule.kt:70)")
                }
                val owner = LocalOwners.currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val dependencyScope = ScopeLookup.currentScope(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else EmptyViewModelExtras.instance
                val viewModel = ViewModelResolver.resolve(
                    TimesheetsAddTimeViewModel::class, owner, dependencyScope, extras, composer
                ) as TimesheetsAddTimeViewModel
                // Unlike the other destinations, no handler is remembered here. The nav handler
                // and the view model's result events go to this call before the screen is
                // rendered.
                d_2.o(navHandler, viewModel.resultEvents, composer, 64)
                TimesheetsAddTimeScreen.Content(modifier, viewModel, composer, 0)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return Unit
            }
            4 -> {
                val modifier = first as Modifier
                val navHandler = second as LicensesNavHandler
                val scope = arg1 as AnimatedContentScope
                val entry = arg2 as BackStackEntry
                val composer = arg3 as Composer
                if (ComposeHelpers.checkReceiversAndTrace(arg4 as Int, scope, "\$this\$composable", entry, "it")) {
                    Tracing.traceEventStart("com.obleza.feature.more.licenses.api.LicensesUiModule.createGraph.<anonymous> (LicensesUiModule.kt:30)")
                }
                val owner = LocalOwners.currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val dependencyScope = ScopeLookup.currentScope(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else EmptyViewModelExtras.instance
                val viewModel = ViewModelResolver.resolve(
                    LicensesViewModel::class, owner, dependencyScope, extras, composer
                ) as LicensesViewModel
                LicensesScreen.Content(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as ComposerImpl
                val handlerChanged = composerImpl.changedInstance(navHandler)
                var handler = composerImpl.rememberedValue()
                if (handlerChanged || handler === ComposerConstants.empty) {
                    handler = RouteEventHandler(21, navHandler, null)
                    composerImpl.updateRememberedValue(handler)
                }
                EventEffects.collectEvents(events, keys, handler as Lambda2, composerImpl, 8)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return Unit
            }
            // This variant starts its trace on isTraceInProgress alone, without the receiver check
            // the other destinations use.
            5 -> {
                val modifier = first as Modifier
                val navHandler = second as SignInNavHandler
                arg1 as AnimatedContentScope
                val entry = arg2 as BackStackEntry
                val composer = arg3 as Composer
                arg4 as Int
                val empty = ComposerConstants.empty
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.norsarix.feature.signin.api.SignInUiModule.createGraph.<anonymous> (SignInUiModule.kt:36)")
                }
                val owner = LocalOwners.currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val dependencyScope = ScopeLookup.currentScope(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else EmptyViewModelExtras.instance
                val viewModel = ViewModelResolver.resolve(
                    SignInViewModel::class, owner, dependencyScope, extras, composer
                ) as SignInViewModel
                val localLifecycleOwner = LocalLifecycleOwner
                val composerImpl = composer as ComposerImpl
                val lifecycleOwner = composerImpl.consume(localLifecycleOwner) as LifecycleOwner
                // The checks are joined with `or`, not `||`, so all three comparisons run on every
                // composition. This keeps the composer's slot reads in a fixed sequence.
                val keysChanged = composerImpl.changedInstance(lifecycleOwner) or
                    composerImpl.changedInstance(entry) or
                    composerImpl.changedInstance(viewModel)
                var entryBlock = composerImpl.rememberedValue()
                // The entry block is recreated when the lifecycle owner, the back-stack entry or
                // the view model changes identity, or on the first composition.
                if (keysChanged || entryBlock === empty) {
                    entryBlock = LifecycleEntryBlock(lifecycleOwner, entry, viewModel, null, 13)
                    composerImpl.updateRememberedValue(entryBlock)
                }
                // The effect is keyed on the view model and the lifecycle owner and runs the
                // remembered entry block.
                RuntimeHelpers.launchedEffect(viewModel, lifecycleOwner, entryBlock as Lambda2, composerImpl)
                SignInScreen.Content(modifier, viewModel, composerImpl, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val handlerChanged = composerImpl.changedInstance(navHandler)
                var handler = composerImpl.rememberedValue()
                if (handlerChanged || handler === empty) {
                    // Sign-in uses NavEventCollector instead of RouteEventHandler to forward
                    // events to its nav handler.
                    handler = NavEventCollector(17, navHandler, null)
                    composerImpl.updateRememberedValue(handler)
                }
                EventEffects.collectEvents(events, keys, handler as Lambda2, composerImpl, 8)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return Unit
            }
            else -> {
                // The field is cast but not otherwise used. Only the change callback is passed on
                // to the chip.
                first as MultiSelectField
                val onChange = second as Function1<*, *>
                val scope = arg1 as MultiSelectScope
                val option = arg2 as SelectOption
                val composer = arg3 as Composer
                val flags = arg4 as Int
                // Compose change flags: 4/2 for the scope, 32/16 for the option
                var dirty: Int
                // When bits 1 and 2 are both clear, the caller did not report the scope's state,
                // so it is compared here. For example, flags 0 with a changed scope gives dirty 4.
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                // Bits 0x10 and 0x20 describe the option. If both are clear, bit 0x40 chooses
                // identity comparison over equality.
                if ((flags and 0x30) == 0) {
                    val optionChanged = if ((flags and 0x40) == 0) {
                        (composer as ComposerImpl).changed(option)
                    } else {
                        (composer as ComposerImpl).changedInstance(option)
                    }
                    dirty = dirty or (if (optionChanged) 32 else 16)
                }
                // The mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01. The result equals 146 (0x92)
                // only when the scope is unchanged (2), the option is unchanged (16), bit 0x80 is
                // set and bit 0 is clear. For example, dirty 18 gives 18, not 146, so it counts as
                // changed.
                val parametersChanged = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composerImpl = composer as ComposerImpl
                // The body runs when parameters changed or the force bit is set. Otherwise the
                // whole group is skipped and its previous output is kept.
                if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.common.forms.FormMultiSelectListField.<anonymous>.<anonymous> (View.kt:474)")
                    }
                    // Masking with 0x7e passes on bits 1 through 6, the scope and option state and
                    // the comparison-mode bit, and drops bits 0 and 0x80.
                    FormLambdas.optionChip.render(scope, option, onChange, composerImpl, dirty and 0x7e)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 3, placing the modifier in `first` and the handler in `second`, the reverse
     * of the argument order.
     */
    constructor(navHandler: TimesheetsAddTimeNavHandler, modifier: Modifier) : this(3, modifier, navHandler)
}
