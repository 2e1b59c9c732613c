/*
 * Builds the project list feature: it keeps the modules and permission service it is constructed
 * with, adds a destination to a nav graph, and supplies the composables for the list and its
 * consent prompt. addDestination hands DestinationContent, wrapped in a TrackedComposableLambda,
 * onward together with ProjectListRoot. showContent remembers a nav controller and
 * ProjectListNavigator and builds a NavHost starting at "list" whose graph comes from
 * GraphContentBuilder. showRequiredFeature keeps a nullable ConsentFeatureState, starts a
 * once-launched effect with it and passes its value to showConsentSnackbar. Each composable
 * computes dirty bits from its inputs, runs or skips its body, and sets the restart scope's block
 * to an object holding its arguments.
 */
package app.feature

import app.lambdas.ActionDispatcher
import app.lambdas.CapturingSuspendLambda
import app.lambdas.ScopedSuspendLambda
import app.support.Modifier2
import app.ui.ComposeLambda2
import app.ui.LambdaDispatcher
import app.ui.ProjectListUi
import app.compose.ComposableRestart
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui2.ProviderHolder
import app.ui2.SnackbarManager
import app.compose.lambda.FeatureState
import app.compose.lambda.PermissionsViewKt
import com.obleza.android.projects.api.ProjectListRoot
import ec.FeatureModule
import ec.NavHandler
import ec.NavigationHandle
import app.nav.types.FormOptionRoute
import app.text.TaskDetailsNavBuilder
import fentador.SelectProjectNavGraph
import app.notification.events.LocationTrackingServiceModule
import ho.NavAdapters
import app.sync.FeatureDescriptor
import app.sync.PermissionManager
import kotlin.jvm.functions.Function1
import app.jobdetails.JobDetailsUiModule
import n1.ComposeTracing
import n1.ComposerHandle
import n1.ComposerImplementation
import n1.ReadableState
import n1.RememberSlots
import n1.StateEffects
import n1.WritableState
import app.dispatch5.OrgRouteBuilder
import app.auth3.AddTaskNavBridge
import app.imageutil.NavControllerKt
import app.imageutil.ComposeUtils
import rn.EmptyTypeMap
import v1.TrackedComposableLambda
import app.brinovio.ZoomPreviewNavGraph
import x6.DestinationNavigator
import x6.NavGraphScope
import app.createproject.nav.CreateProjectDestination

