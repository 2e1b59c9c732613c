/*
 * A suspend function object whose work is picked by an integer kind, with the receiver and up to
 * four stored arguments cast to whatever that kind needs. The kinds cover these jobs: a render
 * loop, forwarding a flow through a lifecycle-bound call, collecting distinct snapshot-state
 * changes, holding a broadcast receiver around an action, running a database transaction body,
 * observing table changes with per-table observer counts, an OAuth login, loading and refreshing
 * an activity feed, awaiting unmet work constraints, and running an ActionCallback found by class
 * name. The class keeps no mutable state of its own; shared state lives in the passed objects,
 * such as the lock-guarded table counts.
 */
package app.callbacks

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.lifecycle.Lifecycle
import app.activity.ActivityQuery
import app.auth.AuthManager
import app.auth.OauthCallback
import app.lambdas.ActionLambda
import app.common.ReceiverCallback
import app.common.StateListener
import app.lambdas.StateMachineLambda
import app.content.ContentRepository
import app.data.DatabaseContexts
import app.data.LocalDatabase
import app.data.TableChangeCollector
import app.data.TableChangeSource
import app.data.TransactionElement
import app.feed.ActivityFeedController
import app.flows.ForwardingLambda
import app.flows.LoginHandler
import app.flows.TransactionBody
import app.handlers.CancelJobHandler
import app.lambdas.SyncLambda
import app.login.LoginRequest
import app.model.ScreenModel
import app.receivers.StateChangeReceiver
import app.screen.DistinctCollector
import app.screen.ScreenController
import app.screen.ScreenState
import app.screen.StateCollector
import app.screen.ValueHolder
import app.tasks.RefreshLambda
import app.actions.WidgetRenderer
import app.work.ConstraintWaits
import app.work.ConstraintsTracker
import app.work.JobSpec
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Several suspend blocks that share one class; [kind] selects the block to run.
 */
