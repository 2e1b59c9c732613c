/*
 * Wraps one untyped target and an integer opcode as a zero-argument function, so `invoke` always
 * runs the same action for that pair. Each branch casts `target` to the type it needs, so a
 * mismatched target fails with a ClassCastException at the cast. Branches return different things:
 * booleans, Unit, new wrapper objects, a PendingIntent, floats or state copies. Opcodes 0 to 28
 * have their own branches, and any other opcode treats the target as a MapViewModel and returns
 * its map state.
 */
package app.callbacks

import accountconfirm2.LocationPresenter
import app.screens.ReceiverAction
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import androidx.lifecycle.e1
import androidx.work.Worker
import androidx.work.impl.WorkDatabase_Impl
import app.coroutines2.ConfigProvider
import clickable.ConfigProviderKey
import clickable.IndicationFactory
import app.coroutines2.StateOwner
import com.obleza.android.service.db.NorsarixDatabase_Impl
import com.obleza.android.service.location.motion.MotionBroadcastReceiver
import com.skydoves.landscapist.DrawablePainter
import app.storage.dao.StoreSession
import diagnostics.Preconditions
import geometry.PackedOffset
import imageloading.PainterCallback
import app.compose.screens.JobDetailsState
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.map.ui.MapViewModel
import ui.ProgressMeter
import app.activity.ActivityTransitionManager
import node.ChildNode
import node.CompositionLocalConsumers
import app.compose.lambda.PermissionsViewModel2
import app.compose.lambda.SettingsDialogState
import popup.PopupLayoutState
import progress.ProgressIndicatorState
import app.compose.lambdas.OffsetProvider
import app.dispatch5.NavigationManager
import snapshot.SnapshotEntry
import snapshot.SnapshotRecord
import taskdetails.DescriptionUiState
import taskdetails.TaskDetailsViewModel
import text.ParagraphEntry
import units.PixelBounds
import units.PixelSize
import widgets.AnchorValue
import app.ui3.ConcealedState
import app.ui3.DraggableSheetState
import widgets.SheetVisibility
import app.ui3.SliderState
import app.ui3.VisibilityState
import workdb.WorkDatabaseAccessor

/**
 * Both properties are vals, so the branch chosen by `opcode` and the object it acts on never
 * change after construction.
 */
class DispatchAction(val target: Any?, val opcode: Int) : () -> Any? {

    /**
     * Keeps only `owner` as the target and fixes the opcode at 24, so `entry` does not affect what
     * `invoke` does.
     */
    constructor(owner: SnapshotRecord, entry: SnapshotEntry) : this(owner, 24)

