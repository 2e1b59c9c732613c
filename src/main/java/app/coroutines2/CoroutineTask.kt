/*
 * Runs one of twenty-eight coroutine bodies chosen by taskId, each working on a payload such as a
 * view model, controller or UI state holder. A caller builds an instance with an id and payload,
 * and invoke then calls create to get a fresh copy bound to the new continuation and runs
 * invokeSuspend on that copy, so the first instance acts as a template and is not advanced itself.
 * The state field is the resume label for most bodies: 0 means not started, and 1 or 2 mark the
 * suspension point to continue after. Bodies 9 and 10 instead use state to carry an integer into
 * the run. Most bodies collect a flow or make one suspending call, and return the suspension
 * marker while that work is pending.
 */
package app.coroutines2

import app.analytics2.AnalyticsTracker
import app.analytics3.EventProperty
import androidx.lifecycle.x0_2
import androidx.work.CoroutineWorker
import animation.Animatable
import base.StdlibKt
import boot.BootEvent
import boot.BootHandler
import cache.CachedStore
import callbacks.TaskCallback
import channels.Overflow
import coil.compose.AsyncImagePainter
import collectionutil.ListOperations
import collectors.ForwardingCollector
import com.norsarix.app.screen.MainActivity
import composeui.ActivityCallback
import continuations.Continuation
import core.AppComponent
import coroutinecore.CoroutineBuilders
import coroutinecore.CoroutineScope
import coroutinecore.Deferred
import coroutinecore.Dispatchers
import dashboard.DashboardViewModel
import directory.MemberDirectory
import experiment.ExperimentModule
import flows.CombinedFlow
import flows.DebounceStep
import flows.FilteredFlow
import flows.FixedTimeout
import flows.FlowOperators
import flows.LambdaFlow
import flows.MappingCollector
import flows.MutableValueFlow
import flows.ReadOnlyFlow
import handlers.HandlerLambda
import imagecollect.PainterCollector
import imageloading.PainterLambda
import intrinsics.CoroutineSingletons
import io.sentry.c4_2
import kotlin.jvm.internal.g0_2
import lambdas.SuspendLambda
import layout.ListState
import lists.ItemList
import loaders.ReportLambda
import logging.Logger
import material.FlowWrapper
import material.ModalState
import members.MemberViewModel
import model.MemberDetails
import model.MemberSelection
import model.Organization
import organization.CreateOrganizationViewModel
import organization.OrganizationCollector
import overview.OverviewViewModel
import pickers.PickerViewModel
import pickers.ValueMapFlow
import progress.ProgressAnimator
import projects.ProjectUpdateLambda
import projects.ProjectsViewModel
import prompts.ReviewPromptLambda
import reactions.ReactionLambda
import reports.ReportViewModel
import repositories.ActivityRepository
import results.OrganizationCreated
import review.ReviewCollector
import review.ReviewFlow
import runtime.IntState
import runtime.Snapshots
import app.ui2.ScreenViewModel
import selectors.KeySelector
import settings.SettingsViewModel
import status.StatusViewModel
import sync.SyncController
import team.TeamViewModel
import timerevents.TimerEvents
import trackingstate.TrackingManager
import transforms.CombineLambda
import transforms.TransformLambda
import ttfv.TTFVExperimentModule
import uievents.RefreshEvent
import values.Values
import workers.WorkRunner

/**
 * Suspend lambda shared by several coroutines; [taskId] selects which body runs
 * and [payload] is the object that body works on.
 */
