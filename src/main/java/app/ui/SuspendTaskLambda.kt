/*
 * Packs twelve suspend bodies into one coroutine class; caseIndex picks the body, where 0 to 10
 * have their own branches and every other index runs the final one. A call to invoke builds a
 * fresh instance through create, which copies firstArg and secondArg and puts the receiver value
 * into thirdArg, then starts it by calling invokeSuspend with a successful Unit. invokeSuspend is
 * a resumable state machine: label records which suspension point was reached, and the same
 * instance is resumed with that call's result. Each body sets label before every call that can
 * return COROUTINE_SUSPENDED, and an unknown label throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.actions.CollectorAction
import app.navigation4.ActionHandler
import app.collect.CollectorLambda
import app.coroutine.TaggedDelegate
import app.coroutines.SuspendTask
import app.coroutines.util.AppUtils
import app.coroutines.util.ResultBox
import app.screens2.SilentException
import app.dispatch4.LambdaAction
import app.flow2.ContinuationSink
import app.flow2.Controller
import app.flow2.ControllerImpl
import app.flow5.DataFlow
import app.flow5.FlowsKt
import app.lambdas.AnimationRunner
import app.lambdas.ConfigHolder
import app.ui.ActionLambda4
import app.navigation3.Collections2
import app.prefs.ScopedPrefHookListener
import app.readers.StateReader
import app.screens2.WidgetFlow
import app.screens2.WidgetFlowImpl
import app.scroll.ScrollDelta
import app.state.MutableStateHolder
import app.state.SnapshotHelper
import app.state.StateBlock
import app.state.StateCell
import app.state.StateProducerScope
import app.support.ActiveJob2
import app.support.TaskScope
import app.sync.LocationChangeReceiver
import app.sync.LocationFeature
import app.tooltip.TooltipState
import app.ui2.ComponentHandler
import app.widget.WidgetLambda
import calendar.CalendarData
import java.time.YearMonth
import java.util.NoSuchElementException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/** Suspend lambda shared by several call sites; [caseIndex] selects which body runs. */
class SuspendTaskLambda(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?, completion: Continuation<Any?>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means not yet started, and each case moves it to 1, or
     * up to 3 in case 8, before a call that may suspend, so that the next resume enters the
     * matching branch.
     */
    var label: Int = 0
    /**
     * Holds what the body receives besides firstArg and secondArg, usually the value passed to
     * create, such as a scope, controller or map. Some cases clear it before suspending, and cases
     * 4 and 9 use it to carry a local value across a suspension, since locals do not survive a
     * return of COROUTINE_SUSPENDED.
     */
    var thirdArg: Any? = null

    /**
     * Takes caseIndex last and sets thirdArg at once; create uses this form for cases 0, 8 and the
     * final branch, which keep the prototype's thirdArg instead of the create value.
     */
    constructor(thirdArg: Any?, firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(caseIndex, firstArg, secondArg, completion) {
        this.thirdArg = thirdArg
    }

    /**
     * p2 is the caller's continuation; working on a copy from create leaves this prototype's label
     * and thirdArg unchanged, so it can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch casts the stored arguments to the types its body expects, so a mismatched
     * argument fails here with ClassCastException rather than later inside invokeSuspend. For
     * cases 0, 8 and the final branch, value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> SuspendTaskLambda(this.thirdArg as AnimationRunner, firstArg as ScrollDelta, secondArg as ConfigHolder, completion as Continuation<Any?>?, 0)
            1 -> SuspendTaskLambda(1, firstArg as Function1<*, *>, secondArg as ComponentHandler, completion as Continuation<Any?>?).also { it.thirdArg = value }
            2 -> SuspendTaskLambda(2, firstArg as Function0<*>, secondArg as Function2<*, *, *>, completion as Continuation<Any?>?).also { it.thirdArg = value }
            3 -> SuspendTaskLambda(3, firstArg as ContinuationSink, secondArg as YearMonth, completion as Continuation<Any?>?).also { it.thirdArg = value }
            4 -> SuspendTaskLambda(4, firstArg as DataFlow, secondArg as ActiveJob2, completion as Continuation<Any?>?).also { it.thirdArg = value }
            5 -> SuspendTaskLambda(5, firstArg as WidgetFlow, secondArg as TooltipState, completion as Continuation<Any?>?).also { it.thirdArg = value }
            6 -> SuspendTaskLambda(6, firstArg as LocationFeature, secondArg as Context, completion as Continuation<Any?>?).also { it.thirdArg = value }
            7 -> SuspendTaskLambda(7, firstArg as StateBlock, secondArg as StateCell, completion as Continuation<Any?>?).also { it.thirdArg = value }
            8 -> SuspendTaskLambda(this.thirdArg as ActiveJob2, firstArg as Function2<*, *, *>, secondArg as Function1<*, *>, completion as Continuation<Any?>?, 8)
            9 -> SuspendTaskLambda(9, firstArg as TaggedDelegate, secondArg as String, completion as Continuation<Any?>?).also { it.thirdArg = value }
            10 -> SuspendTaskLambda(10, firstArg as ActionLambda4, secondArg as MutableStateHolder, completion as Continuation<Any?>?).also { it.thirdArg = value }
            else -> SuspendTaskLambda(this.thirdArg as ActionHandler, firstArg as LifecycleOwner, secondArg as MutableStateHolder, completion as Continuation<Any?>?, 11)
        } as Continuation<Unit>
    }

    /**
     * On resume with label 1 or higher, throwOnFailure rethrows a failed result from the awaited
     * call before the body returns Unit or continues.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val runner = this.thirdArg as AnimationRunner
                        // The ScrollDelta's packedValue is unpacked to a float, and that float
                        // becomes the animation target for the runner.
                        val delta = ScrollDelta.floatValue((this.firstArg as ScrollDelta).packedValue)
                        val target = delta
                        val config = this.secondArg as ConfigHolder
                        this.label = 1
                        // label is already 1 here, so a later resume goes straight to the branch
                        // that only checks result.
                        if (AnimationRunner.animate(runner, target, config, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val controller = this.thirdArg as Controller
                        (this.firstArg as Function1<Any?, Any?>).invoke(controller)
                        val state = (this.secondArg as ComponentHandler).state
                        // The controller is handed to the SuspendTask, which is why thirdArg can
                        // be cleared below without losing it.
                        val task = SuspendTask(1, controller, null)
                        this.thirdArg = null
                        this.label = 1
                        if (FlowsKt.collectWith(state, task, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val scope = this.thirdArg as TaskScope
                        // holder is shared with the collector, which is built with mode 0
                        // alongside the scope and the secondArg function.
                        val holder = Ref.ObjectRef<Any?>()
                        // firstArg is turned into a flow by SnapshotHelper.observe and collected
                        // until that call returns.
                        val flow = SnapshotHelper.observe(this.firstArg as Function0<*>)
                        val collector = CollectorLambda(holder, 0, scope, this.secondArg as Function2<*, *, *>)
                        this.label = 1
                        if (flow.collect(collector, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val values = this.thirdArg as Map<YearMonth, CalendarData>
                        val sink = this.firstArg as ContinuationSink
                        // A month absent from the map gives null here, so the sink is sent
                        // CalendarData.EMPTY and never receives null.
                        val data = values[this.secondArg as YearMonth]
                        val dataOrEmpty = data ?: CalendarData.EMPTY
                        this.thirdArg = null
                        this.label = 1
                        if (sink.send(dataOrEmpty, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // job is read on every entry because each failure path below must report to it,
                // whatever the current label.
                val job = this.secondArg as ActiveJob2
                val coroutine_suspended = COROUTINE_SUSPENDED
                lateinit var ref: Ref.ObjectRef<Any?>
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val scope = this.thirdArg as TaskScope
                        try {
                            ref = Ref.ObjectRef<Any?>()
                            val flow = this.firstArg as DataFlow
                            // The collector, built with mode 2, writes into ref; ref is stored in
                            // thirdArg so that it is still available after a resume with label 1.
                            val collector = CollectorLambda(ref, 2, scope, job)
                            this.thirdArg = ref
                            this.label = 1
                            if (flow.collect(collector, this) === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        } catch (e: Throwable) {
                            // Any throwable, including a failure while starting collection, is
                            // passed to job before being rethrown, so the job does not stay
                            // incomplete.
                            job.failWith(e)
                            throw e
                        }
                    }
                    1 -> {
                        // After a resume the local ref is gone and is restored from thirdArg,
                        // where it was saved before suspending.
                        ref = this.thirdArg as Ref.ObjectRef<Any?>
                        try {
                            AppUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            job.failWith(e)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // If collection finished with ref.element still null, job is completed with a
                    // NoSuchElementException failure; when element is non-null, this method leaves
                    // job alone.
                    if (ref.element == null) {
                        val failure = AppUtils.createFailure(NoSuchElementException("Flow is empty"))
                        job.completeWith(ResultBox(failure))
                    }
                } catch (e: Throwable) {
                    job.failWith(e)
                    throw e
                }
                return Unit
            }
            5 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val scope = this.thirdArg as TaskScope
                        val widgetFlow = this.firstArg as WidgetFlow
                        val widgetLambda = WidgetLambda(scope, this.secondArg as TooltipState, null)
                        this.label = 1
                        // widgetFlow must really be a WidgetFlowImpl; any other implementation
                        // fails this cast.
                        if ((widgetFlow as WidgetFlowImpl).runTask(widgetLambda, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val feature = this.firstArg as LocationFeature
                val context = this.secondArg as Context
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val controller = this.thirdArg as Controller
                        // The current status is sent before the receiver is registered, so the
                        // channel gets a first value without waiting for a broadcast.
                        val status = feature.getStatus(context)
                        val controllerImpl = controller as ControllerImpl
                        controllerImpl.trySend(status)
                        val receiver = LocationChangeReceiver(controllerImpl, feature)
                        // The receiver is registered for the location providers changed broadcast
                        // and sends to the same controllerImpl.
                        context.registerReceiver(receiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
                        val action = LambdaAction(1, context, receiver)
                        this.thirdArg = null
                        this.label = 1
                        // The body suspends in awaitClose with an action built from context and
                        // receiver until that call returns.
                        if (Collections2.awaitClose(controllerImpl, action, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val scope = this.thirdArg as TaskScope
                        val block = this.firstArg as StateBlock
                        val cell = this.secondArg as StateCell
                        this.label = 1
                        // The block runs with the scope from thirdArg and the cell from secondArg;
                        // its suspension becomes this coroutine's suspension.
                        if (block.invoke(scope, cell, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Case 8 uses four labels: 0 starts the await, 1 resumes after the await, 2 after
                // the handler, and 3 after the fallback. Only a SilentException is caught; any
                // other throwable propagates.
                var caught: SilentException? = null
                // On a resume with label 1 this is the awaited value, so the handler below can use
                // it without a second await.
                var value: Any? = result.getOrNull()
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        try {
                            this.label = 1
                            // A SilentException thrown by the await directly is recorded in caught
                            // instead of propagating.
                            value = (this.thirdArg as ActiveJob2).await(this)
                            if (value === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        } catch (e: SilentException) {
                            caught = e
                        }
                    }
                    1 -> {
                        try {
                            AppUtils.throwOnFailure(result)
                        } catch (e: SilentException) {
                            caught = e
                        }
                    }
                    2 -> {
                        try {
                            // The handler suspended and has now finished; a SilentException in its
                            // result still leads to the fallback below.
                            AppUtils.throwOnFailure(result)
                            return Unit
                        } catch (e: SilentException) {
                            caught = e
                        }
                    }
                    3 -> {
                        // The fallback has finished; a failure in it propagates, since no branch
                        // after label 3 catches anything.
                        AppUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On a SilentException the fallback in secondArg runs instead of the handler.
                if (caught == null) {
                    try {
                        // The awaited value must be a Uri, and a mismatch here is a
                        // ClassCastException, which is not caught. For example, an awaited Uri is
                        // passed to the handler in its toString form.
                        val uri = value as Uri
                        val handler = this.firstArg as Function2<Any?, Any?, Any?>
                        val text = uri.toString()
                        this.label = 2
                        if (handler.invoke(text, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                        return Unit
                    } catch (e: SilentException) {
                        caught = e
                    }
                }
                // This is reached when the await, its resumed result or the handler produced a
                // SilentException.
                val fallback = this.secondArg as Function1<Any?, Any?>
                this.label = 3
                if (fallback.invoke(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            9 -> {
                // storedValue stays null unless the key exists, so a missing key sends null rather
                // than the getLong default of 0. For example, a stored value of 5 sends 5L, while
                // an absent key sends null.
                var storedValue: Long? = null
                val key = this.secondArg as String
                val delegate = this.firstArg as TaggedDelegate
                // Read from thirdArg on every entry; before the first suspension it is written
                // back at 345, so a resume with label 1 still has the controller for the listener
                // step.
                val controller = this.thirdArg as Controller?
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val prefs = delegate.preferences as SharedPreferences
                        if (prefs.contains(key)) {
                            val stored = prefs.getLong(key, 0L)
                            storedValue = stored
                        }
                        this.thirdArg = controller
                        this.label = 1
                        // The current value goes out through the channel before the listener is
                        // registered, so the receiver gets an initial value first.
                        if ((controller as ControllerImpl).channel.send(storedValue, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    2 -> {
                        AppUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The controller must be non-null here; the listener is built from the key, the
                // controller and the delegate and then registered with the delegate's
                // SharedPreferences.
                val scopedPrefHookListener = ScopedPrefHookListener(key, controller!!, delegate)
                (delegate.preferences as SharedPreferences).registerOnSharedPreferenceChangeListener(scopedPrefHookListener)
                val listenerLambda = ListenerLambda(20, delegate, scopedPrefHookListener)
                this.thirdArg = null
                this.label = 2
                // With label 2, the resume after awaitClose returns at once instead of registering
                // a second listener.
                if (Collections2.awaitClose(controller, listenerLambda, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            10 -> {
                val action = this.firstArg as ActionLambda4
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        val scope = this.thirdArg as StateProducerScope
                        // The StateReader built from action with mode 7 is observed as a snapshot
                        // flow.
                        val flow = SnapshotHelper.observe(StateReader(action, 7))
                        // The collector is built with mode 5 from the producer scope in thirdArg,
                        // the action and the holder in secondArg.
                        val collector = CollectorLambda(scope, 5, action, this.secondArg as MutableStateHolder)
                        this.label = 1
                        if (flow.collect(collector, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        AppUtils.throwOnFailure(result)
                        // flowWithLifecycle collects events only while the owner's lifecycle is at
                        // least RESUMED; collection is cancelled below that state and restarts
                        // when it is reached again.
                        val flow = (this.thirdArg as ActionHandler).events.flowWithLifecycle((this.firstArg as LifecycleOwner).lifecycle, Lifecycle.State.RESUMED)
                        // Each collected event goes to a CollectorAction built from the
                        // MutableStateHolder with mode 10.
                        val collector = CollectorAction(this.secondArg as MutableStateHolder, 10)
                        this.label = 1
                        if (flow.collect(collector, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> AppUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
