/*
 * Packs many unrelated zero-argument actions into one callable type. invoke picks a branch by the
 * integer selector, casts payload to the type that branch expects, and returns that branch's
 * result, or Unit for branches run only for their effect. A selector paired with a payload of
 * another type fails with a ClassCastException at the cast. Nothing is kept between calls except
 * the two constructor values, so each call reads the payload afresh.
 */
package app.lambdas

import android.content.Context
import android.os.PowerManager
import app.callbacks.TextFieldSelectionState
import app.compose.lambdas.OffsetProvider
import app.compose.lambdas.SelectionController
import app.coroutines2.PositionNode
import app.data.FlowConfig
import app.dispatch3.ProjectListViewModeState
import app.flow5.ConfiguredFlow
import app.flow5.FlowsKt
import app.location3.LocationEventHolder
import app.map.sheet.BottomSheetState
import app.map.sheet.SheetAnchors
import app.map.ui.Member2
import app.reports2.Metadata
import app.reports2.OrganizationEntry
import app.reports2.TaskRecord
import app.screens.ScreenState
import app.storage.dao.StoreBundle
import app.sync.AvailabilityGroup
import app.text2.ShaderHolder
import app.timesheets.compose.ContentHolder
import app.ui.avatar.FabMenuMode
import app.ui.avatar.FabMenuState
import app.ui3.SizeModifier
import app.ui3.SizeProvider
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.norsarix.app.service.NorsarixService2
import com.obleza.android.service.db.NorsarixDatabase_Impl
import com.obleza.norsarix.core.MemberTask
import com.obleza.norsarix.core.OrganizationsService
import com.obleza.norsarix.core.WeekDay
import androidx.work.impl.WorkDatabase_Impl
import frames.FrameClock
import frames.FrameTick
import geometry.Bounds
import geometry.Offset
import geometry.PackedFloats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import layout.OffsetSource
import layout.OffsetValue
import registry.MapRegistry
import runtime.AnimatedOffset
import s8.o_2
import widgets.WidgetState
import widgets.WidgetThunk

