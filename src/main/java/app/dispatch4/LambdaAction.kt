/*
 * A zero-argument action that holds two captured values and runs one of eighteen behaviours chosen
 * by kind. These behaviours include unregistering listeners and receivers, opening a date picker,
 * sending view-model events, logging a hint tap before opening it, and enqueuing a work
 * transaction and then scheduling it. Most branches return Done.INSTANCE. Kinds 2, 3 and 17 return
 * a value instead. Any kind outside 0 to 17 unregisters a preference listener.
 */
package app.dispatch4

import analytics.EventParam
import analytics.HintResult
import analytics.HintType
import analytics.TriggerKind
import anchors.Anchor
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.fragment.app.o0_2
import androidx.recyclerview.widget.c2_2
import androidx.work.impl.WorkDatabase
import animation.AnimationTarget
import animation.IndexedAction
import animation.IndexedRunnable
import base.Done
import base.Mappings
import callbacks.IndexedCallback
import constraints.NetworkConstraints
import constraints.SharedNetworkCallback
import dates.DateSelector
import dialogs.DialogControl
import dialogs.DialogController
import events.MemberReportEvent
import geometry.Bounds
import groups.GroupItem
import hints.Hint
import inputs.TextInputActions
import jobs.ConstraintListener
import kotlin.jvm.internal.Ref
import listeners.PreferenceListener
import model.Entry
import model.Interval
import model.Member
import pickers.DatePickers
import positioning.PositionerNode
import prefs.PreferenceStore
import reports.MemberEntry
import reports.ReportsState
import reports.ReportsViewModel
import routes.EntryRoute
import runtime.MutableValueState
import runtime.ValueState
import scheduleevents.OptionSelected
import schedules.ScheduleViewModel
import shared.Empties
import sheets.SheetActions
import system.Option
import system.StatusReceiver
import text.TextConfig
import text.TextSource
import textinput.TextBinding
import trackers.TrackerListener
import trackers.TrackerSubscription
import values.LazyValue
import work.WorkLog
import workimpl.WorkEngine
import workimpl.WorkScheduling

/**
 * first and second are cast per branch, and a value of the wrong type makes invoke throw
 * ClassCastException.
 */
class LambdaAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 1 unregisters the receiver from the given context.
            1 -> {
                (first as Context).unregisterReceiver(second as StatusReceiver)
                Done.INSTANCE
            }
            2 -> {
                val source = first as TextSource
                val config = second as TextConfig
                // Builds a new binding on every call and returns it.
                TextBinding(source, Empties.MAP, config)
            }
            // Returns whatever the call produces rather than Done.
            3 -> (first as c2_2).e(second as String)
            4 -> {
                val selector = first as DateSelector
                val fragmentHost = second as o0_2
                val state = selector.state
                val date = state.date
                val bounds = state.bounds
                // The picker is limited to the minimum and maximum of the state's bounds.
                DatePickers.show(date, fragmentHost, bounds.min, bounds.max, false, state.onPicked, 16)
                Done.INSTANCE
            }
            5 -> {
                val listener = first as ConstraintListener
                val connectivityManager = second as ConnectivityManager
                // Removing the listener, checking for emptiness and unregistering all happen under
                // one lock. Because of this, a listener added concurrently cannot be lost between
                // the check and the unregister.
                synchronized(SharedNetworkCallback.lock) {
                    val listeners = SharedNetworkCallback.listeners
                    listeners.remove(listener)
                    if (listeners.isEmpty()) {
                        WorkLog.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        // Clearing the state and the registered flag lets the next listener
                        // register a fresh shared callback.
                        SharedNetworkCallback.activeState = null
                        SharedNetworkCallback.registered = false
                    }
                }
                Done.INSTANCE
            }
            6 -> {
                val viewModel = first as ReportsViewModel
                val member = (second as MemberEntry).member.get() as Member
                val state = (viewModel.state as LazyValue<*>).value as ReportsState
                // If no range is selected, no interval or event is built and nothing is sent.
                val drawableResId = state.period.selectedRange()?.let { Interval(it.start, it.end) }
                val intentProvider = drawableResId?.let { MemberReportEvent(member.id, it) }
                if (intentProvider != null) {
                    viewModel.events.send(intentProvider)
                }
                Done.INSTANCE
            }
            8 -> {
                val subscription = first as TrackerSubscription
                val listener = second as TrackerListener
                val tracker = subscription.tracker
                synchronized(tracker.lock) {
                    // Tracking stops only when this call removed the listener and left the set
                    // empty. Removing a listener twice does nothing the second time.
                    if ((tracker.listeners as LinkedHashSet<Any?>).remove(listener) &&
                        (tracker.listeners as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        tracker.stopTracking()
                    }
                }
                Done.INSTANCE
            }
            9 -> {
                val actions = first as SheetActions
                val control: DialogControl = second as DialogController
                actions.onConfirm.invoke()
                // The dialog is marked handled only after the confirm callback returns; if the
                // callback throws, the dialog is not marked handled.
                control.setHandled(true)
                Done.INSTANCE
            }
            10 -> {
                val actions = first as TextInputActions
                val text: ValueState<*> = second as MutableValueState<*>
                // The state must hold a String, or the cast throws.
                actions.onSubmit.invoke(text.value as String)
                Done.INSTANCE
            }
            11 -> {
                val name = first as String
                val engine = second as WorkEngine
                val database: WorkDatabase = engine.workDatabase
                val transaction = androidx.fragment.app.p_2(database, 5, name, engine)
                // The transaction runs on the database first, and the engine's schedulers are
                // notified afterwards.
                database.o(IndexedRunnable(transaction, 17))
                WorkScheduling.schedule(engine.configuration, database, engine.schedulers)
                Done.INSTANCE
            }
            12 -> {
                val value = first as String
                androidx.core.view.l_2.V(second as Context, value)
                Done.INSTANCE
            }
            13 -> {
                (first as Function1<Any?, Any?>).invoke(second as GroupItem)
                Done.INSTANCE
            }
            14 -> {
                val viewModel = first as ScheduleViewModel
                // A null or unmatched id finds no entry, so no navigation happens.
                val entryId = second as Long?
                val entry = (viewModel.uiState.entries.value as Iterable<*>)
                    .firstOrNull { (it as Entry).id == entryId } as Entry?
                if (entry != null) {
                    viewModel.navigator.navigate(EntryRoute(entry, true, true))
                }
                Done.INSTANCE
            }
            15 -> {
                val viewModel = first as ScheduleViewModel
                val option = second as Option
                viewModel.actions.send(OptionSelected(option))
                Done.INSTANCE
            }
            16 -> {
                val viewModel = first as ScheduleViewModel
                val hint = second as Hint
                val tracker = viewModel.hintTracker
                val type = HintType.DEFAULT.key
                val trigger = TriggerKind.NOT_TRACKED
                val result = HintResult.TAPPED
                val analytics = tracker.analytics
                // The tap is logged with fixed type, trigger and result values before the hint is
                // opened.
                analytics.logEvent("app_hint", Mappings.build(arrayOf(EventParam("type", type), EventParam("trigger", trigger.value), EventParam("result", result.value))))
                viewModel.openHint(hint)
                Done.INSTANCE
            }
            0 -> {
                (first as Function1<Any?, Any?>).invoke(second as ProjectRow)
                Done.INSTANCE
            }
            7 -> {
                (first as Function1<Any?, Any?>).invoke(second as Entry)
                Done.INSTANCE
            }
            17 -> {
                val node = first as PositionerNode
                val anchor = second as Anchor
                val target: AnimationTarget = node.target
                // Index 15 and, on the next line, index 19 select the behaviour of these indexed
                // wrappers.
                val callback = IndexedCallback(15, node, anchor)
                // Filled in by the observed block.
                val result = Ref.ObjectRef<Any?>()
                node.observer.observeReads("positioner", target, IndexedAction(19, result, callback))
                // If the observed block never set the ref, this throws instead of returning null.
                val value = result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                value as Bounds
            }
            else -> {
                // Reached for every kind not listed above.
                val store = first as PreferenceStore
                val listener = second as PreferenceListener
                (store.preferences as SharedPreferences).unregisterOnSharedPreferenceChangeListener(listener)
                Done.INSTANCE
            }
        }
    }
}
