package app.ui

import android.content.BroadcastReceiver
import android.content.SharedPreferences
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.a0_2
import androidx.lifecycle.x0_2
import androidx.navigation.toRoute
import app.lambdas.AnimationRunner
import animation.TooltipStateReader
import blocks.TooltipFlowBlock
import calendar.CalendarData
import callbacks.RestrictedLocationAction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.obleza.feature.activities.overview.api.GalleryRequestArgument
import com.obleza.norsarix.core.LocationInhibition
import control.Controller
import effects.AnimationTargetCollector
import effects.StateValueReader
import gallery2.GalleryViewModel
import galleryevents.GalleryListener
import app.holder.ModelHolder
import io.sentry.android.core.s0_2
import `j$`.time.YearMonth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launching.CoroutineLauncher
import launching.LaunchBlock
import launching.LaunchMode
import app.location.LocationTracker
import locationsource.LocationAccuracy
import logging.Logger
import app.map.ui.MapCameraController
import app.reports2.OrganizationEntry
import app.compose.OrgChangeViewModel
import app.compose.OrgState
import options.LaunchOptions
import runner.ControllerImpl
import tasks.GalleryRefresh
import app.ui.lambdas.SuspendTask
import app.timeentry2.TimeEntryFormModel
import app.timesheets.TimesheetsAddTimeViewModel
import tooltip.TooltipCollector
import tooltip.TooltipHolder
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException

class CoroutineTasks(val caseId: Int, val scope: Any?, val receiver: Any?, val input: Any?) : suspend (Any?) -> Unit {

