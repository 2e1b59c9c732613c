/*
 * Holds nine suspend bodies behind one function type, with caseIndex choosing which one invoke
 * runs. The constructors fill the shared receiver, value, firstArg and secondArg slots, and each
 * branch casts them back to the types it expects, so a caller must pair the right arguments with
 * the right case. Some branches loop for the life of the coroutine (animation frames, a ticking
 * clock), some hand work to another dispatcher, and others launch child jobs or update view-model
 * state. Case 8 gathers its results and then publishes them in one snapshot.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lambdas

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntRect
import app.blocks.IoLoadBlock
import app.blocks.StartBlock
import app.common.CollectBlock
import app.common.DebouncedRunner
import geofence.GeofenceMonitor
import geofence.GeofenceRegistrar
import app.image.ImageExportBlock
import app.logging.AppLog
import app.platform.ObserveBlock
import app.source.ScreenDataSource
import app.sourcepicker.ImageAttachment
import app.sourcepicker.SourcePickerViewModel
import app.tasknote.UriPathParams
import app.time.ElapsedTimeText
import app.ui2.ScreenViewModel
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block whose body depends on [caseIndex]; each branch is the body of one block.
 */
class WidgetCoroutine(
    @JvmField var receiver: Any?,
    @JvmField var value: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves receiver and value null, so only cases that read just firstArg and secondArg can use
     * this form.
     */
    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?) :
        this(null, null, firstArg, secondArg, caseIndex)

    /**
     * Fills the slots for case 3: dispatcher as receiver, uri as value, context as firstArg and
     * name as secondArg.
     */
    constructor(dispatcher: CoroutineDispatcher, uri: Uri, context: Context, name: String) :
        this(dispatcher, uri, context, name, 3)

    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, caseIndex: Int) :
        this(receiver, null, firstArg, secondArg, caseIndex)

    /**
     * The parameter order differs from the slot order: state goes into firstArg and secondArg
     * keeps its own slot.
     */
    constructor(receiver: Any?, secondArg: Any?, state: MutableState<*>, caseIndex: Int) :
        this(receiver, null, state, secondArg, caseIndex)

    /**
     * Fills the slots for case 7: the attachment goes in value, the view model in firstArg and the
     * uri in secondArg.
     */
    constructor(attachment: ImageAttachment, viewModel: SourcePickerViewModel, uri: Uri) :
        this(null, attachment, viewModel, uri, 7)

    /**
     * Each branch casts the slots to the types it expects, so a slot filled with the wrong type
     * fails with ClassCastException when that cast is reached.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {

        0 -> {
            // The scale starts at 1 and is passed by reference to AnimationFrameStep, which can
            // change it between frames; the loop has no exit and ends only when the coroutine is
            // cancelled.
            val scale = Ref.FloatRef()
            scale.element = 1.0f
            while (true) {
                withInfiniteAnimationFrameNanos(
                    AnimationFrameStep(
                        firstArg as MutableState<Any?>,
                        secondArg as RepeatingAnimation,
                        scale,
                        scope,
                        1
                    )
                )
                // A zero scale pauses the loop until the snapshot value passes the predicate.
                if (scale.element == 0.0f) {
                    snapshotFlow(ScopeSnapshotBlock(scope, 0)).first(FlowPredicate(2, null))
                }
            }
        }

        1 -> {
            // Suspends for the runner's delay before the three references are handed to
            // runPending, so a job cancelled during the delay never reaches runPending.
            delay((receiver as DebouncedRunner).delayMillis)
            DebouncedRunner.runPending(
                value as Ref.ObjectRef<Any?>,
                firstArg as Ref.ObjectRef<Any?>,
                secondArg as Ref.ObjectRef<Any?>
            )
            Unit
        }

        2 -> {
            val text = firstArg as MutableState<Any?>
            // Rewrites the text once per second, for example refreshing an elapsed-time label;
            // secondArg is a nullable Long passed to format unchanged, and the loop stops once the
            // scope is no longer active.
            while (scope.isActive) {
                delay(1.seconds)
                text.value = ElapsedTimeText.format(receiver as Context, secondArg as Long?)
            }
            Unit
        }

        // Runs the export block on the supplied dispatcher and returns the block's result as this
        // invoke's result.
        3 -> withContext(
            receiver as CoroutineDispatcher,
            ImageExportBlock(value as Uri, firstArg as Context, secondArg as String, null)
        )

        4 -> {
            // The Android Rect is converted field by field into an IntRect for the call, and the
            // returned value is converted back to an Android Rect before the consumer receives it.
            val rect = firstArg as Rect
            val result = g3.d_2.a(
                receiver as g3.d_2,
                value as ScrollCaptureSession,
                IntRect(rect.left, rect.top, rect.right, rect.bottom)
            )
            (secondArg as Consumer<Rect>).accept(result.toAndroidRect())
            Unit
        }

        5 -> {
            val monitor = receiver as GeofenceMonitor
            // Without permission, the monitor only records that permission is missing and returns,
            // so no location lookup or registration happens.
            if (!monitor.permissions.current().state.value.isGranted()) {
                AppLog.tree.debug("skip geofence update due to lack of permission")
                monitor.permissionMissing.set(true)
                return Unit
            }
            AppLog.tree.debug("refreshing system sites")
            var location = monitor.locationSource.lastKnownLocation()
            if (location == null) {
                AppLog.tree.debug("no last known location, will wait for location updates")
                // With no cached location, this suspends until the first non-null location update
                // arrives, which may take arbitrarily long.
                location = monitor.locationSource.locationUpdates.filterNotNull().first()
                AppLog.tree.debug("obtained recent location is $location")
            }
            val log = AppLog.tree
            log.debug("register with location $location")
            val sites = firstArg as List<*>
            val registrar = secondArg as GeofenceRegistrar
            // Checked after the possibly long wait for a location, so a cancelled job skips
            // building and applying the site map.
            if (scope.isActive) {
                val siteMap = registrar.buildSiteMap(sites, monitor.siteStore.sites.value, location)
                val entries = siteMap.entries
                // Entries with a negative id are wrappers, the rest are sites.
                val siteCount = entries.count { it.id >= 0L }
                val wrapperCount = entries.count { it.id < 0L }
                log.debug("sites count: $siteCount wrappers count: $wrapperCount")
                monitor.applySiteMap(siteMap)
            } else {
                log.debug("skip js update due to job cancellation")
            }
            Unit
        }

        6 -> {
            val viewModel = firstArg as ScreenViewModel
            // The IO load runs only while loadedData is null, so a later invocation with data
            // already loaded reuses it.
            if (viewModel.loadedData == null) {
                viewModel.loadedData = withContext(
                    Dispatchers.IO,
                    IoLoadBlock(14, viewModel, secondArg as ScreenDataSource, null)
                )
            }
            // The three blocks are started as children of the given scope and run concurrently,
            // and this branch returns Unit right after launching them.
            scope.launch(block = CollectBlock(15, viewModel, null))
            scope.launch(block = StartBlock(21, viewModel, null))
            scope.launch(block = ObserveBlock(20, viewModel, null))
            Unit
        }

        7 -> {
            val uri = secondArg as Uri
            val viewModel = firstArg as SourcePickerViewModel
            val targetPath = (value as ImageAttachment).targetPath
            // Both outcomes update the UI state by targetPath: success marks matching images as
            // copied, and failure drops them, so with images A and B, a failed copy to B leaves
            // only A.
            if (viewModel.imageCopier.copy(UriPathParams(uri, targetPath))) {
                AppLog.tree.debug("picture copied to : $targetPath")
                // StateFlow update may rerun the lambda if the state changes concurrently, so the
                // lambda only derives a new state from the one it receives.
                viewModel.uiState.update { state ->
                    state.copy(
                        images = k7.w_2.O(
                            state.images.map {
                                if (it.targetPath == targetPath) ImageAttachment.markCopied(it) else it
                            }
                        )
                    )
                }
            } else {
                AppLog.tree.error("failed to copy image from $uri to $targetPath")
                viewModel.uiState.update { state ->
                    state.copy(images = k7.w_2.O(state.images.filter { it.targetPath != targetPath }))
                }
            }
            Unit
        }

        8 -> {
            val context = secondArg as Context
            val session = receiver as y5.s_2
            val ready = scope as ProduceStateScope<Boolean>
            // The load runs before the snapshot block, and only when session.k is still null and a
            // definition is present; otherwise loadedState stays null and session.k is left
            // untouched.
            val loadedState = if (session.k.value == null) {
                val definition = session.e.c
                if (definition != null) {
                    session.g.c(context, definition, session.a)
                } else {
                    null
                }
            } else {
                null
            }
            val size = firstArg as MutableState<Any?>
            // All writes inside this block apply together when it finishes, so observers never see
            // ready set to true without the size, options and loaded state written alongside it.
            Snapshot.withMutableSnapshot {
                val widgetId = session.f
                val options = session.l
                if (!y5.a0_2.n(widgetId)) {
                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                    val displayMetrics = context.resources.displayMetrics
                    val appWidgetInfo = manager.getAppWidgetInfo(widgetId.a)
                    // A widget whose info the manager cannot find gets DpSize.Zero as its size.
                    size.value = if (appWidgetInfo == null) {
                        DpSize.Zero
                    } else {
                        y5.a0_2.k(appWidgetInfo, displayMetrics)
                    }
                    // Options are fetched from the manager only when none are stored yet, so
                    // existing options are not overwritten.
                    if (options.value == null) {
                        options.value = manager.getAppWidgetOptions(widgetId.a)
                    }
                }
                if (loadedState != null) {
                    session.k.value = loadedState
                }
                // Set to true on every path through this branch, even when the widget check
                // skipped the size and options.
                ready.value = true
            }
            Unit
        }

        else -> {
            (receiver as y5.k1_2).d(scope, firstArg as Context, secondArg as IntArray)
            // Any caseIndex outside 0 to 8 is handled here, with the scope, context and int array
            // passed through unchanged.
            Unit
        }
    }
}