    override fun invoke(): Any? {
        return when (opcode) {
            // Runs the primary toolbar action and always returns true, whatever the action did.
            0 -> (target as TextToolbarNode).run {
                toolbarActions.runPrimaryAction()
                true
            }
            1 -> (target as FormFieldValue).run {
                // The false argument creates the connection as a non-full editor over the field's
                // view.
                BaseInputConnection(view, false)
            }
            2 -> StoreSession(target as NorsarixDatabase_Impl)
            3 -> (target as StateOwner).run {
                // Reads the composition local for the node's position in the tree and treats a
                // missing or non-factory value as null, which is reported through Preconditions.
                val indication = CompositionLocalConsumers.currentValueOf(
                    this,
                    androidx.compose.foundation.c_2.a
                ) as IndicationFactory?
                if (indication == null) {
                    Preconditions.reportInvalidArgument(
                        "clickable only supports IndicationNodeFactory instances provided " +
                                "to LocalIndication, but Indication was provided instead. " +
                                "Either migrate the Indication implementation to implement " +
                                "IndicationNodeFactory, or use the other clickable overload " +
                                "that takes an Indication parameter, and explicitly pass " +
                                "LocalIndication.current there. " +
                                "You can also use " +
                                "ComposeFoundationFlags.isNonComposedClickableEnabled to " +
                                "temporarily opt-out; note that this flag will be removed in " +
                                "a future release and is only intended to be a temporary " +
                                "migration aid. The Indication instance provided here was: " +
                                "$indication"
                    )
                }
                // The new factory is stored before comparing, so later reads see it even when
                // nothing else changes. On the first call `previous` is null and no rebuild
                // happens.
                val previous = indicationNodeFactory
                indicationNodeFactory = indication
                if (previous != null && indication != previous) {
                    val oldInteractionSource: ChildNode? = interactionSource
                    // A rebuild happens only when a delegated interaction node exists or the node
                    // is not yet initialized. The old node is undelegated first so it is not left
                    // attached, then cleared, and `update()` recreates the state.
                    if (oldInteractionSource != null || !initialized) {
                        if (oldInteractionSource != null) {
                            undelegate(oldInteractionSource)
                        }
                        interactionSource = null
                        update()
                    }
                }
                Unit
            }
            // Wraps the key's raw position in a PackedOffset value.
            4 -> PackedOffset((target as ConfigProviderKey).position)
            5 -> (target as ConfigProvider)
                .run {
                    // Strictly positive counts give true, so zero and negative counts both give
                    // false.
                    count.current() > 0
                }
            6 -> {
                val sharedState = (target as PermissionsViewModel2).sharedState
                // Compare-and-set retry loop: if another writer changes the value between the read
                // and the write, the loop rereads and tries again. The new state passes false and
                // keeps the current settings dialog data unchanged.
                do {
                    val current = sharedState.value
                } while (!sharedState.compareAndSet(
                        current,
                        SettingsDialogState.withSettingsDialogData(current, false, current.settingsDialogData)
                    )
                )
                Unit
            }
            7 -> (target as SettingsDialogState)
                .run {
                    hideSettingsDialog.invoke()
                    Unit
                }
            8 -> (target as SliderState)
                .run {
                // An override value takes priority. Otherwise the live offset is resolved against
                // the current value, unless the offset is NaN, in which case the current value is
                // returned as-is.
                var value = overrideValue.value
                if (value == null) {
                    val offset = offsetState.current()
                    value = if (!offset.isNaN()) resolveValue(offset, 0f, currentValue.value) else currentValue.value
                }
                value
            }
            9 -> (target as ConcealedState)
                .run {
                // True only when the anchor set contains an Expanded anchor.
                anchors().hasAnchorFor(AnchorValue.Expanded)
            }
            10 -> (target as DraggableSheetState)
                .run { currentOffset() }
            11 -> (target as OffsetProvider)
                .run { !isBusy() }
            12 -> (target as PopupLayoutState).run {
                (positionState.value as PixelBounds?) != null && (sizeState.value as PixelSize?) != null
            }
            // Every visibility other than Hidden counts as visible.
            13 -> (target as VisibilityState)
                .run { sheetState.currentValue.value != SheetVisibility.Hidden }
            14 -> (target as ProgressIndicatorState)
                .run {
                    // Full progress snaps to 1f, and anything less shows 0.3f. For example,
                    // position 120 with length 100 gives a ratio of at least 1, so 1f. Position 50
                    // gives 0.3f.
                    if (position() / length.current() >= 1f) 1f else 0.3f
                }
            15 -> (target as TaskDetailsViewModel).run {
                // Starts from the default description state and replaces only the header-back
                // handler with a ReceiverAction bound to this view model's `onHeaderBack`.
                val state = DescriptionUiState.DEFAULT
                state.copy(onHeaderBackClick = ReceiverAction(
                0,
                this@run,
                TaskDetailsViewModel::class.java,
                "onHeaderBack",
                "onHeaderBack()V",
                0,
                13
                ))
            }
            16 -> (target as e1)
                .run {
                // Returns the largest paragraph extent in the list, or 0f when the list is empty.
                val candidates = i as ArrayList<ParagraphEntry>
                val best = candidates.maxByOrNull { it.paragraph.extent() }
                best?.paragraph?.extent() ?: 0f
            }
            17 -> (target as Worker).run { a() }
            18 -> (target as LocationPresenter).run {
                // Posts null to the pending request holder and returns Unit.
                pendingRequest.post(null)
                Unit
            }
            19 -> PolymorphicSerializer.a(target as PolymorphicSerializer<*>)
            20 -> PluginGeneratedSerialDescriptor.c(target as PluginGeneratedSerialDescriptor)
            21 -> WorkDatabaseAccessor(target as WorkDatabase_Impl)
            22 -> (target as ActivityTransitionManager)
                .run {
                // Builds an explicit broadcast intent to the motion receiver. From Android 12 (S)
                // a PendingIntent must declare its mutability, so FLAG_MUTABLE is added there.
                // FLAG_UPDATE_CURRENT with request code 0 reuses one matching PendingIntent and
                // refreshes its extras.
                val intent = Intent(context, MotionBroadcastReceiver::class.java)
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.FLAG_MUTABLE else 0)
                PendingIntent.getBroadcast(context, 0, intent, flags)
            }
            23 -> (target as ProgressMeter).progress.current()
            // This branch throws NullPointerException on every invocation.
            24 -> throw NullPointerException()
            25 -> (target as JobDetailsState)
                .run {
                // Starts the loader with true as its argument and returns whatever `load` returns.
                loader.load(true)
            }
            26 -> (target as NavigationManager)
                .run { currentDestination() }
            27 -> PainterCallback(target as DrawablePainter)
            28 -> (target as Activity)
                .run {
                // `finishAffinity` finishes this activity and the activities below it in the task
                // that share its affinity.
                finishAffinity()
                Unit
            }
            else -> (target as MapViewModel).run { mapState() }
        }
    }
}