    override suspend fun invoke(arg: Any?) {
        when (caseId) {
            0 -> (scope as AnimationRunner).let { xRunner ->
                (receiver as AnimationRunner).let { yRunner ->
                    val (x, y) = input as Offset
                    xRunner.snapTo(xRunner.value + x)
                    yRunner.snapTo(yRunner.value + y)
                }
            }

            1 -> (scope as OrgChangeViewModel).let { o ->
                o.organizationRepository.getOrganizations().let { orgs ->
                    val id = input as Long?
                    val org = orgs.firstOrNull { it.id == id }
                    o.state.emit(OrgState(org, receiver as String))
                }
            }

            2 -> (input as State<*>).let { state ->
                snapshotFlow(StateValueReader(state, 0))
                    .collect(AnimationTargetCollector(0, scope as AnimationRunner, arg as CoroutineScope))
            }

            3 -> (scope as ModelHolder).let { holder ->
                val launcher = holder.third as CoroutineLauncher
                val options = holder.second as LaunchOptions
                coroutineScope(
                    LaunchBlock(
                        receiver as LaunchMode,
                        launcher,
                        input as suspend (Any?) -> Unit,
                        options
                    )
                )
            }

            4 -> (scope as suspend PressGestureScope.(Offset) -> Unit).let { onPress ->
                val position = (input as PointerInputChange).position
                onPress.invoke(receiver as PressGestureScope, position)
            }

            5 -> (input as LocationTracker).let { t ->
                (receiver as LocationInhibition).let { r ->
                    if (r == LocationInhibition.RESTRICTED_BY_SITE) {
                        val location = t.locationSource.getLocation(LocationAccuracy.ACCURATE)
                        Logger.debug("tracking prohibited location resolved $location")
                        location?.let {
                            t.restrictionReporter.report(it, RestrictedLocationAction(it, 3))
                        }
                    }
                }
            }

            6 -> (arg as CoroutineScope).let { gestureScope ->
                e0.u2_2.d(receiver as t2.x_2, k1.h_2(gestureScope, input as j1.z_2, null))
            }

            7 -> (arg as CameraPositionState).let { c ->
                (receiver as LatLngBounds).let { b ->
                    (input as MapCameraController).let { m ->
                        c.animate(CameraUpdateFactory.newLatLngBounds(b, m.padding))
                    }
                }
            }

            8 -> (arg as CoroutineScope).let { launchScope ->
                (receiver as suspend ProduceStateScope<Any?>.() -> Unit).let { producer ->
                    producer.invoke(ProduceStateScopeImpl(input as MutableState<Any?>, launchScope.coroutineContext))
                }
            }

            9 -> (scope as TimeEntryFormModel).organizations.let { organizations ->
                organizations.collectLatest(
                    OrganizationSelection(receiver as TimesheetsAddTimeViewModel, input as OrganizationEntry)
                )
            }

            10 -> (scope as a0_2).let { owner ->
                x0_2.k(owner, TooltipFlowBlock(25, receiver as Flow<*>, input as TooltipHolder))
            }

            11 -> (scope as TooltipHolder).let { h ->
                snapshotFlow(TooltipStateReader(h, 24))
                    .collectLatest(TooltipCollector(receiver as a0_2, input as () -> Unit, h))
            }

            12 -> (input as GalleryViewModel).let { t ->
                (arg as CoroutineScope).let { s ->
                    // MEMBER
                    t.savedStateHandle.toRoute<GalleryRequestArgument>().memberId?.let { m ->
                        t.memberRepository.getMember(m)?.let { u ->
                            t.state.update { it.copy(member = u) }
                            t.savedStateHandle.b(u, "activities.member")
                            (t.listenerHolder.listener as GalleryListener?)?.onMemberSelected(u)
                            t.memberTracker.m(u)
                        }
                    }
                    // DAY
                    t.savedStateHandle.toRoute<GalleryRequestArgument>().dayTs?.let { Date(it) }?.let { d ->
                        t.state.update { it.copy(day = d) }
                        t.savedStateHandle.b(d, "activities.date")
                        (t.listenerHolder.listener as GalleryListener?)?.onDateSelected(d)
                    }
                    s.launch(block = GalleryRefresh(18, t))
                }
            }

            13 -> (input as State<Boolean>).let { s ->
                if (s.value) {
                    (scope as BringIntoViewRequester).let { requester ->
                        (receiver as State<Rect>).let { rect ->
                            requester.bringIntoView(rect.value)
                        }
                    }
                }
            }

            14 -> (arg as Map<YearMonth, CalendarData>).let { c ->
                (receiver as SendChannel<CalendarData>).let { channel ->
                    channel.send(c[input as YearMonth] ?: CalendarData.EMPTY)
                }
            }

            15 -> (arg as FlowCollector<Any?>).let { collector ->
                val readerRef = receiver as Ref.ObjectRef<w9.h_2?>
                val response = input as p9.f_2
                // boundary parameter of the Content-Type header
                val boundary = ho.a_2.N(response.b)
                    ?.split(';')
                    ?.map { it.trim() }
                    ?.firstOrNull { it.startsWith("boundary=") }
                    ?.split('=', limit = 2)
                    ?.getOrNull(1)
                    ?.trim('"', '\'')
                    ?: throw u9.a_2("Expected the Content-Type to have a boundary parameter", null)
                readerRef.element = w9.h_2(response.c, boundary)
                while (true) {
                    val reader = readerRef.element!!
                    val dashDashBoundary = reader.d
                    val source = reader.c
                    check(!reader.i) { "closed" }
                    var part: w9.f_2? = null
                    if (!reader.j) {
                        if (reader.g == 0 && source.O0(0L, dashDashBoundary)) {
                            source.skip(dashDashBoundary.d().toLong())
                        } else {
                            // skip what is left of the current part
                            while (true) {
                                val toSkip = reader.i(8192L)
                                if (toSkip == 0L) break
                                source.skip(toSkip)
                            }
                            source.skip(reader.f.d().toLong())
                        }
                        var sawWhitespace = false
                        while (true) {
                            when (source.D(reader.p)) {
                                -1 -> throw u9.a_2("unexpected characters after boundary", null)
                                0 -> {
                                    if (reader.g == 0) throw u9.a_2("expected at least 1 part", null)
                                    reader.j = true
                                    break
                                }
                                1 -> {
                                    reader.g++
                                    val headers = ArrayList<p9.e_2>()
                                    while (true) {
                                        val line = source.x0()
                                        if (line.isEmpty()) break
                                        val colon = line.indexOf(':')
                                        check(colon != -1) { "Unexpected header: $line" }
                                        headers.add(
                                            p9.e_2(
                                                line.substring(0, colon).trim(),
                                                line.substring(colon + 1).trim()
                                            )
                                        )
                                    }
                                    val partSource = w9.g_2(reader)
                                    reader.o = partSource
                                    part = w9.f_2(headers, ks.b_2.c(partSource))
                                    break
                                }
                                2 -> {
                                    if (sawWhitespace) throw u9.a_2("unexpected characters after boundary", null)
                                    if (reader.g == 0) throw u9.a_2("expected at least 1 part", null)
                                    reader.j = true
                                    break
                                }
                                3, 4 -> sawWhitespace = true
                            }
                        }
                    }
                    if (part == null) return
                    collector.emit(part.c)
                }
            }

            16 -> (receiver as Controller).let { c ->
                try {
                    c.onStart?.invoke()
                    (input as ControllerImpl).execute(c)
                } finally {
                    c.onStop?.invoke()
                }
            }

            17 -> (receiver as SuspendTask).let { s ->
                (input as String).let { key ->
                    (arg as ProducerScope<Int>).let { producer ->
                        val preferences = s.preferences as SharedPreferences
                        // 0 until the key has been stored
                        producer.send(
                            if (preferences.contains(key)) {
                                preferences.getInt(key, 0)
                            } else {
                                0
                            }
                        )
                        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                            if (changedKey == key) {
                                producer.trySend(preferences.getInt(key, 0))
                            }
                        }
                        preferences.registerOnSharedPreferenceChangeListener(listener)
                        producer.awaitClose {
                            preferences.unregisterOnSharedPreferenceChangeListener(listener)
                        }
                    }
                }
            }

            else -> (receiver as BroadcastReceiver.PendingResult).let { pending ->
                (scope as CoroutineScope).let { widgetScope ->
                    try {
                        try {
                            coroutineScope { (input as suspend CoroutineScope.() -> Unit).invoke(this) }
                        } catch (throwable: Throwable) {
                            // a plain cancellation is expected and not logged
                            if (throwable !is CancellationException || throwable.cause != null) {
                                s0_2.d("GlanceAppWidget", "BroadcastReceiver execution failed", throwable)
                            }
                        } finally {
                            widgetScope.cancel()
                        }
                    } finally {
                        try {
                            pending.finish()
                        } catch (e: IllegalStateException) {
                            s0_2.d("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                        }
                    }
                }
            }
        }
    }
}