class CoroutineTask(val taskId: Int, val payload: Any, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume label for the state-machine bodies: 0 before the first run, then set to 1 or 2 just
     * before each suspending call so a later resume lands in the right branch. Body 9 reads it as
     * the integer to store, and body 10 has it copied forward by create instead of reset.
     */
    var state = 0

    /**
     * Builds a body-10 task for an ItemList and seeds state with a caller-chosen integer. create
     * passes this task's state to the same constructor, so every task created from this one starts
     * with that value instead of 0.
     */
    constructor(itemList: ItemList, state: Int, completion: Continuation<Any?>?) : this(10, itemList, completion) {
        this.state = state
    }

    /**
     * Returns a new task with the same id and payload, bound to the given completion. Each branch
     * re-casts payload to the type its body expects, so a payload of the wrong type fails here
     * with ClassCastException rather than partway through the body. Every new task starts with
     * state 0, except ids 9 and 10.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        // Any id outside 0 to 26 falls through to the else branch and is rebuilt with id 27, which
        // invokeSuspend's else branch runs against a StatusViewModel; for example, an id of 40
        // with a StatusViewModel payload behaves exactly like id 27.
        when (taskId) {
            0 -> return CoroutineTask(0, payload as FlowStateController, completion)
            1 -> return CoroutineTask(1, payload as RefreshController, completion)
            2 -> return CoroutineTask(2, payload as SyncController, completion)
            3 -> return CoroutineTask(3, payload as MemberViewModel, completion)
            4 -> return CoroutineTask(4, payload as CreateOrganizationViewModel, completion)
            5 -> return CoroutineTask(5, payload as ModalState, completion)
            6 -> return CoroutineTask(6, payload as ListState, completion)
            7 -> return CoroutineTask(7, payload as ProjectsViewModel, completion)
            8 -> return CoroutineTask(8, payload as CachedStore, completion)
            // For body 9 the incoming value is the integer to store, not a receiver. For example,
            // invoke(7, cont) reaches here with value 7, the new task gets state 7, and its
            // invokeSuspend writes 7 into the IntState.
            9 -> {
                val task = CoroutineTask(9, payload as IntState, completion)
                task.state = (value as Number).toInt()
                return task
            }
            // Uses the secondary constructor so this task's current state is carried into the new
            // task rather than reset to 0.
            10 -> return CoroutineTask(payload as ItemList, state, completion)
            11 -> return CoroutineTask(11, payload as DashboardViewModel, completion)
            12 -> return CoroutineTask(12, payload as TrackingManager, completion)
            13 -> return CoroutineTask(13, payload as BootHandler, completion)
            14 -> return CoroutineTask(14, payload as WorkRunner, completion)
            15 -> return CoroutineTask(15, payload as CoroutineWorker, completion)
            16 -> return CoroutineTask(16, payload as ExperimentModule, completion)
            17 -> return CoroutineTask(17, payload as ReportViewModel, completion)
            18 -> return CoroutineTask(18, payload as TeamViewModel, completion)
            19 -> return CoroutineTask(19, payload as MainActivity, completion)
            20 -> return CoroutineTask(20, payload as PickerViewModel, completion)
            21 -> return CoroutineTask(21, payload as SettingsViewModel, completion)
            22 -> return CoroutineTask(22, payload as ScreenViewModel, completion)
            23 -> return CoroutineTask(23, payload as MemberDirectory, completion)
            24 -> return CoroutineTask(24, payload as ProgressAnimator, completion)
            25 -> return CoroutineTask(25, payload as AsyncImagePainter, completion)
            26 -> return CoroutineTask(26, payload as OverviewViewModel, completion)
            else -> return CoroutineTask(27, payload as StatusViewModel, completion)
        }
    }

    /**
     * Entry point used when the lambda is started with a first argument and a continuation. Each
     * call builds a fresh task through create, so two starts from the same template get separate
     * resume labels.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every id other than 9 and 10 takes a CoroutineScope as its first argument, and its
        // invokeSuspend result, which may be the suspension marker, is returned unchanged so the
        // caller can tell whether the body is still running.
        when (taskId) {
            9 -> {
                // Body 9 takes a number as its first argument, which is boxed again here only
                // because create expects an object and unboxes it into state.
                val intValue = (p1 as Number).toInt()
                val completion = p2 as Continuation<Any?>
                val task = create(Integer.valueOf(intValue), completion) as CoroutineTask
                val unit = Unit
                // The result is discarded and Unit returned, which matches what body 9 produces,
                // since that body never suspends.
                task.invokeSuspend(unit)
                return unit
            }
            10 -> {
                // Body 10 also finishes in one step without suspending, so Unit is returned
                // regardless of what invokeSuspend hands back.
                val task = create(p1, p2 as Continuation<Any?>) as CoroutineTask
                val unit = Unit
                task.invokeSuspend(unit)
                return unit
            }
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
        }
    }

    /**
     * Runs the body selected by taskId. The state-machine branches share one pattern: on label 0
     * they rethrow a failed incoming result, set the label, then make the suspending call. If that
     * call returns the suspension marker, the branch returns it and is entered again later with
     * the call's result and the saved label. A label the branch does not expect raises
     * IllegalStateException. For example, body 6 on its first run sets state to 1; if scrollToTop
     * suspends, the marker is returned, and on resume the label-1 branch checks the result and
     * returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Result for a body that finishes without suspending; replaced by the suspension marker
        // when it has to wait.
        var returnValue: Any? = Unit
        val captured = payload
        // Each suspending call's return value is compared with this by identity to decide whether
        // to return early.
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (taskId) {
            0 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val firstRef = g0_2()
                    val secondRef = g0_2()
                    val thirdRef = g0_2()
                    val controller = captured as FlowStateController
                    val stateFlow = controller.stateHolder.state
                    val collector = StateCollector(firstRef, secondRef, thirdRef, controller, 0)
                    // The label is set before collect so that, if collection ever returns and
                    // resumes this task, it takes the label-1 branch and returns Unit.
                    state = 1
                    stateFlow.collect(collector, this)
                    // collecting this flow never completes, so the coroutine stays suspended
                    returnValue = coroutineSuspended
                }
                return returnValue
            }
            1 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val controller = captured as RefreshController
                    state = 1
                    // refresh is called as a static helper on the controller; if it completes
                    // without suspending, the body returns Unit in the same call.
                    if (RefreshController.refresh(controller, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            2 -> {
                val syncController = captured as SyncController
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                    // Runs only after the changes flow has been collected and this task resumes at
                    // label 1, so finish is called once, after collection has ended.
                    syncController.finish()
                } else {
                    StdlibKt.throwOnFailure(result)
                    val source = syncController.source
                    val changes = source.tracker.changes
                    // Each change goes through a MappingCollector built with the source, which
                    // passes it on to a ForwardingCollector bound to the sync controller.
                    val collector = ForwardingCollector(syncController, 2)
                    state = 1
                    changes.collect(MappingCollector(4, collector, source), this)
                    returnValue = coroutineSuspended
                }
                return returnValue
            }
            3 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val viewModel = captured as MemberViewModel
                    // Events from the view model's repository are handed to a HandlerLambda built
                    // around the same view model; the body ends only if collectLatest returns.
                    val events = viewModel.repository.events
                    val handler = HandlerLambda(1, viewModel, null)
                    state = 1
                    if (FlowOperators.collectLatest(events, handler, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            4 -> {
                val viewModel = captured as CreateOrganizationViewModel
                // On resume the created organization, or null, arrives as the result and then runs
                // through the same steps below as the direct path.
                val label = state
                val created: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                    created = result
                } else {
                    StdlibKt.throwOnFailure(result)
                    state = 1
                    // createOrganization may return the organization without suspending; in that
                    // case the analytics, experiment and effect steps all run in this same call.
                    created = CreateOrganizationViewModel.createOrganization(viewModel, this)
                    if (created === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val organization = created as Organization?
                val tracker: AnalyticsTracker = viewModel.analyticsTracker
                val analytics = tracker.analytics
                // The event is tracked with result true whenever creation returns, including when
                // the returned organization is null.
                analytics.track("organization_created", StdlibKt.mapOf(EventProperty("result", Values.of(true))))
                // Only a non-null organization moves the experiment to ORGANIZATION_CREATED; the
                // module's state is set and the same value is pushed into its state flow before
                // finish is called.
                if (organization != null) {
                    val module = viewModel.experimentModule as ExperimentModule
                    val stateFlow = module.stateFlow
                    val newState = TTFVExperimentModule.State.ORGANIZATION_CREATED
                    module.setState(newState)
                    stateFlow.update(newState)
                    module.finish()
                }
                // The effect is sent in both cases and carries null when creation produced no
                // organization, so the screen receives an effect either way.
                viewModel.effects.send(OrganizationCreated(organization))
                return returnValue
            }
            5 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val modalState = captured as ModalState
                    state = 1
                    // Returns Unit at once if dismiss completes without suspending; otherwise the
                    // task is resumed later at label 1, which also just returns Unit.
                    if (modalState.dismiss(this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            6 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val listState = captured as ListState
                    state = 1
                    // Same single-call shape as body 5: scrollToTop is the only work, and nothing
                    // runs after it.
                    if (listState.scrollToTop(this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            7 -> {
                val viewModel = captured as ProjectsViewModel
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val updates = viewModel.source.updates
                    // Updates are first filtered by distinctBy with a key selector, then each one
                    // that remains is mapped through ProjectUpdateLambda bound to the view model,
                    // and the mapped values are collected by a CollectStep bound to the same view
                    // model.
                    val mapped = FlowOperators.mapLatest(FlowOperators.distinctBy(KeySelector(8, 0.toByte()), updates), ProjectUpdateLambda(0, viewModel, null))
                    val step = CollectStep(4, viewModel, null)
                    state = 1
                    if (FlowOperators.collectLatest(mapped, step, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            8 -> {
                // This body returns a value, not Unit: outcome starts as the suspension marker and
                // becomes either the value read directly or, after a resume, the result passed in.
                var outcome: Any? = coroutineSuspended
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                    outcome = result
                } else {
                    StdlibKt.throwOnFailure(result)
                    val store = (captured as CachedStore).store
                    state = 1
                    // If read suspends, outcome stays the marker and is returned; the read value
                    // then arrives as result on the label-1 resume.
                    val loaded = store.read(this)
                    if (loaded !== outcome) {
                        outcome = loaded
                    }
                }
                return outcome
            }
            9 -> {
                // state holds the integer set by create, not a resume label, so there is no label
                // check; the value is written into the IntState in one step and the body never
                // suspends.
                val value = state
                StdlibKt.throwOnFailure(result)
                (captured as IntState).setValue(value)
                return returnValue
            }
            10 -> {
                StdlibKt.throwOnFailure(result)
                // Runs in one step with no label check. The callback passed to removeWhere is
                // bound to this task, so it has access to the state value carried in from create.
                ListOperations.removeWhere((captured as ItemList).items, TaskCallback(this, 3))
                return returnValue
            }
            11 -> {
                val viewModel = captured as DashboardViewModel
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    // The repository is taken from the view model's value holder, and the flow
                    // returned by observe is cast to ReadOnlyFlow so that its upstream can be
                    // collected directly into a ForwardingCollector bound to the view model.
                    val activities = (viewModel.repository.value as ActivityRepository).observe()
                    val collector = ForwardingCollector(viewModel, 4)
                    state = 1
                    if ((activities as ReadOnlyFlow).upstream.collect(collector, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            12 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val manager = captured as TrackingManager
                    // Each update from the manager's source is passed to a ForwardingCollector
                    // bound to the same manager.
                    val updates = manager.source.updates
                    val collector = ForwardingCollector(manager, 5)
                    state = 1
                    if (updates.collect(collector, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            13 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val dispatcher = (captured as BootHandler).dispatcher
                    state = 1
                    // Only the suspension marker matters here: any other value returned by
                    // dispatch is dropped, and the body returns Unit.
                    val dispatched = dispatcher.dispatch(BootEvent.APP_BOOT_COMPLETED, this)
                    if ((if (dispatched !== coroutineSuspended) returnValue else dispatched) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            14 -> {
                val runner = captured as WorkRunner
                // Two suspension points: label 1 after waiting on the startup gate, label 2 while
                // collecting settings changes. A resume at label 2 just returns Unit.
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        StdlibKt.throwOnFailure(result)
                        return returnValue
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val startupGate = runner.startupGate
                    state = 1
                    // Settings changes are not collected until the gate's ready Deferred
                    // completes, so nothing reaches the runner before that point.
                    val awaited = (startupGate.ready as Deferred).await(this)
                    if ((if (awaited !== coroutineSuspended) returnValue else awaited) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The changes flow is buffered with Overflow.SUSPEND before each change reaches a
                // ForwardingCollector bound to the runner.
                val changes = FlowOperators.buffer(runner.settings().changes(), -1, Overflow.SUSPEND)
                val collector = ForwardingCollector(runner, 6)
                // The label moves to 2 before collecting, so a resume after collection takes the
                // label-2 branch and skips both the wait on the gate and collection.
                state = 2
                if (changes.collect(collector, this) !== coroutineSuspended) {
                    return returnValue
                }
                returnValue = coroutineSuspended
                return returnValue
            }
            15 -> {
                // Like body 8, this body returns a value: either whatever the worker's call
                // returns directly or, after a resume, the result passed in.
                var outcome: Any? = coroutineSuspended
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                    outcome = result
                } else {
                    StdlibKt.throwOnFailure(result)
                    val worker = captured as CoroutineWorker
                    state = 1
                    val work = worker.a(this)
                    if (work !== outcome) {
                        outcome = work
                    }
                }
                return outcome
            }
            16 -> {
                val module = captured as ExperimentModule
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    // The log line is written once per run, before timer events from the
                    // component's TimerEvents are collected into a ForwardingCollector bound to
                    // the module.
                    Logger.root.log("subscribe for timer events")
                    val events = ((module.component as AppComponent).timerEvents.get() as TimerEvents).events
                    val collector = ForwardingCollector(module, 7)
                    state = 1
                    events.collect(collector, this)
                    returnValue = coroutineSuspended
                }
                return returnValue
            }
            17 -> {
                val viewModel = captured as ReportViewModel
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    // A request is built from the view model with the listed arguments, and only
                    // its id is kept.
                    val requestId: String = ReportViewModel.buildRequest(viewModel, null, null, 7).id
                    val dispatcher = Dispatchers.DEFAULT
                    // ReportLambda receives the view model and the request id and runs on
                    // Dispatchers.DEFAULT through withContext while this body waits for it to
                    // return.
                    val task = ReportLambda(18, viewModel, requestId, null)
                    state = 1
                    if (CoroutineBuilders.withContext(dispatcher, task, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            18 -> {
                val viewModel = captured as TeamViewModel
                // Returns a value: a label-1 resume brings the loaded member details, and a
                // label-2 resume brings the result of stateIn, which is returned unchanged.
                var outcome: Any? = coroutineSuspended
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        StdlibKt.throwOnFailure(result)
                        return result
                    }
                    StdlibKt.throwOnFailure(result)
                    loaded = result
                } else {
                    StdlibKt.throwOnFailure(result)
                    val directory = viewModel.directory
                    state = 1
                    // If loadCurrent returns the details without suspending, the body continues
                    // straight into building the selection in this same call.
                    loaded = directory.loadCurrent(this)
                    if (loaded === outcome) {
                        return outcome
                    }
                }
                val details = loaded as MemberDetails
                // The loaded details are copied into a MemberSelection with its last field null,
                // and that selection is handed to the view model's selection state.
                val selection = MemberSelection(details.memberId, details.name, details.role, null)
                val selectionState: c4_2 = viewModel.selectionState
                val scope = x0_2.i(viewModel)
                // The label is set to 2 before stateIn, so a suspension inside stateIn resumes at
                // the label-2 branch, which returns the value it receives.
                state = 2
                selectionState.m(selection)
                val members = (selectionState.f as MemberDirectory).members
                val selectedMember = selectionState.selectedMember as MutableValueFlow
                val combine = CombineLambda(3, null, 2)
                // The members flow and the selected member are combined, mapped through
                // ProjectUpdateLambda bound to the selection state, and passed to stateIn with the
                // scope obtained from the view model. Its result is this body's result.
                val shared = FlowOperators.stateIn(FlowOperators.mapLatest(CombinedFlow(members, selectedMember, combine), ProjectUpdateLambda(1, selectionState, null)), scope, this)
                if (shared !== outcome) {
                    outcome = shared
                }
                return outcome
            }
            19 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val activity = captured as MainActivity
                    val reviewService = activity.inAppReviewService
                    state = 1
                    // Usage events from the review service are mapped to prompts and wrapped in
                    // ReviewFlow and LambdaFlow. They are debounced with a fixed timeout of 500,
                    // passed through distinctUntilChanged, and finally delivered through a
                    // ReviewCollector to an ActivityCallback that holds the service and the
                    // activity.
                    val prompts = FlowOperators.mapLatest(reviewService.usage.events, ReviewPromptLambda(reviewService, null))
                    val reviewFlow = ReviewFlow(prompts, 0)
                    val step = CollectStep(reviewFlow, null, reviewService)
                    val lambdaFlow = LambdaFlow(step)
                    val timeout = FixedTimeout(500L)
                    val debounce = DebounceStep(timeout, lambdaFlow, null)
                    val distinct = FlowOperators.distinctUntilChanged(FlowWrapper(debounce))
                    val callback = ActivityCallback(8, reviewService, activity)
                    var collected = distinct.collect(ReviewCollector(callback, 0), this)
                    if (collected !== coroutineSuspended) {
                        collected = returnValue
                    }
                    if ((if (collected !== coroutineSuspended) returnValue else collected) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            20 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val viewModel = captured as PickerViewModel
                    // Reads the status flow from the view model's tracking manager and collects
                    // its upstream into a ForwardingCollector bound to the picker view model.
                    val status = (viewModel.trackingManager as TrackingManager).status
                    val collector = ForwardingCollector(viewModel, 9)
                    state = 1
                    if (status.upstream.collect(collector, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            21 -> {
                val viewModel = captured as SettingsViewModel
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val values = viewModel.store.values
                    // The store's values are wrapped in a ReadOnlyFlow, and each value goes to a
                    // ReactionLambda bound to the settings view model.
                    val readOnly = ReadOnlyFlow(values)
                    val reaction = ReactionLambda(13, viewModel, null)
                    state = 1
                    if (FlowOperators.collectLatest(readOnly, reaction, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            22 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val eventBus = (captured as ScreenViewModel).eventBus
                    // Emits one RefreshEvent on the view model's event bus. If emit suspends, the
                    // task resumes at label 1 and returns Unit with nothing further to do.
                    val event = RefreshEvent()
                    state = 1
                    if (eventBus.emit(event, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            23 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val directory = captured as MemberDirectory
                    // The session state comes from the directory's AppComponent, and each session
                    // state goes to a ReactionLambda bound to the directory.
                    val sessionState = (directory.component as AppComponent).session.state
                    val reaction = ReactionLambda(20, directory, null)
                    state = 1
                    if (FlowOperators.collectLatest(sessionState, reaction, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            24 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val animator = captured as ProgressAnimator
                    state = 1
                    // Animates the animator's animatable toward 1.0 using the animator's spec; as
                    // in body 13, only a suspension marker from the call is kept.
                    val animated = Animatable.animateToDefault(animator.animatable, 1.0f, animator.spec, null, this, 12)
                    if ((if (animated !== coroutineSuspended) returnValue else animated) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            25 -> {
                val painter = captured as AsyncImagePainter
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    // A snapshot flow built from a PainterLambda over the painter feeds
                    // transformLatest with a TransformLambda bound to the same painter, and
                    // PainterCollector receives what that produces.
                    val snapshots = Snapshots.snapshotFlow(PainterLambda(painter, 5))
                    val requests = FlowOperators.transformLatest(TransformLambda(25, painter, null), snapshots)
                    val collector = PainterCollector(painter)
                    state = 1
                    if (requests.collect(collector, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            26 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    val viewModel = captured as OverviewViewModel
                    val members = viewModel.directory.members
                    // Each emission of the directory's members flow goes to a ReactionLambda bound
                    // to the overview view model.
                    val reaction = ReactionLambda(27, viewModel, null)
                    state = 1
                    if (FlowOperators.collectLatest(members, reaction, this) === coroutineSuspended) {
                        returnValue = coroutineSuspended
                    }
                }
                return returnValue
            }
            else -> {
                val viewModel = captured as StatusViewModel
                // Two suspension points: label 1 after the initial delay, label 2 while
                // collecting. A resume at label 2 just returns Unit.
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        StdlibKt.throwOnFailure(result)
                        return returnValue
                    }
                    StdlibKt.throwOnFailure(result)
                } else {
                    StdlibKt.throwOnFailure(result)
                    state = 1
                    // A delay of 500 comes before the store is read; if it suspends, the task
                    // returns here and continues at label 1 with the collection below.
                    if (CoroutineBuilders.delay(500L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val current = viewModel.store.current
                // The store's current flow is mapped by ValueMapFlow and filtered by FilteredFlow,
                // and whatever passes reaches an OrganizationCollector bound to the view model.
                val mapped = ValueMapFlow(current, 1)
                val filtered = FilteredFlow(mapped, 0)
                val collector = OrganizationCollector(viewModel, 8)
                // The label moves to 2 before collecting, so resuming after collection skips both
                // the delay and a second collection.
                state = 2
                if (filtered.collect(collector, this) !== coroutineSuspended) {
                    return returnValue
                }
                returnValue = coroutineSuspended
                return returnValue
            }
        }
    }
}