class ProjectListUiModule(
    taskDetailsModule: TaskDetailsNavBuilder,
    jobDetailsUiModuleApi: JobDetailsUiModule,
    addTaskModule: AddTaskNavBridge,
    createProjectModule: CreateProjectDestination,
    projectSelectorModule: SelectProjectNavGraph,
    formOptionSelectorUiModule: FormOptionRoute,
    locationTrackingServiceModule: LocationTrackingServiceModule,
    imagePreviewUiModuleApi: ZoomPreviewNavGraph,
    permissionService: PermissionManager,
) : FeatureModule {
    val taskDetailsModule: TaskDetailsNavBuilder = taskDetailsModule
    val jobDetailsUiModule: JobDetailsUiModule = jobDetailsUiModuleApi
    val addTaskModule: AddTaskNavBridge = addTaskModule
    val createProjectModule: CreateProjectDestination = createProjectModule
    val projectSelectorModule: SelectProjectNavGraph = projectSelectorModule
    val formOptionSelectorModule: FormOptionRoute = formOptionSelectorUiModule
    val locationTrackingServiceModule: LocationTrackingServiceModule =
        locationTrackingServiceModule
    val imagePreviewUiModule: ZoomPreviewNavGraph = imagePreviewUiModuleApi
    /**
     * PermissionCheckCoroutine takes its context from this service when checking the location
     * feature.
     */
    val permissionService: PermissionManager = permissionService

    fun showConsentSnackbar(state: ConsentFeatureState?, composer: ComposerHandle, changed: Int) {
        val impl = composer as ComposerImplementation
        impl.startRestartGroup(-882588759)
        // state contributes 4 when it is a different instance than last time and 2 when it is the
        // same. With the same state and changed 0, dirty is 2, dirty and 3 is 2, and the second
        // argument is false.
        val dirty = (if (impl.changedInstance(state)) 4 else 2) or changed
        if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            if (ComposeTracing.isTracing()) {
                ComposeTracing.startTrace(
                    "com.obleza.android.projects.api.ProjectListUiModule.ConsentSnackbar (ProjectListUiModule.kt:380)"
                )
            }
            val snackbarManager = impl.consume(ProviderHolder.localSnackbarManager) as SnackbarManager
            val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
            var shownSlot = impl.rememberedValue()
            val empty = RememberSlots.empty
            // The shown flag is created once with false and then reused across recompositions; the
            // snackbar lambda receives it.
            if (shownSlot === empty) {
                shownSlot = StateEffects.mutableState(false)
                impl.updateRememberedValue(shownSlot)
            }
            val shown = shownSlot as WritableState
            var featureState: FeatureState? = null
            val feature: FeatureDescriptor? = state?.feature
            // The two replace group keys differ, so the feature state remembered inside the
            // non-null group is not reused after the feature has been null.
            if (feature == null) {
                impl.startReplaceGroup(588452570)
            } else {
                impl.startReplaceGroup(588452571)
                featureState = PermissionsViewKt.rememberFeatureState(feature, null, impl, 0, 2)
            }
            impl.endGroup(false)
            val featureStateChanged = impl.changed(featureState)
            var grantedSlot = impl.rememberedValue()
            // The derived condition is rebuilt whenever featureState changes, and its value is
            // read below as granted.
            if (featureStateChanged || grantedSlot === empty) {
                grantedSlot = StateEffects.derived(FeatureStateCondition(featureState, 0))
                impl.updateRememberedValue(grantedSlot)
            }
            val grantedState = grantedSlot as ReadableState
            val stateChanged = impl.changedInstance(state)
            var disposeEffect = impl.rememberedValue()
            // The dispose callback is recreated for each new state, matching the disposable
            // effect, which is keyed on state.
            if (stateChanged || disposeEffect === empty) {
                disposeEffect = ActionDispatcher(state, 3)
                impl.updateRememberedValue(disposeEffect)
            }
            StateEffects.disposableEffect(state, disposeEffect as Function1<*, *>, impl)
            val granted = grantedState.value as Boolean
            // The snackbar lambda is rebuilt if snackbarManager, state or context changes, while
            // the effect is keyed on state and granted, so a change in either key restarts it with
            // the lambda remembered at that point.
            val inputsChanged = impl.changedInstance(snackbarManager) or impl.changedInstance(state) or
                impl.changedInstance(context)
            var snackbarEffect = impl.rememberedValue()
            if (inputsChanged || snackbarEffect === empty) {
                val launched = CapturingSuspendLambda(snackbarManager, state, shown, context, grantedState, null, 2)
                impl.updateRememberedValue(launched)
                snackbarEffect = launched
            }
            StateEffects.launchedEffect(state, granted, snackbarEffect as Function2<Any?, Any?, Any?>, impl)
            if (ComposeTracing.isTracing()) {
                ComposeTracing.endTrace()
            }
        } else {
            impl.skipToGroupEnd()
        }
        // A non-null scope gets a block carrying this module, changed and state.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ComposeLambda2(this, changed, 3, state)
        }
    }

    fun showContent(modifier: Modifier2, navHandler: OrgRouteBuilder, composer: ComposerHandle, changed: Int) {
        val empty = RememberSlots.empty
        val impl = composer as ComposerImplementation
        impl.startRestartGroup(918744803)
        // Each argument has its own bits: modifier 4 or 2, navHandler 32 or 16, and the module 256
        // or 128. With all three unchanged and no force bit, dirty and 0x93 is 2+16+128 = 146, so
        // the second argument is false.
        val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or
            (if (impl.changed(navHandler)) 32 else 16) or
            (if (impl.changedInstance(this)) 256 else 128)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            if (ComposeTracing.isTracing()) {
                ComposeTracing.startTrace(
                    "com.obleza.android.projects.api.ProjectListUiModule.Content (ProjectListUiModule.kt:121)"
                )
            }
            val controller = NavControllerKt.rememberController(emptyArray<DestinationNavigator>(), impl)
            val navigationHandle = NavAdapters.wrap(controller, impl)
            val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val currentEntry = NavControllerKt.currentEntryState(controller, impl)
            val controllerChanged = impl.changed(controller)
            var condition = impl.rememberedValue()
            if (controllerChanged || condition === empty) {
                // ProjectListUi is rendered only while this derived value, built from the current
                // entry, the controller and this module, is true; the two cases use different
                // replace group keys.
                condition = StateEffects.derived(BackStackCondition(currentEntry, 0, controller, this))
                impl.updateRememberedValue(condition)
            }
            if ((condition as ReadableState).value as Boolean) {
                impl.startReplaceGroup(-1499225077)
                ProjectListUi.render(impl, 0)
            } else {
                impl.startReplaceGroup(-1505988161)
            }
            impl.endGroup(false)
            val navigatorChanged = impl.changed(controller)
            var navigatorSlot = impl.rememberedValue()
            // One ProjectListNavigator is kept per controller and replaced only when the
            // controller changes.
            if (navigatorChanged || navigatorSlot === empty) {
                navigatorSlot = ProjectListNavigator(controller, this)
                impl.updateRememberedValue(navigatorSlot)
            }
            val navigator = navigatorSlot as ProjectListNavigator
            val lifecycleOwner =
                impl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
            // Once the lifecycle is DESTROYED the nav host is not built. Tracing is ended and
            // endRestartGroup is still called before returning, so the restart group opened above
            // is closed.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                val scope = impl.endRestartGroup()
                if (scope != null) {
                    scope.block = ContentRestarter(this, modifier, navHandler, changed, 0)
                }
                return
            }
            // (dirty and 0x70) == 32 is true when navHandler changed; any of these inputs changing
            // rebuilds GraphContentBuilder.
            val builderChanged = impl.changed(navigator) or impl.changedInstance(this) or
                impl.changedInstance(controller) or impl.changedInstance(context) or
                impl.changedInstance(navigationHandle) or ((dirty and 0x70) == 32)
            var graphBuilder = impl.rememberedValue()
            if (builderChanged || graphBuilder === empty) {
                graphBuilder = GraphContentBuilder(this, navigationHandle, navigator, controller, context, navHandler, 0)
                impl.updateRememberedValue(graphBuilder)
            }
            // dirty shl 6 and 0x380 moves the modifier's bits 1–3 to bits 7–9, so modifier bits 4
            // become 256, and 0x30 is ORed in.
            ComposeUtils.navHost(
                controller, "list", modifier, null, null, null, null, null,
                graphBuilder as Function1<*, *>, impl, dirty shl 6 and 0x380 or 0x30
            )
            if (ComposeTracing.isTracing()) {
                ComposeTracing.endTrace()
            }
        } else {
            impl.skipToGroupEnd()
        }
        // The normal path registers LambdaDispatcher kind 1, while the destroyed-lifecycle path
        // above registers ContentRestarter.
        val scope = impl.endRestartGroup() ?: return
        scope.block = LambdaDispatcher(this, modifier, navHandler, changed, 1)
    }

    fun showRequiredFeature(navHandler: OrgRouteBuilder, composer: ComposerHandle, changed: Int) {
        val impl = composer as ComposerImplementation
        impl.startRestartGroup(-1179701284)
        // navHandler takes 4 or 2 and the module 32 or 16. With both unchanged and no force bit,
        // dirty and 0x13 is 18 and the second argument is false.
        val dirty = (if (impl.changed(navHandler)) 4 else 2) or changed or
            (if (impl.changedInstance(this)) 32 else 16)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (ComposeTracing.isTracing()) {
                ComposeTracing.startTrace(
                    "com.obleza.android.projects.api.ProjectListUiModule.RequiredFeature (ProjectListUiModule.kt:336)"
                )
            }
            var featureSlot = impl.rememberedValue()
            val empty = RememberSlots.empty
            // The consent state starts as null and is created only once, then kept across
            // recompositions.
            if (featureSlot === empty) {
                featureSlot = StateEffects.mutableState(null)
                impl.updateRememberedValue(featureSlot)
            }
            val featureState: ReadableState = featureSlot as WritableState
            // Reading the value here makes this group depend on it, so each write to the state
            // recomposes it and passes the new ConsentFeatureState or null to showConsentSnackbar.
            showConsentSnackbar(featureState.value as ConsentFeatureState?, impl, dirty and 0x70)
            // (dirty and 0xe) == 4 is true when navHandler changed, so the lambda is rebuilt
            // holding the new handler.
            val effectChanged = impl.changedInstance(this) or ((dirty and 0xe) == 4)
            var effect = impl.rememberedValue()
            if (effectChanged || effect === empty) {
                val launched = ScopedSuspendLambda(this, navHandler, featureState, null, 2)
                impl.updateRememberedValue(launched)
                effect = launched
            }
            // The effect is keyed on Unit, which never changes, so rebuilding the lambda does
            // not relaunch a running effect.
            StateEffects.keyedLaunchedEffect(effect as Function2<Any?, Any?, Any?>, Unit, impl)
            if (ComposeTracing.isTracing()) {
                ComposeTracing.endTrace()
            }
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ComposableRestart(this, changed, 3, navHandler)
        }
    }

    override fun NavGraphScope.addDestination(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: NavigationHandle,
        flag: Boolean,
    ) {
        // navHandler must be an OrgRouteBuilder; any other NavHandler fails this cast.
        val nav = navHandler as OrgRouteBuilder
        val content = DestinationContent(this@ProjectListUiModule, 0, nav, modifier)
        // The content is wrapped with a fixed key and handed, along with ProjectListRoot::class
        // and an empty type map, to the call below.
        val lambda = TrackedComposableLambda(-1410143625, content, true)
        io.sentry.config.b_2.i(this, ProjectListRoot::class, EmptyTypeMap.instance, lambda)
    }
}
