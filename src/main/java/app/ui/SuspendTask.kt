/*
 * Packs many unrelated suspend bodies into one callable class. Each instance holds an integer case
 * and up to three untyped slots, and invoking it runs the matching case body, which casts the
 * slots back to the types it expects. Every call goes through create first. create copies the
 * instance and puts the call argument in the slot that case reads, so one configured instance can
 * be invoked again and again without its own slots changing. The case bodies cover pointer
 * callbacks, flow and channel producers for location and provider status, an invite link poller, a
 * presenter read, and state updates for schedule view models. Because the slots are untyped, a
 * case id paired with slots of the wrong types fails only at run time, with a cast error.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import calendar.MonthSummary
import callbacks.CloseAction
import cleanup.StopAction
import com.google.android.gms.location.LocationRequest
import days.DayInput
import filters.WeekFilter
import invite.InviteLinkSource
import java.time.DayOfWeek
import java.time.YearMonth
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import listeners.FailureListener
import location.ProviderChangeReceiver
import location.ProviderStatusMonitor
import schedules.DayItems
import schedules.DayScheduleViewModel
import schedules.DayState
import schedules.MemberHeader
import schedules.SchedulesContent
import schedule.view.SchedulesViewModel
import status.StatusAction
import status.StatusTracker
import tasks.LoadDayItems
import updates.LocationUpdates
import updates.UpdatesCallback

class SuspendTask : suspend (Any?) -> Any? {
    /**
     * Selects which runCase body invokeSuspend runs: values 0 through 15 map one to one, and any
     * other value runs runCase16.
     */
    val caseId: Int
    /**
     * s0 and s1 are var because create writes the call argument into one of them on the copy,
     * while s2 is fixed at construction.
     */
    var s0: Any? = null
    var s1: Any? = null
    val s2: Any?

    constructor(caseId: Int, s1: Any?, s2: Any?) {
        this.caseId = caseId
        this.s1 = s1
        this.s2 = s2
    }

    /**
     * s0 and s1 start null here, and create fills at most one of them on each call.
     */
    constructor(caseId: Int, s2: Any?) {
        this.caseId = caseId
        this.s2 = s2
    }

    /**
     * Fixes case 10, with the block in s2 and the state in s1; the scope passed at call time lands
     * in s0, where runCase10 reads it.
     */
    constructor(block: suspend (n1.y1_2) -> Any?, state: n1.f1_2) {
        caseId = 10
        s2 = block
        s1 = state
    }

    /**
     * Case 2 has all three slots set here, and create ignores the call argument for this case.
     */
    constructor(onPress: suspend (e0.l1_2, Offset) -> Unit, scope: e0.l1_2, change: PointerInputChange) {
        caseId = 2
        s0 = onPress
        s1 = scope
        s2 = change
    }

    /**
     * The scope this case needs arrives at call time in s0, and the block's outcome is reported
     * through the deferred.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) {
        caseId = 8
        s1 = deferred
        s2 = block
    }

    constructor(s0: Any?, s1: Any?, s2: Any?, caseId: Int) {
        this.caseId = caseId
        this.s0 = s0
        this.s1 = s1
        this.s2 = s2
    }

    // Copies the task and binds the call argument to the slot its case reads it from.
    fun create(value: Any?): SuspendTask {
        val task = SuspendTask(s0, s1, s2, caseId)
        // For example, a case 4 task invoked with a collector gets it in s1, a case 6 task gets
        // its producer scope in s0, and a case 2 task drops the argument because its slots are
        // already complete.
        when (caseId) {
            0, 2, 9, 12, 15 -> Unit
            4, 5, 13 -> task.s1 = value
            else -> task.s0 = value
        }
        return task
    }

    override suspend fun invoke(p1: Any?): Any? {
        // Each call works on a fresh copy, so the argument bound for one invocation is not seen by
        // another.
        return create(p1).invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        return when (caseId) {
            0 -> runCase0()
            1 -> runCase1()
            2 -> runCase2()
            3 -> runCase3()
            4 -> runCase4()
            5 -> runCase5()
            6 -> runCase6()
            7 -> runCase7()
            8 -> runCase8()
            9 -> runCase9()
            10 -> runCase10()
            11 -> runCase11()
            12 -> runCase12()
            13 -> runCase13()
            14 -> runCase14()
            15 -> runCase15()
            else -> runCase16()
        }
    }

    private suspend fun runCase0(): Any? {
        val receiver = s0 as e0.o_2
        val ref = s1 as n1.f1_2
        val initial = s2 as n1.e3_2
        // The current scale is inverted before being passed on, so a scale of 2 gives 0.5.
        val processScope = 1.0f / currentScale(ref)
        e0.u2_2.b(receiver, processScope)
        // The start offset is the negation of the held value, so a stored (10, 4) starts at (-10,
        // -4).
        val start = -(initial.value as Offset)
        val spec = a0.v1_2(null, 5)
        // The long starts at zero and goes to the block built next, so that block gets its own
        // mutable counter for this call.
        val longRef = Ref.LongRef()
        longRef.element = 0
        val block = c0.a_2(longRef, start, spec, null, 1)
        c0.h1_2.E(receiver, block)
        return kotlin.Unit
    }

    private suspend fun runCase1(): Any? {
        val screen = s0 as d1.c0_2
        val view = s1 as a2.x_2
        val store = s2 as e0.m0_2
        val view2 = a0.x2_2(11, screen, store)
        view.invoke(view2)
        return kotlin.Unit
    }

    private suspend fun runCase2(): Any? {
        val observer = s0 as suspend (e0.l1_2, Offset) -> Unit
        val row = s1 as e0.l1_2
        // Only the pointer position is forwarded; the rest of the change is not passed to the
        // callback.
        val timestamp = (s2 as PointerInputChange).position
        observer.invoke(row, timestamp)
        return kotlin.Unit
    }

    private suspend fun runCase3(): Any? {
        val s0Val = s0 as CoroutineScope
        // Given to the block so it can store a job; once coroutineScope returns, any stored job is
        // cancelled, and null means nothing is cancelled.
        val ref = AtomicReference<Job?>(null)
        val lambda = s1 as Function2<Any?, Any?, Any?>
        val context = s2 as a0.e0_2
        val block = a0.j1_2(lambda, context, s0Val, ref, null, 3)
        // coroutineScope suspends until the block and every child launched in this scope finish.
        val deferred = coroutineScope(block)
        ref.get()?.cancel(null)
        return deferred
    }

    private suspend fun runCase4(): Any? {
        val flow = s1 as FlowCollector<String>
        var text = ""
        // Polls for the invite link until one is available or the coroutine is no longer active.
        while (text.length == 0 && coroutineContext.isActive) {
            // The delay comes before each read, so the first request happens 300 ms after the call
            // starts.
            delay(300L)
            text = (s2 as InviteLinkSource).client.sharableInviteLink()
            // Every result is emitted, empty ones included, before the loop checks whether to
            // stop.
            flow.emit(text)
        }
        return kotlin.Unit
    }

    private suspend fun runCase5(): Any? {
        val presenter = s2 as k5.d0_2
        val collector = s1 as FlowCollector<Any?>
        val block = k5.l_2(1, presenter, null)
        val contextA = presenter.c.coroutineContext
        // The block runs on the presenter's own context, and the type of its result picks the
        // path: one type emits its value and continues, one raises an IllegalStateException, one
        // rethrows the exception it carries, and one ends the call with nothing more emitted.
        val deferred = withContext(contextA, block) as k5.e1
        if (deferred is k5.d_2) {
            collector.emit(deferred.b)
        } else if (deferred is k5.g1_2) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        } else if (deferred is k5.x0_2) {
            throw deferred.b
        } else if (deferred is k5.n0_2) {
            return kotlin.Unit
        }
        // Reached after emitting the value, or when the result matches none of the checked types;
        // the updates chained from the presenter's flow are then all emitted into the collector.
        val flow = presenter.h.d
        val block2 = k5.l_2(0, presenter, null)
        val started = jr.x_2(block2, flow)
        val taken = jr.o0_2(started, k5.m(2, null, 0), 0)
        val dropped = jr.g0_2(ak.f0_2(6, deferred, null), taken)
        val mapped = mm.d_2(dropped, 2)
        val result = jr.v_2(mapped, k5.n_2(presenter, null))
        collector.emitAll(result)
        return kotlin.Unit
    }

    private suspend fun runCase6(): Any? {
        val observer = s1 as ProviderStatusMonitor
        val scope = s0 as ProducerScope<Any?>
        val lifecycle = s2 as Context
        // The current status is sent before the receiver is registered, so collectors get a value
        // at once; trySend does not suspend and drops the value if the channel cannot take it.
        val status = observer.currentStatus(lifecycle)
        scope.trySend(status)
        val view2 = ProviderChangeReceiver(scope, observer)
        // The receiver is given the producer scope and hears every provider-change broadcast.
        lifecycle.registerReceiver(view2, IntentFilter("android.location.PROVIDERS_CHANGED"))
        val controller = CloseAction(10, lifecycle, view2)
        // Suspends until the channel closes, then runs the close action built from the context and
        // receiver.
        scope.awaitClose(controller)
        return kotlin.Unit
    }

    private suspend fun runCase7(): Any? {
        val scope = s0 as CoroutineScope
        val previous = Ref.ObjectRef<Any?>()
        val operator = s1 as kr.i_2
        val flow2 = operator.g
        val flow = s2 as FlowCollector<Any?>
        val wrapper = cj.y_2(previous, scope, operator, flow, 1)
        // Suspends until the operator's source flow completes; the wrapper shares the empty
        // reference created above.
        flow2.collect(wrapper)
        return kotlin.Unit
    }

    private suspend fun runCase8(): Any? {
        val scope = s0 as CoroutineScope
        val deferred = s1 as CompletableDeferred<Any?>
        val screen = s2 as suspend (CoroutineScope) -> Any?
        val result = runCatching { screen.invoke(scope) }
        result.fold({ deferred.complete(it) }, { deferred.completeExceptionally(it) })
        return kotlin.Unit
    }

    private suspend fun runCase9(): Any? {
        val feature = s0 as suspend (mb.i_2, Offset) -> Unit
        val screen = s1 as mb.i_2
        // Same shape as case 2 with a different receiver type: only the position is passed on.
        val metrics = (s2 as PointerInputChange).position
        feature.invoke(screen, metrics)
        return kotlin.Unit
    }

    private suspend fun runCase10(): Any? {
        val screen = s0 as CoroutineScope
        val style = s1 as n1.f1_2
        val context = screen.coroutineContext
        // The block's receiver is built from the state in s1 and the context of the scope passed
        // at call time.
        val overrideScope = n1.y1_2(style, context)
        val view = s2 as suspend (n1.y1_2) -> Any?
        view.invoke(overrideScope)
        return kotlin.Unit
    }

    private suspend fun runCase11(): Any? {
        val source = s1 as LocationUpdates
        val settings = s0 as ProducerScope<Any?>
        val view = UpdatesCallback(settings, 0)
        val field = iu.d_2.a
        field.a("start active updates")
        // An exception thrown while requesting closes the channel with that error, while failures
        // reported later go to the failure listener.
        try {
            source.client.value
                .requestLocationUpdates(s2 as LocationRequest, view, Looper.getMainLooper())
                .addOnFailureListener(FailureListener(settings, 1))
        } catch (e: Exception) {
            val field2 = iu.d_2.a
            field2.a("failed to start location updates: $e")
            settings.close(e)
        }
        val closeable = StopAction(13, source, view)
        // Suspends until the channel closes by either path above, then runs the stop action built
        // from the source and callback.
        settings.awaitClose(closeable)
        return kotlin.Unit
    }

    private suspend fun runCase12(): Any? {
        val flow = s1 as s8.r_2
        // The flow in s1 is used twice: to derive the collected flow and inside the collector
        // built for it.
        val device = (s0 as o8.k_2).c(flow)
        val scope = s2 as o8.g_2
        device.collect(i1.g_2(3, scope, flow))
        return kotlin.Unit
    }

    private suspend fun runCase13(): Any? {
        val s2Val = s2 as StatusTracker
        val scope = s1 as CoroutineScope
        val flow = s2Val.sourceProvider.get()
        val flow2 = jr.k0_2(flow.updates, 1)
        // stateIn with only a scope suspends until the first value arrives, so current is set only
        // once a value exists and before the follow-up action is attached.
        s2Val.current = flow2.stateIn(scope)
        val block = StatusAction(0, s2Val, null)
        jr.s_2.l(s2Val.current, block)
        return kotlin.Unit
    }

    private suspend fun runCase14(): Any? {
        val month = s2 as YearMonth
        val collector = s1 as SendChannel<Any?>
        val store = s0 as Map<*, *>
        val value2 = store[month]
        // A month that is missing from the map or mapped to null sends MonthSummary.Empty; send
        // suspends while the channel is full.
        val default = value2 ?: MonthSummary.Empty
        collector.send(default)
        return kotlin.Unit
    }

    private suspend fun runCase15(): Any? {
        val screen = s0 as SchedulesViewModel
        val selection = screen.currentUser
        // Once content exists, a later run returns here and changes neither the member nor the
        // date.
        if (screen.state.value.content != null) {
            return kotlin.Unit
        }
        val status = s2 as Date?
        val receiver = s1 as Long?
        val result = if (receiver == null) {
            selection.load().member()
        } else {
            val repository = screen.memberRepository.findMember(receiver) ?: selection.load().member()
            repository
        }
        screen.selectMember(result)
        // When the date is null, no date is selected here.
        if (status != null) {
            val zoned = androidx.core.view.l_2.n0(status)
            SchedulesViewModel.selectDate(screen, zoned)
        }
        // update applies the copy atomically and reruns its lambda if the state changed in
        // between.
        screen.state.update {
            it.copy(
                content = SchedulesContent(
                    MemberHeader(result, screen::openMemberSelector),
                    screen::provideDayStateFlow,
                    screen::provideMultiDayStateFlow,
                    screen::provideListStateFlow,
                    screen::onOpenDetails,
                    screen::onOpenReportError
                )
            )
        }
        return kotlin.Unit
    }

    private suspend fun runCase16(): Any? {
        val feature = s1 as DayScheduleViewModel
        val result = feature.state
        val authenticator = s0 as DayInput
        val request = LoadDayItems(28, feature, authenticator, null)
        // Items are loaded once on the default dispatcher, before the loop, so retries reuse the
        // same load.
        val lifecycle = withContext(Dispatchers.Default, request) as DayItems
        val response = s2 as DayOfWeek
        // Retries until the new day state replaces the one read at the start of the pass.
        while (true) {
            // This read is the expected value for compareAndSet; if another writer changes the
            // state meanwhile, the built state is discarded and the pass repeats with fresh
            // values.
            val button = result.value
            val view2 = authenticator.period
            val collector = authenticator.availability
            val view3 = feature.buildDay(androidx.core.view.l_2.n0(view2.start), response, result.value.day)
            val metrics = WeekFilter.withDay(authenticator.filters.week, null, response, 3)
            val store = DayState(view3, metrics, collector, lifecycle)
            val allowed = result.compareAndSet(button, store)
            if (allowed) {
                break
            }
        }
        val observer = feature.onLoaded
        // The load counts as empty only when both events and items are empty, and that flag goes
        // to onLoaded with the current availability.
        val collector9 = lifecycle.events.isEmpty() && lifecycle.items.isEmpty()
        observer.invoke(collector9, authenticator.availability.isAvailable())
        return kotlin.Unit
    }
}