/** Zero-argument callback whose behaviour is picked by [selector] and which works on [payload]. */
class SwitchedThunk(
    val payload: Any?,
    val selector: Int,
) : () -> Any? {

    /**
     * Generic casts such as the Function1 one for selector 23 are unchecked because of erasure, so
     * a wrong argument type surfaces only when the function is called. Any selector outside 0 to
     * 28 falls to the else branch, which treats payload as a ShaderHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val scope = payload as CoroutineScope
            ChannelFactory.fromContext(scope.coroutineContext)
        }
        1 -> {
            (payload as AnimationState).isPending = false
            Unit
        }
        2 -> {
            MapRegistry.invalidate(payload as TextFieldSelectionState)
            Unit
        }
        3 -> {
            val db = payload as NorsarixDatabase_Impl
            StoreBundle(db)
        }
        4 -> {
            val state = payload as ScreenState
            state.onOpenMemberSelector(state.selectedMember)
            Unit
        }
        5 -> {
            val it = payload as PositionNode
            it.scrollState.position.value().toFloat()
        }
        // Masks out both sign bits and compares against the packed pair of NaN floats.
        6 -> ((payload as OffsetProvider).offset and 0x7fffffff7fffffffL) != 9205357640488583168L
        7 -> (payload as AnimatedOffset).value as Offset
        8 -> !(payload as SelectionController).isBlocked
        9 -> MutableMultiplePermissionsState.b(payload as MutableMultiplePermissionsState)
        10 -> (payload as SizeProvider).current().combinedWith(SizeModifier.Default)
        11 -> {
            val state = payload as ProjectListViewModeState
            // Selectors 11 and 14 both collapse a FAB menu. Selector 11 reaches it through the
            // project list state, and selector 14 is handed the menu state directly.
            state.fabMenuState.onStateChanged(FabMenuMode.COLLAPSED)
            Unit
        }
        12 -> (payload as ContentHolder).content
        13 -> {
            val state = payload as FrameClock
            val timeSource = state.timeSource
            val now = (timeSource() as Number).toLong()
            // The values are boxed in Ref.LongRef so FrameTick can still hold them after the lock
            // is released.
            val elapsed = Ref.LongRef()
            val frameInterval = Ref.LongRef()
            // Both fields are read under state.lock so they come from the same moment. The
            // interval is nanoseconds per tick, so 60 ticks per second gives 1000000000 / 60 =
            // 16666666 after integer division. A ticksPerSecond of zero throws ArithmeticException
            // here.
            synchronized(state.lock) {
                elapsed.element = now - state.lastTickNanos
                frameInterval.element = 1000000000L / state.ticksPerSecond
            }
            // The tick gets the same now that elapsed was computed from, because the time source
            // is sampled once before the lock.
            state.scope.launch(
                block = FrameTick(elapsed, frameInterval, state, now),
            )
            Unit
        }
        14 -> {
            val state = payload as FabMenuState
            state.onStateChanged(FabMenuMode.COLLAPSED)
            Unit
        }
        15 -> (payload as List<*>).size
        16 -> (payload as AvailabilityGroup).isGranted()
        17 -> {
            val db = payload as WorkDatabase_Impl
            o_2(db)
        }
        18 -> {
            // The result is a slash-joined text, for example 120.0/0.0/ followed by the selected
            // content's string form.
            val anchors = payload as SheetAnchors
            "${(anchors.collapsedOffset.value as Number).toFloat()}/" +
                "${(anchors.expandedAnchor.value as Number).toFloat()}/" +
                "${anchors.selectedContent}"
        }
        // The visibility holder's value is stored as Any, so a value that is not a Boolean throws
        // here.
        19 -> (payload as BottomSheetState).visibility.value as Boolean
        20 -> {
            val member = payload as Member2
            member.routes.refresh()
            Unit
        }
        21 -> {
            val holder = payload as LocationEventHolder
            val mutableEvents = holder.events
            // The mutable events are exposed only through a read-only view before being wrapped.
            val immEvents = FlowsKt.readOnly(mutableEvents)
            val collector = FlowConfig(2, null, 1)
            ConfiguredFlow(collector, immEvents)
        }
        22 -> payload as Bounds
        23 -> {
            val setter = payload as Function1<Boolean, Unit>
            setter.invoke(false)
            Unit
        }
        24 -> {
            // The service serves as its Context to look up the "power" system service. The cast
            // fails if anything other than a PowerManager is returned.
            val context: Context = payload as NorsarixService2
            val powerManager = context.getSystemService(
                "power",
            ) as PowerManager
            powerManager
        }
        25 -> {
            // A null payload yields false without building a WidgetThunk. Otherwise selector 1 of
            // WidgetThunk supplies the Boolean.
            val snapshot = payload as WidgetState?
            if (snapshot == null) {
                false
            } else {
                WidgetThunk(snapshot, 1).invoke() as Boolean
            }
        }
        26 -> {
            val snapshot = payload as OffsetSource
            OffsetValue(snapshot.position())
        }
        27 -> {
            val entry = payload as OrganizationEntry
            val metadata = OrganizationsService.metadataForOrg(entry.organization)
            Metadata(
                startWeekOnValue = when (metadata.startWeekOn) {
                    WeekDay.SUN -> 2
                    WeekDay.MON -> 3
                    WeekDay.TUE -> 4
                    WeekDay.WED -> 5
                    WeekDay.THU -> 6
                    WeekDay.FRI -> 7
                    WeekDay.SAT -> 1
                },
                timeZone = metadata.timeZone,
            )
        }
        28 -> {
            val record = payload as TaskRecord
            // Only id, projectId and summary are copied from the record.
            MemberTask(
                record.id,
                record.projectId,
                record.summary,
            )
        }
        else -> {
            val state = payload as ShaderHolder
            val isUnspecified = (state.size.value as PackedFloats).packedValue
                .let { it == 0x7fc00000_7fc00000L }
            // A size whose packed value matches the isUnspecified pattern, or an empty size,
            // yields null, so no shader is created for it.
            if (isUnspecified || (state.size.value as PackedFloats).isEmpty()) {
                null
            } else {
                state.shaderFactory.createShader(state.size.value as PackedFloats)
            }
        }
    }
}