class TaskCoroutine private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 8 and puts the controller in thirdArg and the query in fourthArg, matching the
     * casts in that branch.
     */
    constructor(controller: ActivityFeedController, query: ActivityQuery?) :
        this(8, null, null, controller, query)

    /**
     * Fills all four slots, so it is the constructor for kinds 2, 3, 9 and the fallback branch,
     * which read firstArg.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) :
        this(kind, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * Leaves firstArg null, so it only suits kinds that never read firstArg: 0, 1, 4, 5, 6 and 7.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) :
        this(kind, null, secondArg, thirdArg, fourthArg)

    /**
     * Every cast is unchecked, so a receiver or argument of the wrong type for the chosen kind
     * fails with ClassCastException when the block runs.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {

            0 -> {
                // The scope never completes normally.
                coroutineScope(
                    RenderLoop(
                        receiver as WidgetRenderer,
                        secondArg as Function1<*, *>,
                        thirdArg as RenderState,
                        fourthArg as RenderSettings,
                        null,
                        0,
                    )
                )
            }

            1 -> {
                // The producer is closed only after the lifecycle-bound call returns, so
                // collectors of the channel finish once forwarding is over.
                val producer = receiver as ProducerScope<Any?>
                androidx.lifecycle.x0_2.j(
                    secondArg as androidx.lifecycle.u_2,
                    thirdArg as Lifecycle.State,
                    ForwardingLambda(2, fourthArg as Flow<*>, producer, null),
                )
                producer.close()
                return Unit
            }

            2 -> {
                androidx.lifecycle.x0_2.k(
                    firstArg as androidx.lifecycle.a0_2,
                    StateMachineLambda(
                        secondArg as ScreenModel,
                        thirdArg as Context,
                        fourthArg as ContentRepository,
                        null,
                        3,
                    ),
                )
                return Unit
            }

            3 -> {
                val state = firstArg as ScreenState
                // snapshotFlow reruns StateSnapshot whenever snapshot state it read changes, and
                // distinctUntilChanged drops consecutive equal results, so the collector sees only
                // real changes.
                val changes = snapshotFlow(StateSnapshot(state, 13)).distinctUntilChanged()
                val collector = StateCollector(
                    secondArg as ScreenController,
                    0,
                    thirdArg as ValueHolder,
                    fourthArg as ValueHolder,
                )
                // Suspends for as long as the flow is collected; Unit is returned only if
                // collection ends.
                changes.collect(DistinctCollector(kotlin.jvm.internal.g0_2(), collector))
                return Unit
            }

            4 -> {
                val context = secondArg as Context
                val stateReceiver = StateChangeReceiver(
                    ReceiverCallback(7, receiver as CoroutineScope, fourthArg as StateListener)
                )
                // Registering before notifyCurrent means a change right after the initial report
                // still reaches the listener.
                context.registerReceiver(stateReceiver, StateChangeReceiver.intentFilter)
                // The receiver stays registered only while the block runs.
                try {
                    stateReceiver.notifyCurrent(context)
                    // The action's result becomes this block's result, and the finally unregisters
                    // the receiver even on exception or cancellation.
                    return (thirdArg as ActionLambda).invoke()
                } finally {
                    context.unregisterReceiver(stateReceiver)
                }
            }

            5 -> {
                // The receiver scope must carry a dispatcher; the !! throws if it has none.
                val interceptor =
                    (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database = secondArg as LocalDatabase
                val context = interceptor + TransactionElement(interceptor)
                // asContextElement binds the ThreadLocal transactionMarker to this context on
                // every thread the body resumes on, so code inside the body can see that a
                // transaction is active.
                val transactionContext =
                    context + database.transactionMarker.asContextElement(context)
                val continuation = thirdArg as CancellableContinuation<Any?>
                val result = withContext(transactionContext, fourthArg as TransactionBody)
                // The body's result goes to a continuation that is waiting elsewhere, not back to
                // the caller. If the body throws, resume is never reached.
                continuation.resume(result)
                return Unit
            }

            6 -> {
                val tableIds = thirdArg as IntArray
                val source = secondArg as TableChangeSource
                val collector = receiver as FlowCollector<Any?>
                val states = source.tableStates

                // Count the new observer for each table and check whether triggers need a sync.
                val syncNeeded: Boolean
                val lock = states.lock
                lock.lock()
                try {
                    var added = false
                    for (tableId in tableIds) {
                        // The post-increment test is true only for a table's first observer.
                        // Example: tableIds [2, 5] with counts 0 and 3 become 1 and 4, and added
                        // is true.
                        if (states.counts[tableId]++ == 0L) {
                            states.changed = true
                            added = true
                        }
                    }
                    // A sync is also needed when earlier changes or a pending sync are
                    // outstanding. The decision is made under the lock, but the sync runs after
                    // the lock is released.
                    syncNeeded = added || states.changed || states.pendingSync
                } finally {
                    lock.unlock()
                }
                if (syncNeeded) {
                    val syncContext = DatabaseContexts.contextFor(source.database, false)
                    // Runs SyncLambda on the database context that DatabaseContexts gives for this
                    // database, before any changes are collected.
                    withContext(syncContext, SyncLambda(9, source, null))
                }

                try {
                    // Cancellation reaches this code as a CancellationException, so the catch
                    // below releases the counts when the collecting coroutine is cancelled.
                    source.changes.collect(
                        TableChangeCollector(
                            kotlin.jvm.internal.i0_2(),
                            collector,
                            fourthArg as Array<String>,
                            tableIds,
                        )
                    )
                } catch (e: Throwable) {
                    // Release the observer counts taken above.
                    val releaseLock = states.lock
                    releaseLock.lock()
                    try {
                        for (tableId in tableIds) {
                            // The post-decrement test is true only when the last observer of a
                            // table leaves (1 becomes 0). The states are then marked changed so a
                            // later sync picks it up.
                            if (states.counts[tableId]-- == 1L) {
                                states.changed = true
                            }
                        }
                    } finally {
                        releaseLock.unlock()
                    }
                    // Rethrowing keeps the failure or cancellation propagating to the caller after
                    // cleanup.
                    throw e
                }
            }

            7 -> {
                val scope = receiver as CoroutineScope
                val authManager = secondArg as AuthManager
                val request = thirdArg as LoginRequest
                val handler = fourthArg as LoginHandler
                // Suspends until something resumes the continuation. The login job is a child of
                // the receiver scope, and cancelling this wait cancels that job through
                // CancelJobHandler.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val loginJob = scope.launch(
                        block = StateMachineLambda(authManager, request, handler, null, 10)
                    )
                    continuation.invokeOnCancellation(CancelJobHandler(loginJob, 4))
                    // OauthCallback is given the job, the manager and the continuation. The value
                    // that resumes the continuation is this block's result.
                    authManager.client.loginOauth(OauthCallback(loginJob, authManager, continuation))
                }
            }

            8 -> {
                val controller = thirdArg as ActivityFeedController
                val scope = receiver as CoroutineScope
                // The load runs only while activities is null, so later invocations reuse the
                // loaded value. A query with a null range gets the settings' default range, while
                // a null query loads with a null request.
                if (controller.activities == null) {
                    val repository = controller.repository
                    val query = fourthArg as ActivityQuery?
                    val request = if (query != null) {
                        val range = query.range ?: controller.settings.defaultRange()
                        ActivityQuery(query.kind, query.value, range)
                    } else {
                        null
                    }
                    controller.activities = repository.load(request)
                }
                // The refresh coroutine is a child of the receiver scope, so cancelling the scope
                // also stops the refresh.
                scope.launch(Dispatchers.Main, block = RefreshLambda(21, controller, null))
                // If the field is still null, this throws the same exception type that an unset
                // lateinit property would.
                val activities = controller.activities
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property activities has not been initialized"
                    )
                // Items are returned at once while the refresh coroutine keeps running on the main
                // dispatcher.
                return activities.items
            }

            9 -> {
                // The reason is stored before the future is cancelled with interruption, so code
                // reacting to the cancellation can already read it.
                val reason = ConstraintWaits.awaitUnmet(
                    firstArg as ConstraintsTracker,
                    secondArg as JobSpec,
                )
                (thirdArg as AtomicInteger).set(reason)
                (fourthArg as ListenableFuture<*>).cancel(true)
                return Unit
            }

            else -> {
                val context = firstArg as Context
                val className = secondArg as String
                val glanceId = thirdArg as GlanceId
                val parameters = fourthArg as ActionParameters
                // The class must exist (otherwise ClassNotFoundException), implement
                // ActionCallback, and have a no-argument constructor. A new instance is created on
                // every invocation.
                val callbackClass = Class.forName(className)
                if (!ActionCallback::class.java.isAssignableFrom(callbackClass)) {
                    throw IllegalStateException("Provided class must implement ActionCallback.")
                }
                val callback = callbackClass.getDeclaredConstructor().newInstance() as ActionCallback
                callback.onAction(context, glanceId, parameters)
                return Unit
            }
        }
    }
}
