/*
 * Holds the bodies of 24 suspend lambdas (cases 0 to 22 plus a default) in one class, and
 * [caseIndex] picks which body a given instance runs. invoke calls create to build a fresh
 * instance bound to the caller's continuation. It then starts that instance through invokeSuspend
 * with a successful Unit result. invokeSuspend uses [label] as the resume point: when a suspending
 * call returns COROUTINE_SUSPENDED the body returns that marker, and it is re-entered with the
 * call's outcome once resumed. Many bodies cast [captured] to one owner type and pass one of its
 * event sources, with a collector object, to a suspending call; others await one call and return
 * its value, update UI state, or report an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package lambdas

import app.actions.SharedStateHolder
import android.widget.Toast
import app.tasknote.AttachParams
import app.auth.AuthManager
import blocks.SendChannelBlock
import com.norsarix.app.screen.MainActivity
import app.featureflags.RemoteConfigManager
import coroutines.CoroutineHolder
import app.devices.DevViewModel
import app.devices.DevicesState
import app.items.DragController
import app.location4.DrivingRuleExecutor
import events.EventHolder
import form.CollectorHelper
import app.form.FormViewModel
import app.reports3.SiteLocationRepository
import app.dialog.InviteMemberViewModel
import app.jobs.list.ScheduledJobsViewModel
import launching.LaunchSupport
import lifecycle.LifecycleCallback
import app.location.LocationTrackingController
import logging.AppLogger
import main.AppBlock
import app.main.AppViewModel
import app.navigation4.ResultHandle
import producers.FlowProducer
import app.dispatch4.NavigationActionsLambda
import app.dispatch4.ProjectListViewModel
import app.navigation.schedules.WrappedUiEvent
import schedule.view.SchedulesViewModel
import screens.ScreenState
import app.ui3.ConcealedState
import app.ui3.VisibilityState
import app.imageutil.SiteMapViewModel
import app.core3.SystemManager
import tasks.SuspendTask
import app.sourcepicker.TimerResumeViewModel
import timesheets.TimesheetHolder
import app.dashboard2.WidgetServices
import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda bodies of several callers, selected by [caseIndex].
class SuspendBlock(
    val caseIndex: Int,
    @JvmField val captured: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 on first entry and 1 or 2 after a suspension. Any
     * value a case does not list reaches the IllegalStateException branch.
     */
    @JvmField
    var label: Int = 0

    // For case 10 [label] holds the captured value instead of a state.
    constructor(value: Int, controller: DragController, completion: Continuation<*>?) :
        this(10, controller, completion) {
        // This body runs after the field initializer has set label to 0, so this assignment is the
        // one that holds.
        label = value
    }

    /**
     * The value argument is ignored; only caseIndex and captured carry over, and the new instance
     * starts at label 0. Example: an instance of case 7 waiting at label 1 yields a new case-7
     * instance at label 0 with the same controller.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            2 -> SuspendBlock(2, captured, completion)
            3 -> SuspendBlock(3, captured, completion)
            4 -> SuspendBlock(4, captured, completion)
            5 -> SuspendBlock(5, captured, completion)
            6 -> SuspendBlock(6, captured, completion)
            7 -> SuspendBlock(7, captured, completion)
            8 -> SuspendBlock(8, captured, completion)
            9 -> SuspendBlock(9, captured, completion)
            // Case 10 goes through the secondary constructor so its label, which is the captured
            // Int and not a state, is copied; with the primary constructor it would be reset to 0.
            10 -> SuspendBlock(label, captured as DragController, completion)
            11 -> SuspendBlock(11, captured, completion)
            12 -> SuspendBlock(12, captured, completion)
            13 -> SuspendBlock(13, captured, completion)
            14 -> SuspendBlock(14, captured, completion)
            15 -> SuspendBlock(15, captured, completion)
            16 -> SuspendBlock(16, captured, completion)
            17 -> SuspendBlock(17, captured, completion)
            18 -> SuspendBlock(18, captured, completion)
            19 -> SuspendBlock(19, captured, completion)
            20 -> SuspendBlock(20, captured, completion)
            21 -> SuspendBlock(21, captured, completion)
            22 -> SuspendBlock(22, captured, completion)
            // Cases 0 and 1 are listed last, but when picks by value, so their order in this list
            // has no effect.
            0 -> SuspendBlock(0, captured, completion)
            1 -> SuspendBlock(1, captured, completion)
            else -> SuspendBlock(23, captured, completion)
        } as Continuation<Unit>

    /**
     * p1 is the lambda receiver and is ignored by create, while p2 must be the caller's
     * continuation or the cast throws ClassCastException. Each call runs on a new instance, so
     * repeated calls never share label state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            2 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            3 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            4 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            5 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            6 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            7 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            8 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            9 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            // Case 10 discards the body's return value and returns Unit. Its body has no
            // suspension point, so the outcome is Unit either way.
            10 -> {
                (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                Unit
            }
            11 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            12 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            13 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            14 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            // Case 15 returns COROUTINE_SUSPENDED no matter what the body returned. Its body
            // either suspends or throws, so it never produces a plain value.
            15 -> {
                (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            16 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            17 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            18 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            19 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            20 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            21 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            22 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            0 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
        }

    /**
     * Every body sets label before its suspending call. If the callee resumes this continuation,
     * possibly before it returns, invokeSuspend is re-entered at the next branch instead of
     * repeating the first step.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    // On first entry result comes from invoke and is success(Unit). checkResult
                    // rethrows only when a resume delivered a failure.
                    0 -> { result.checkResult()
                        val shared = captured as SharedStateHolder
                        label = 1
                        val target = shared.target as jr.u1_2<*>
                        // The target must be a jr.u1_2 or the cast throws ClassCastException
                        // before label is used. This continuation is passed so the call can resume
                        // this body later.
                        if (jr.s_2.k(target, this) === suspendMarker) return suspendMarker }
                    // Resumed after the call suspended: a failure from the call is rethrown here,
                    // and otherwise the body ends with Unit.
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val holder = captured as CoroutineHolder
                        label = 1
                        // The null argument goes to LaunchSupport.launchPending unchanged. A
                        // resume lands in branch 1.
                        if (LaunchSupport.launchPending(holder, null, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val viewModel = captured as FormViewModel
                        label = 1
                        val flow = viewModel.creator.state.events
                        val collector = CollectorHelper(viewModel, 0)
                        // The collector is built with the view model and selector 0, and the
                        // flow's c.d is called with it and this continuation.
                        if (flow.c.d(collector, this) === suspendMarker) return suspendMarker
                    }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val concealed = captured as ConcealedState
                        label = 1
                        val slider = concealed.swipeState
                        // Asks io.sentry.config.b_2.h to move the swipe state to Revealed, using
                        // the velocity read from the slider's own settings at this moment.
                        if (io.sentry.config.b_2.h(slider, VisibilityState.Revealed, slider.settings.velocity(), this) === suspendMarker)
                            return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val viewModel = captured as ProjectListViewModel
                        label = 1
                        val flow = viewModel.events
                        val collector = NavigationActionsLambda(0, viewModel, null)
                        // NavigationActionsLambda selector 0 is paired with the project list view
                        // model here. Cases 6, 7, 17 and 21 use other selectors with their own
                        // owners.
                        if (jr.s_2.l(flow, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val holder = captured as TimesheetHolder
                        label = 1
                        // The SendChannelBlock uses selector 8 around the holder's source, which
                        // must be an ir.h_2. Whatever gr.d0_2.k returns becomes this lambda's
                        // result, not Unit.
                        val value = gr.d0_2.k(
                            SendChannelBlock(8, holder.source as ir.h_2<*>, null), this)
                        return if (value === suspendMarker) suspendMarker else value }
                    // After a resume the awaited value is returned as the lambda result, and a
                    // failure is rethrown.
                    1 -> return result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val viewModel = captured as ScheduledJobsViewModel
                        label = 1
                        val flow = viewModel.events
                        val collector = NavigationActionsLambda(2, viewModel, null)
                        if (jr.s_2.l(flow, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                // The cast happens before the label switch, so a wrong captured type fails even on
                // resume.
                val controller = captured as LocationTrackingController
                when (label) {
                    0 -> { result.checkResult()
                        label = 1
                        val trackingReady = controller.tracking.current()
                        val collector = NavigationActionsLambda(3, controller, null)
                        // The current value of controller.tracking is read once on first entry and
                        // handed on with collector selector 3.
                        if (jr.s_2.l(trackingReady, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val viewModel = captured as InviteMemberViewModel
                // Filled in one of two ways: directly when jr.r0_2 does not suspend, or from the
                // resumed result in branch 1. Both paths then share the step below.
                val submitted: Any?
                when (label) {
                    0 -> { result.checkResult()
                        // formState is read once, before the first suspension, so later changes to
                        // it are not seen by this run.
                        val value = viewModel.formState.value
                        label = 1
                        val combined = jr.r0_2(FlowProducer(4, value, null))
                        if (combined === suspendMarker) return suspendMarker
                        submitted = combined }
                    // Resumed with jr.r0_2's outcome: a failure is rethrown, and otherwise the
                    // value becomes submitted.
                    1 -> submitted = result.checkResult()
                    // Resumed after the second step: a failure is rethrown, and otherwise the body
                    // ends.
                    2 -> { result.checkResult(); return Unit }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Set before the second call so a resume goes to branch 2 and does not redo the
                // second step.
                label = 2
                val collector = NavigationActionsLambda(6, viewModel, null)
                // submitted must be a jr.i_2 or the cast throws. It is paired with collector
                // selector 6 for the invite view model.
                if (jr.s_2.l(submitted as jr.i_2<*>, collector, this) === suspendMarker) return suspendMarker
                return Unit
            }
            9 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val services = captured as WidgetServices
                        label = 1
                        val updates = services.store.changes
                        // Here the collector is a SuspendTask with selector 13 instead of a
                        // NavigationActionsLambda.
                        val collector = SuspendTask(13, services, null)
                        if (jr.s_2.l(updates, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                // No state machine here. A failed result is rethrown, and otherwise update
                // receives the captured Int. Example: an instance built with value 3 calls
                // update(3).
                result.checkResult()
                (captured as DragController).update(label)
                return Unit
            }
            11 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val manager = captured as AuthManager
                        label = 1
                        // SafeContinuation wraps the intercepted form of this continuation. A
                        // resume through the holder re-enters this body via its dispatcher,
                        // landing in branch 1.
                        val holder = SafeContinuation(intercepted())
                        // The holder is handed to CallbackHandler with selector 10 and the
                        // manager, so autoLogin's callback code has the means to complete this
                        // coroutine.
                        manager.authCoreService.autoLogin(CallbackHandler(10, manager, holder))
                        // getOrThrow returns the value if the holder was already resumed during
                        // autoLogin, rethrows a failure it was resumed with, and otherwise returns
                        // COROUTINE_SUSPENDED.
                        val value = holder.getOrThrow()
                        if (value === suspendMarker) return suspendMarker
                        return value }
                    // Branch 1 is reached when the holder completes after autoLogin returned, and
                    // the delivered value becomes the lambda result.
                    1 -> { return result.checkResult() }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            12 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val state = captured as ScreenState
                        label = 1
                        // This continuation goes to syncController.execute. Its return value is
                        // dropped, and only the suspended marker is checked.
                        if (state.syncController.execute(this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val activity = captured as MainActivity
                when (label) {
                    0 -> { result.checkResult()
                        label = 1
                        val startTracking = MainActivity.DEFAULT_FLAGS
                        // The component's events are obtained fresh from the activity on each
                        // first entry and paired with SuspendTask selector 23.
                        val states = activity.obtainComponent().events
                        val collector = SuspendTask(23, activity, null)
                        if (jr.s_2.l(states, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val viewModel = captured as AppViewModel
                        label = 1
                        val flow = viewModel.session.events
                        // The collector is an AppBlock built from the view model with no
                        // completion.
                        val collector = AppBlock(viewModel, null)
                        if (jr.s_2.l(flow, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val executor = captured as DrivingRuleExecutor
                        label = 1
                        // The transitions must be a jr.t1_2. The cast throws before the call is
                        // made otherwise.
                        val transitions = executor.recognition.transitions as jr.t1_2<*>
                        val collector = CollectorHelper(executor, 6)
                        // CollectorHelper selector 6 pairs with the executor, as selector 0 pairs
                        // with the form view model in case 2.
                        if (transitions.c.d(collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Collecting never completes normally.
                throw KotlinNothingValueException()
            }
            16 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val manager = captured as SystemManager
                        label = 1
                        val holder = manager.eventSource as EventHolder
                        // The event source must be an EventHolder, and its events are wrapped in a
                        // jr.t1_2 before being passed on.
                        val cursor = jr.t1_2(holder.events)
                        // LifecycleCallback is built without an owner (null) and with selectors 2
                        // and 1, so this case passes no captured object to the collector.
                        val collector = LifecycleCallback(2, null, 1)
                        if (jr.s_2.l(cursor, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val viewModel = captured as SiteMapViewModel
                        label = 1
                        val locations = viewModel.repository.locations
                        val cursor = jr.u1_2(locations)
                        // The locations are wrapped twice, first in jr.u1_2 and then in jr.h1_2
                        // with 0, before being paired with collector selector 13.
                        val oldState = jr.h1_2(cursor, 0)
                        val collector = NavigationActionsLambda(13, viewModel, null)
                        if (jr.s_2.l(oldState, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val viewModel = captured as DevViewModel
                val primary: Boolean
                when (label) {
                    0 -> { result.checkResult()
                        label = 1
                        // The service call returns a Boolean when it finishes at once. A
                        // non-Boolean result throws ClassCastException here or in branch 1.
                        val result2 = viewModel.deviceService.n(this)
                        if (result2 === suspendMarker) return suspendMarker
                        primary = result2 as Boolean }
                    1 -> { primary = result.checkResult() as Boolean }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val flow = viewModel.uiState as jr.j2_2<DevicesState>
                // Rebuilds the state from the value read in the same pass. It keeps items and
                // onAction and replaces only the switcher part, built from primary.
                while (true) {
                    val prev = flow.value
                    val next = DevicesState(prev.items, viewModel.buildSwitcherState(primary),
                        prev.onAction)
                    // Loops until j returns true for this pair, so a pass whose read value j
                    // rejects is retried with a fresh read.
                    if (flow.j(prev, next)) break
                }
                // The failure toast appears only after the state update, so the switcher state
                // reflects false before the message shows.
                if (!primary) {
                    Toast.makeText(viewModel.context, "making device primary Failed :(",
                        Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            19 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val viewModel = captured as TimerResumeViewModel
                        label = 1
                        // A new AttachParams is made per run. The handler's result becomes this
                        // lambda's result, directly or after a resume.
                        val value = viewModel.resumeHandler.handle(AttachParams(), this)
                        return if (value === suspendMarker) suspendMarker else value }
                    1 -> return result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            20 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val manager = captured as RemoteConfigManager
                        // Logging and reset run only on first entry before label changes, so a
                        // resume into branch 1 does not repeat them.
                        AppLogger.instance.log("Organization changed, update  config again")
                        manager.remoteConfig.reset()
                        label = 1
                        // The value of fetchAndActivate is ignored, and only its suspended marker
                        // matters.
                        if (manager.fetchAndActivate(this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> { result.checkResult()
                        val repository = captured as SiteLocationRepository
                        label = 1
                        val flow = repository.geofencing.events
                        // Collector selector 19 pairs with the repository. The geofencing events
                        // are read once on first entry.
                        val collector = NavigationActionsLambda(19, repository, null)
                        if (jr.s_2.l(flow, collector, this) === suspendMarker) return suspendMarker }
                    1 -> result.checkResult()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val error: Throwable
                when (label) {
                    0 -> { result.checkResult()
                        val service = captured as y5.n1_2
                        // The session is built outside the try, so an exception here propagates
                        // instead of being reported below.
                        val session = y5.j_2(service.b)
                        try {
                            label = 1
                            // Exceptions thrown by this call on first entry are caught below.
                            // Failures delivered on resume are caught in branch 1.
                            if (y5.n1_2.a(service, session, this) === suspendMarker) return suspendMarker
                            return Unit
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    // checkResult sits inside the try so a failure delivered on resume is reported
                    // the same way as one thrown on first entry.
                    1 -> {
                        try {
                            result.checkResult()
                            return Unit
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only with a caught error. The tag, message and error go to
                // io.sentry.android.core.s0_2.d, and its return value becomes the lambda result
                // instead of a rethrow.
                return io.sentry.android.core.s0_2.d("GlanceRemoteViewService",
                    "Error when trying to start session for list items", error)
            }
            else -> {
                val suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val viewModel = captured as SchedulesViewModel
                val selection: Any?
                when (label) {
                    0 -> { result.checkResult()
                        // Each safe call yields null when refresh or item is missing, and
                        // WrappedUiEvent then receives a null id.
                        val id = viewModel.state.flow.value.refresh?.item?.id
                        label = 1
                        // The picker's result is kept even if it is the suspended marker. The
                        // check on the next line returns it before any cast.
                        selection = viewModel.memberPicker.pick(WrappedUiEvent(id), this)
                        if (selection === suspendMarker) return suspendMarker }
                    1 -> selection = result.checkResult()
                    2 -> { result.checkResult(); return Unit }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null selection, for example when nothing was picked, ends the run with Unit
                // and skips handleMemberSelection. A non-ResultHandle value throws
                // ClassCastException.
                val resolved = selection as ResultHandle? ?: return Unit
                // Set before the second call so a resume goes to branch 2, which only checks the
                // result and returns.
                label = 2
                if (SchedulesViewModel.handleMemberSelection(viewModel, resolved, this) === suspendMarker)
                    return suspendMarker
                return Unit
            }
        }
    }

    /**
     * Returns the success value, or rethrows the failure's exception, which is how errors from an
     * awaited call surface in the branch that resumes.
     */
    private fun Result<Any?>.checkResult(): Any? = getOrThrow()
}
