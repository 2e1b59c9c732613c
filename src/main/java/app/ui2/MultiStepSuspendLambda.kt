/*
 * Runs one of six suspend behaviours, chosen by the integer kind fixed at construction, over up to
 * four stored values whose meaning depends on that kind. Each secondary constructor pins a kind
 * and places its arguments into the first, second, third and fourth slots, and invoke casts both
 * these slots and its receiver back to the types that kind expects. Because the casts are
 * unchecked, pairing a kind with slot values or a receiver of another shape fails with a
 * ClassCastException at invoke time, not at construction. Kinds outside 0 to 5 fall through to the
 * widget producer branch.
 */
package app.ui2

import app.callbacks.SiteMonitoringCoroutine
import app.actions.CoroutineBlock
import app.actions.DetailsLaunchBlock
import app.actions.SharedStateHolder
import app.actions.TaggedStateCallback
import app.coroutine.StateMachineContinuation
import android.content.Context
import app.ui.content.ScopedFlowCollector
import app.form.ReportLoadSuspendLambda
import app.form2.FormFieldSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dashboard3.DashboardWidget
import app.map.sheet.BottomSheetState
import app.map.sheet.SheetAnchors
import app.map.sheet.SheetValue
import app.timesheets.TimesheetEntryCreateViewModel
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.forms2.FieldHandler

/**
 * Suspend block whose behaviour is chosen by [kind]; the receiver passed to [invoke]
 * depends on the kind (scope, sharing command, pointer scope, member or producer).
 */
class MultiStepSuspendLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Kind 1: collects the form field source's flow into a ScopedFlowCollector built from the
     * handler, context and state.
     */
    constructor(source: FormFieldSource, handler: FieldHandler, context: Context, state: n1.f1_2) :
        this(1, source, handler, context, state)

    /**
     * The only constructor that takes the kind from its caller; second is always null, so kinds 3
     * and the fallback branch read only first, third and fourth.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, null, third, fourth)

    /**
     * Kind 2: upstream goes in first, the shared flow in third and the initial value in fourth;
     * the receiver at invoke is a SharingCommand.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(2, upstream, null, shared, initialValue)

    /**
     * Kind 0: the block goes in third and the holder in fourth; the receiver at invoke must be a
     * CoroutineScope.
     */
    constructor(block: suspend () -> Unit, holder: SharedStateHolder) :
        this(0, null, null, block, holder)

    /**
     * Kind 4: sheet state in third and anchors in fourth; the receiver is ignored.
     */
    constructor(sheetState: BottomSheetState, anchors: SheetAnchors) :
        this(4, null, null, sheetState, anchors)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as CoroutineScope
                var job: Job? = null
                try {
                    // The helper is launched before the block runs, so it works alongside it; the
                    // finally cancels it even when the block throws or is cancelled, and job stays
                    // null if launch itself fails.
                    job = scope.launch(block = SharedStateBlock(0, fourth as SharedStateHolder))
                    (third as suspend () -> Unit).invoke()
                } finally {
                    // The helper coroutine only lives as long as the block runs.
                    job?.cancel()
                }
            }
            1 -> {
                val source = first as FormFieldSource
                source.flow().collect(ScopedFlowCollector(second as FieldHandler, source, third as Context, fourth as n1.f1_2, 0))
            }
            2 -> {
                val shared = third as MutableSharedFlow<Any?>
                when (receiver as SharingCommand) {
                    // Suspends for as long as upstream keeps emitting, forwarding every value into
                    // the shared flow.
                    SharingCommand.START -> (first as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initialValue = fourth
                        // The initial value is compared by identity to jr.s_2.b: when it is that
                        // exact object the replay cache is cleared, otherwise the initial value is
                        // emitted in place of the cached values.
                        if (initialValue === jr.s_2.b) {
                            shared.resetReplayCache()
                        } else {
                            // tryEmit does not suspend, so its result is not awaited; the emit is
                            // dropped if the shared flow has no room for it.
                            shared.tryEmit(initialValue)
                        }
                    }
                }
            }
            3 -> {
                val pointerScope = receiver as t2.x_2
                // Kind 3: third and fourth are wrapped into the tap callback, while first is
                // passed separately to a0.j1_2 with the pointer scope.
                val onTap = TaggedStateCallback(3, third as n1.f1_2, fourth as Function1<*, *>)
                val pressGesture = mb.g_2.a
                coroutineScope(a0.j1_2(pointerScope, first as Function1<*, *>, pressGesture, onTap, null, 4) as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                val sheetAnchors = fourth as SheetAnchors
                val anchors = sheetAnchors.anchors
                val sheetState = (third as BottomSheetState).swipeableState
                // Collapse when the selected-content anchor is no longer available.
                if (sheetState.currentValue.value == SheetValue.SelectedContent && !anchors.value.containsValue(SheetValue.SelectedContent)) {
                    sheetState.animateTo(SheetValue.Collapsed, sheetState.animationSpec)
                }
                sheetState.updateAnchors(sheetAnchors.anchors.value)
                sheetState.updateAnchors(anchors.value)
            }
            5 -> {
                val viewModel = first as TimesheetEntryCreateViewModel
                val member = receiver as ReportMember
                // If loadDetails returns null, nothing is stored on the view model and no
                // coroutines are launched.
                val details = viewModel.loadDetails(third as OrganizationEntry)
                if (details != null) {
                    val scope = fourth as CoroutineScope
                    // Details are assigned before the four launches, so each coroutine receives
                    // the same details object.
                    viewModel.details = details
                    scope.launch(block = SiteMonitoringCoroutine(27, details, viewModel))
                    scope.launch(block = ReportLoadSuspendLambda(details, viewModel, member, 11))
                    scope.launch(block = DetailsLaunchBlock(19, details, viewModel))
                    scope.launch(block = StateMachineContinuation(15, details, viewModel))
                }
            }
            else -> {
                // A fresh AtomicReference is created on every call, so nothing carries over
                // between invocations; it is handed with the producer to y5.u_2 to form the
                // context for the widget block.
                val producer = receiver as ir.v_2
                val reference = AtomicReference<Any?>(null)
                withContext(y5.u_2(reference, producer), CoroutineBlock(first as DashboardWidget, third as Context, fourth as y5.j_2, 25))
            }
        }
    }
}
