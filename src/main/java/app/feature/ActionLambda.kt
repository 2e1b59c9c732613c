/*
 * Packs many small deferred actions into one Function0. The kind fixed at construction selects a
 * branch of invoke, and that branch casts captured and extra to the types it needs. Kinds 0 to 19
 * each have their own branch, and any other value falls to the last one. Branches dismiss a
 * consent or dialog state, launch a sheet hide, build calendar state, list item providers and
 * packed offsets, forward items to callbacks, pop a back stack entry, stop location updates or
 * unregister a preference listener. A mismatch between kind and argument types shows up only as a
 * ClassCastException when invoke runs.
 */
package app.feature

import app.coroutine.PreferenceStore
import app.screens.ResumableBlock
import android.content.SharedPreferences
import app.coroutines2.ContinuationLambda
import com.google.android.gms.location.FusedLocationProviderClient
import app.ui3.ConcealedState
import app.ui3.VisibilityState
import calendar.RangeCalendarState
import app.dispatch4.ProjectItemBase
import app.navigation.screens.ValueReceiver
import app.solrolin.ValueHolder
import f.CallbackHolder
import report.OverlayNavigator
import gr.CoroutineLauncher
import gr.LaunchScope
import app.calendar.ProjectDisplayItem
import iu.AppLogger
import kotlin.jvm.functions.Function1
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonNamesMapKt
import app.ranges.IntSpan
import app.ui.compose2.PagerItemProvider
import app.map.sheet.ScaffoldController
import app.ui.compose2.ItemProviderImpl
import app.ui.compose2.ListIntervalContent
import app.ui.compose2.ListScrollState
import n1.ObservedValue
import n1.ReadableState
import n1.WritableState
import app.location3.LocationClientProvider
import app.location3.LocationUpdatesCallback
import app.location3.LocationUpdatesController
import app.navbar.ListAction
import app.imageutil.ComposeUtils
import app.projects2.TimeEntryData
import app.timer.DialogState
import x2.LayoutNodeCoords
import x3.PackedOffset
import x6.BackStackEntry
import x6.DestinationNavigator
import app.prefs.PreferenceListener
import y0.BoundsTracker
import schedule.view.SelectedOption

class ActionLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Function0<Any?> {
    /**
     * The unchecked warning covers the Function1 casts in kinds 3, 7, 15, 16 and the default
     * branch, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The result depends on the kind. Most branches return Unit, kind 1 returns true, and
        // kinds 2, 9, 10, 12 and 18 return a built object, so a caller must know which kind it
        // holds before using the value.
        return when (kind) {
            0 -> {
                // The visibility flag is cleared before onDismiss runs, so a dismiss handler that
                // reads the flag already sees false.
                val loadState = captured as ConsentFeatureState
                (extra as WritableState).value = false
                loadState.onDismiss.invoke()
                Unit
            }

            1 -> {
                val sheetState = captured as ConcealedState
                val scope = extra as LaunchScope
                // confirmChange acts as a veto, and the hide is launched only when it returns true
                // for Concealed. The branch returns true whether or not the launch happened.
                if (sheetState.confirmChange.invoke(VisibilityState.Concealed) as Boolean) {
                    CoroutineLauncher.launch(scope, null, null, ResumableBlock(2, sheetState, null), 3)
                }
                true
            }

            // captured and extra become the third and fourth arguments as nullable Longs, so an
            // unset bound stays null.
            2 -> RangeCalendarState(null, null, captured as Long?, extra as Long?)

            // Kinds 3, 7, 15, 16 and the default all hand one value to a captured callback; they
            // differ only in whether extra itself or a field of it is passed.
            3 -> {
                (captured as Function1<Any?, Any?>).invoke(extra as ProjectItemBase)
                Unit
            }

            // The state is read when invoke runs, not at construction, so the receiver gets the
            // holder's current value after any later writes.
            4 -> {
                (captured as ValueReceiver).accept(((extra as WritableState).value as ValueHolder).current)
                Unit
            }

            // This kind only stores extra as the holder's callback; nothing is run.
            5 -> {
                (captured as CallbackHolder).callback = extra as Function0<*>
                Unit
            }

            6 -> {
                val navigator: DestinationNavigator = captured as OverlayNavigator
                val entryState: ReadableState = extra as WritableState
                val navigatorState = navigator.navigatorState()
                // The state must hold a BackStackEntry by the time this runs; a null value ends in
                // a NullPointerException from the non-null assertion before pop is reached.
                val entry = entryState.value as BackStackEntry?
                navigatorState.pop(entry!!, false)
                Unit
            }

            7 -> {
                (captured as Function1<Any?, Any?>).invoke((extra as ProjectDisplayItem).payload)
                Unit
            }

            8 -> {
                // Both functions are optional and run in order, first then second; a null one is
                // skipped without affecting the other.
                val first = captured as Function0<*>?
                val second = extra as Function0<*>?
                first?.invoke()
                second?.invoke()
                Unit
            }

            // Kinds 9 and 10 return the helper call's result unchanged, with captured and extra as
            // its arguments.
            9 -> SealedClassSerializer.c(captured as String, extra as SealedClassSerializer<*>)

            10 -> JsonNamesMapKt.a(captured as SerialDescriptor, extra as Json)

            11 -> {
                // Despite the local name, the captured value serves only as the launch scope; the
                // controller travels into ContinuationLambda kind 12, which the new coroutine
                // receives.
                val sheetScaffoldState = captured as LaunchScope
                val controller = extra as ScaffoldController
                CoroutineLauncher.launch(sheetScaffoldState, null, null, ContinuationLambda(12, controller, null), 3)
                Unit
            }

            // A new provider is built on every call. The content's current value and the scroll
            // position's nearestRange feed PagerItemProvider, and that map plus the content and
            // list state go into ItemProviderImpl.
            12 -> {
                val contentState = captured as ObservedValue
                val listState = extra as ListScrollState
                val content = contentState.value as ListIntervalContent
                val keyIndexMap = PagerItemProvider(listState.scrollPosition.nearestRange.value as IntSpan, content)
                ItemProviderImpl(listState, content, keyIndexMap)
            }

            13 -> {
                val client = (captured as LocationUpdatesController).fusedClient
                val callback = extra as LocationUpdatesCallback
                AppLogger.root.debug("stopping location updates")
                // Pending locations are flushed before the callback is removed. Both calls share
                // one try, so a failure in either, including a null result reaching the non-null
                // assertion, is logged at debug level and not rethrown.
                try {
                    (client.value as FusedLocationProviderClient).flushLocations()
                    (client.value as FusedLocationProviderClient).removeLocationUpdates(callback)!!
                } catch (e: Exception) {
                    AppLogger.root.debug("failed to stop location updates: $e")
                }
                Unit
            }

            14 -> {
                val provider = captured as LocationClientProvider
                val callback = extra as LocationUpdatesCallback
                AppLogger.root.debug("stopping passive location updates")
                // Unlike kind 13 this path has no try, so an exception from either client call
                // reaches the caller of invoke.
                provider.fusedClient().flushLocations()
                provider.fusedClient().removeLocationUpdates(callback)
                Unit
            }

            15 -> {
                (captured as Function1<Any?, Any?>).invoke(extra as ListAction)
                Unit
            }

            16 -> {
                (captured as Function1<Any?, Any?>).invoke((extra as TimeEntryData).payload)
                Unit
            }

            17 -> {
                // Same order as kind 0: the flag is cleared first, then onDismiss is called.
                val dialogState = captured as DialogState
                (extra as WritableState).value = false
                dialogState.onDismiss.invoke()
                Unit
            }

            18 -> {
                // extra is called at invocation time, so the offset uses the coordinates as they
                // are now. The tracker's position within them is rounded and packed into a
                // PackedOffset.
                val coordinates = (extra as Function0<*>).invoke() as LayoutNodeCoords
                val packed = ComposeUtils.roundToPacked((captured as BoundsTracker).positionIn(coordinates))
                PackedOffset(packed)
            }

            19 -> {
                // SharedPreferences drops a listener only when given the same listener object that
                // was registered, so extra must be that registered instance.
                val store = captured as PreferenceStore
                val listener = extra as PreferenceListener
                (store.preferences as SharedPreferences).unregisterOnSharedPreferenceChangeListener(listener)
                Unit
            }

            else -> {
                (captured as Function1<Any?, Any?>).invoke((extra as SelectedOption).value)
                Unit
            }
        }
    }
}
