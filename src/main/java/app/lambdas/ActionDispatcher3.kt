/*
 * Maps one integer tag to one of thirty small actions behind a single Function1, so a single class
 * can stand in for many callbacks. Each call casts target and arg to the types that its branch
 * expects, then runs that branch. The actions include stepping pending items on each frame,
 * membership tests on routes and keys, launching view-model coroutines, adding lazy-list items,
 * invalidating nodes, computing selection bounds, a compare-and-set state update and turning a
 * JSON object into a Library. No state is kept between calls beyond what target itself holds.
 */
package app.lambdas

import app.about.Developer
import app.about.Library
import app.about.License
import about.Organization
import app.about.Scm
import app.account.AccountViewModel
import callbacks.CallbackContent
import checks.Preconditions
import collections.ArrayHelpers
import collections.CollectionHelpers
import collections.NoEntries
import collections.NoItems
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MapApplier
import com.obleza.android.taskdetails.api.TaskDetailsNavArgument
import app.ui2.ScreenViewModel
import common.SectionContent
import composables.TrackedLambda
import composeutil.UiHelpers
import app.ui.content.ContentLambda
import core.ListHelpers
import core.NoValueException
import core.RouteHelpers
import app.coroutine.SuspendBlock
import coroutines.CoroutineLauncher
import coroutines.LaunchScope
import focus.KeyboardHolder
import forms.DateField
import app.form2.DateTimeEditor
import geometry.Bounds
import geometry.PackedPoint
import gestures.GestureSettings
import gestures.ScrollableContainerNode
import graphics.BrushHolder
import helpers.CommonHelpers
import immutables.ImmutableHelpers
import app.compose.screens.JobDetailsState
import kotlin.jvm.internal.Ref
import layout.Coordinates
import layout.LayoutHelpers
import layout.LayoutMeasureBlock
import layout.PlacementHost
import lazylayout.ItemProvider
import ui.ProgressMeter
import lazylayout.ScrollToIndex
import lazylayout.TraversablePrefetchStateNode
import lazylist.ContentScope
import logging.AppLogger
import app.map.ui.State
import app.compat.NavHostState
import navigation.DestinationEntry
import navigation.SavedKeys
import nodes.DrawScopeReceiver
import nodes.MapRegistry
import nodes.TraversalNode
import nodes.TraversalResult
import org.json.JSONObject
import app.compose.ItemAccessor
import app.compose.LazyItemRenderer
import app.compose.OrgSelectorState
import pager.ScrollStateHolder
import app.sync.PermissionStep
import runtime.CompositionState
import runtime.MutableState2
import app.screens.ComposeLambda
import app.screens.ResourceLoadJob
import app.screens.ResumableBlock
import screens.ScreenContentLambda
import screens.ViewModelHolder
import app.compose.lambdas.SelectionController
import settings.SettingsDialogHolder
import app.compose.lambda.SettingsDialogState
import shapes.BoundsFactory
import taskdetails.TaskDetailsViewModel
import taskdetails.TaskLoadCoroutine
import text.TextStateHolder
import textfield.KeyActionScope
import textfield.StateHolder
import textinput.FocusHelpers
import textmeasure.LayoutMeasurer
import textmeasure.LayoutQuery
import app.contextmenu.SelectionActionModeController
import app.timesheet.details.LoadEntrySuspend
import app.timesheet.details.TimesheetsDetailsViewModel
import app.projects2.TimesheetsViewModel
import app.projects2.WeekViewModel
import app.ui.ComposeContent
import java.util.Date

/**
 * Binds one receiver to a branch number; target must have the type that branch casts to, or invoke
 * throws ClassCastException.
 */
class ActionDispatcher3(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Always selects branch 17 with the holder as target; settings is neither stored nor read.
     */
    constructor(holder: ScrollStateHolder?, settings: GestureSettings?) : this(holder, 17)

    /**
     * Returns Unit for side-effect branches, a Boolean for predicate branches, and a computed
     * value (disposable, bounds, size, Library) otherwise.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val s = target as Session
                val nowNanos = arg as Long
                // arg is the frame time in nanoseconds; lastTime is overwritten before any item
                // runs, so the next frame measures from this one.
                val dtNanos = nowNanos - s.lastTime
                s.lastTime = nowNanos

                // Elapsed time is divided by scale and rounded, e.g. 16,000,000 ns with scale 2.0
                // gives 8,000,000.
                val scaledElapsed = CommonHelpers.roundToLong(dtNanos.toDouble() / s.scale)

                // Run every pending item to completion, then drop the finished ones from the list.
                val p = s.pending
                if (p.hasItems()) {
                    // Apply all
                    val a = p.array
                    // n is read once, so the loop covers only the items present when it starts.
                    val n = p.size
                    var i = 0
                    while (i < n) {
                        val pi = a[i] as PendingItem
                        Session.applyItem(pi, scaledElapsed)
                        // Marking the item done is what makes the compaction pass below drop it.
                        pi.done = true
                        i++
                    }
                    // The listener is told once per frame, after all items ran and before the list
                    // is compacted.
                    s.frameListener?.onFrame()
                    // Compact
                    val size = p.size
                    val items = p.array
                    val range = com.bumptech.glide.e_2.i0(0, size)
                    var j = range.first
                    val last = range.last
                    var removed = 0
                    if (j <= last) {
                        while (true) {
                            // Each slot is shifted left by the count of done items seen before it,
                            // e.g. [A done, B, C done, D] becomes [B, D, C, D] with removed = 2.
                            items[j - removed] = items[j]
                            if ((items[j] as PendingItem).done) {
                                removed++
                            }
                            if (j == last) {
                                break
                            }
                            j++
                        }
                    }
                    // Nulls the leftover tail slots, [B, D, null, null] in the example, then
                    // shrinks size by the same count, so no stale references stay in the array.
                    ArrayHelpers.fillRange(size - removed, size, null, items)
                    p.size -= removed
                }
                val cur = s.current
                if (cur != null) {
                    // The current item takes the session speed before it is stepped with the same
                    // scaled time as the pending items.
                    cur.value = s.speed
                    Session.applyItem(cur, scaledElapsed)
                    s.finish(cur.progress)
                    // The item is cleared only when progress is exactly 1.0, and update still runs
                    // on that final frame.
                    if (cur.progress == 1.0f) s.current = null
                    s.update()
                }
                return Unit
            }

            1 -> {
                val worker = target as FrameWorker
                // Returns a new CleanupDisposable bound to the worker with kind 0 on each call.
                arg as CompositionState?
                return CleanupDisposable(worker, 0)
            }

            2 -> {
                val self = target as NavHostState
                val destination = arg as DestinationEntry
                // True only when no route with this destination's route name is registered yet.
                return !self.routes.containsKey(destination.route.name)
            }

            3 -> {
                val self = target as SavedKeys
                val name = arg as String
                // True only when name is not yet among the saved keys.
                return !self.keys().contains(name)
            }

            4 -> {
                val self = target as ViewModelHolder
                val scope = arg as LaunchScope
                // itemId is read here, so the job gets the value current at this call, not at the
                // time it runs.
                val itemId = self.itemId
                CoroutineLauncher.launch(scope, null, null, ResourceLoadJob(self, itemId, null), 3)
                return Unit
            }

            5 -> {
                val self = target as OrgSelectorState
                val al = arg as ContentScope
                val organizations = self.organizations
                val size = organizations.size
                val accessor = ItemAccessor(organizations, 0)
                val renderer = LazyItemRenderer(organizations, self, 0)
                // Declares size items on the lazy-list scope; accessor and renderer index into the
                // same organizations list, so the count and the list agree.
                al.items(size, null, accessor, TrackedLambda(802480018, renderer, true))
                return Unit
            }

            6 -> {
                val content = target as LayoutMeasureBlock
                // Places content at the origin of the given placement host.
                PlacementHost.layout(arg as PlacementHost, content, 0, 0)
                return Unit
            }

            7 -> {
                val self = target as TextStateHolder
                val d = arg as Boolean
                // With no state there is nothing to update, so it returns false and invalidates
                // nothing.
                val tsv = self.state ?: return false
                tsv.active = d
                // Draw, measurement and semantics are all invalidated, because the active flag can
                // affect each of them.
                MapRegistry.invalidateDraw(self)
                MapRegistry.invalidateMeasurement(self)
                MapRegistry.invalidateSemantics(self)
                return true
            }

            8 -> {
                val nvg = target as BrushHolder
                val nvg2 = arg as DrawScopeReceiver
                // Content is drawn first, so the rectangle is painted on top of it.
                nvg2.drawContent()
                UiHelpers.drawRect(nvg2, nvg, 0L, 0L, 0.0f, null, 6, 62)
                return Unit
            }

            9 -> {
                val reversed = target as Ref.BooleanRef
                val node2 = arg as TraversalNode
                // Once the flag is true it stays true; otherwise the node's reverse flag is folded
                // in. For nodes with reverse false and then true, the first call returns true to
                // keep going and the second sets the flag and returns false.
                val value2 = if (!reversed.element) {
                    (node2 as ScrollableContainerNode).reverse
                } else {
                    true
                }
                reversed.element = value2
                return !value2
            }

            10 -> {
                val self = target as SelectionController
                val a = arg as Coordinates

                val first = self.state
                // A stale or missing state counts as none, which yields empty bounds.
                val current = if (first != null && !first.isStale) first else null
                val g: Bounds
                if (current != null) {
                    val selection = self.value().selection
                    // selection packs the start offset in the high 32 bits and the end in the low
                    // 32, e.g. 0x0000000300000007 gives start 3 and end 7, both mapped to
                    // transformed-text offsets.
                    val start1 = self.offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val end1 = self.offsetMapping.originalToTransformed((self.value().selection and 0xffffffffL).toInt())

                    // Determine content coordinates for the two selection handles
                    val a1 = self.state?.layoutCoordinates()?.localToRoot(self.handlePosition(true)) ?: 0L
                    // Handle positions are converted to root coordinates; when coordinates are
                    // missing the result is 0L, the origin.
                    val b1 = self.state?.layoutCoordinates()?.localToRoot(self.handlePosition(false)) ?: 0L

                    var p1s = 0f
                    var p2s = 0f

                    val c = self.state?.layoutCoordinates()
                    if (c != null) {
                        val v = current.layoutResult()?.let { it.value.getBoundingBox(start1).top } ?: 0f
                        // Packs x = 0 into the high 32 bits and the glyph-box top into the low 32
                        // bits as float bits; after localToRoot only the y part is kept.
                        val packed = (0f.toRawBits().toLong() shl 32) or (v.toRawBits().toLong() and 0xffffffffL)
                        p1s = Float.fromBits((c.localToRoot(packed) and 0xffffffffL).toInt())
                    }

                    val c2 = self.state?.layoutCoordinates()
                    if (c2 != null) {
                        val v = current.layoutResult()?.let { it.value.getBoundingBox(end1).top } ?: 0f
                        val packed = (0f.toRawBits().toLong() shl 32) or (v.toRawBits().toLong() and 0xffffffffL)
                        p2s = Float.fromBits((c2.localToRoot(packed) and 0xffffffffL).toInt())
                    }

                    // Bounds spanning both handles, extended below by 25 density units
                    val left = Math.min(Float.fromBits((a1 shr 32).toInt()), Float.fromBits((b1 shr 32).toInt()))
                    val right = Math.max(Float.fromBits((a1 shr 32).toInt()), Float.fromBits((b1 shr 32).toInt()))
                    // The top comes from the glyph boxes of both selection ends, while left, right
                    // and bottom come from the handle positions.
                    val top = Math.min(p1s, p2s)
                    val maxY = Math.max(
                        Float.fromBits((a1 and 0xffffffffL).toInt()),
                        Float.fromBits((b1 and 0xffffffffL).toInt()),
                    )
                    // e.g. with density 2.0 and lower handle y = 100, bottom is 150.
                    val bottom = current.delegate.density.getDensity() * 25 + maxY

                    g = Bounds(left, top, right, bottom)
                } else {
                    g = Bounds.empty
                }

                val content = self.state?.layoutCoordinates()
                if (content == null) {
                    // The content coordinates are required here, even when the bounds computed
                    // above are empty.
                    Preconditions.throwIllegalState("Required value was null.")
                    throw NoValueException()
                }
                var result = Bounds.empty
                // Bounds are returned only when both layouts are attached: the top-left is moved
                // from the content's root into a's local space and the size is kept, otherwise
                // empty bounds are returned.
                if (content.isAttached() && a.isAttached()) {
                    val topLeft = g.topLeft()
                    result = BoundsFactory.fromOffsetAndSize(a.localPositionOf(LayoutHelpers.rootOf(content), topLeft), g.size())
                }
                return result
            }

            11 -> {
                val self = target as SettingsDialogHolder
                val dialogId = arg as PermissionStep?
                val flow = self.uiState
                // Retries until no other writer changed the state between the read and the
                // compareAndSet.
                while (true) {
                    val value = flow.value
                    val c = value as SettingsDialogState
                    // Marks the dialog as shown; a null arg keeps the dialog data already stored.
                    if (flow.compareAndSet(value, SettingsDialogState.withSettingsDialogData(c, true, dialogId ?: c.settingsDialogData))) {
                        break
                    }
                }
                return Unit
            }

            12 -> {
                return MapApplier.e(target as MapApplier, arg as Marker)
            }

            13 -> {
                val self = target as TaskDetailsViewModel
                val a = arg as LaunchScope
                // The task id is read from the saved-state handle through the route argument type,
                // and it is logged before the load coroutine starts.
                AppLogger.instance.log(
                    "display details for task id: " + (RouteHelpers.toRoute(
                        self.savedStateHandle,
                        TaskDetailsNavArgument::class,
                        NoEntries.instance,
                    ) as TaskDetailsNavArgument).taskId
                )
                CoroutineLauncher.launch(a, null, null, TaskLoadCoroutine(self, null), 3)
                return Unit
            }

            14 -> {
                val self = target as State
                arg as Boolean
                // Nothing runs unless both actions and its callback are present.
                self.actions?.callback?.invoke()
                return Unit
            }

            15 -> {
                val self = target as ProgressMeter
                val n = arg as Int
                val listSource = self.itemProvider.invoke() as ItemProvider
                // Valid indices are [0, itemCount), e.g. with 5 items 0 to 4 pass and 5 is
                // rejected before any scroll is launched.
                if (n < 0 || n >= listSource.getItemCount()) {
                    Preconditions.throwIllegalArgument(
                        "Can't scroll to index $n, it is out of bounds [0, ${listSource.getItemCount()})"
                    )
                }
                CoroutineLauncher.launch(self.coroutineScope(), null, null, ScrollToIndex(self, n, null, 0), 3)
                // Returns true once the scroll is launched; the scroll itself completes later in
                // the coroutine.
                return true
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                val matches = target as Ref.ObjectRef<Any?>
                val node2 = arg as TraversalNode

                // Collects each matching node's prefetch state; the list is created on the first
                // match and appended to after that.
                val result = (node2 as TraversablePrefetchStateNode).prefetchState
                @Suppress("UNCHECKED_CAST")
                val list = matches.element as MutableList<Any?>?
                matches.element = if (list != null) {
                    list.add(result)
                    list
                } else {
                    ListHelpers.mutableListOf(arrayOf(result))
                }
                // Skipping the subtree keeps nested prefetch nodes out of the list while siblings
                // are still visited.
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }

            17 -> {
                val self = target as ScrollStateHolder
                val deltaPx = arg as Float
                val square = self.scrollState
                // Pixels are converted to a fraction of the viewport, with a 0 result when the
                // viewport is 0, e.g. 300 px over a 100 px viewport gives 3.
                val delta = if (square.viewportSize() != 0f) deltaPx / square.viewportSize() else 0f
                val delta2 = CommonHelpers.roundToInt(delta)
                // The rounded step is added to the current value and clamped by coerce before the
                // offset animation snaps there without animating.
                val coerced = square.coerce(square.value() + delta2)
                square.offsetAnimation.snapTo(coerced)
                return Unit
            }

            18 -> {
                val it = target as MutableState2
                // Stores arg unchanged as the new state value.
                it.value = arg
                return Unit
            }

            19 -> {
                val self = target as JobDetailsState
                val al = arg as ContentScope

                // Items are added in call order, so the list shows these sections top to bottom in
                // this sequence.
                UiHelpers.item(al, null, null, TrackedLambda(-2065003967, ScreenContentLambda(self, 7), true), 3)
                UiHelpers.item(al, null, null, TrackedLambda(1206354936, SectionContent(self, 4), true), 3)
                UiHelpers.item(al, null, null, TrackedLambda(-212969095, ComposeContent(self, 5), true), 3)
                UiHelpers.item(al, null, null, TrackedLambda(-1632293126, ComposeLambda(self, 7), true), 3)
                UiHelpers.item(al, null, null, TrackedLambda(1243350139, CallbackContent(self, 6), true), 3)
                // The notes section is the only conditional item; it is skipped when notes are
                // hidden.
                if (!self.notes.hidden) {
                    UiHelpers.item(al, null, null, TrackedLambda(706589724, ContentLambda(self, 4), true), 3)
                }
                return Unit
            }

            20 -> {
                val self = target as LayoutMeasurer
                val a = arg as LayoutQuery
                // Measures a copy of the query whose first field is null, keeping spec, width,
                // height and key, and returns only the size.
                return self.measure(LayoutQuery(null, a.spec, a.width, a.height, a.key)).size
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                val u = target as LinkedHashMap<String, Any?>
                val arg = arg as JSONObject

                // License ids are looked up in target; ids with no entry become null and are
                // dropped below.
                val licenseArray = arg.optJSONArray("licenses")
                var developers: Iterable<*> = NoItems.instance
                // With no licenses array, the empty developers placeholder doubles as an empty
                // license list.
                val licenses: Iterable<*> = if (licenseArray == null) developers else {
                    val list = ArrayList<License?>()
                    for (i in 0 until licenseArray.length()) {
                        list.add(u[licenseArray.getString(i)] as License?)
                    }
                    list
                }
                val found = ArrayList<License>()
                for (license in licenses) {
                    if (license != null) found.add(license as License)
                }
                // The hash set removes licenses listed more than once.
                val licenses2 = CollectionHelpers.toHashSet(found)

                val developerArray = arg.optJSONArray("developers")
                if (developerArray != null) {
                    val list = ArrayList<Developer>()
                    developers = list
                    for (i in 0 until developerArray.length()) {
                        val developer = developerArray.getJSONObject(i)
                        // Each developer object gives name and organisationUrl; org.json optString
                        // yields an empty string for a missing key.
                        list.add(Developer(developer.optString("name"), developer.optString("organisationUrl")))
                    }
                }
                val localOrganization = arg.optJSONObject("organization")?.let {
                    Organization(
                        it.optString("name") ?: "",
                        it.optString("url"),
                    )
                }

                val scm = arg.optJSONObject("scm")?.let {
                    Scm(
                        it.optString("connection"),
                        it.optString("developerConnection"),
                        it.optString("url"),
                    )
                }
                val funding = CollectionHelpers.toSet(CommonHelpers.mapJsonArray(arg.optJSONArray("funding"), ValueMapper(28)))
                // uniqueId is the only required field; getString throws JSONException when it is
                // absent.
                val artifactId = arg.getString("uniqueId")
                val version = arg.optString("artifactVersion")
                // The display name falls back to the artifact id when name is missing.
                val name = arg.optString("name", artifactId)
                val description = arg.optString("description")
                val website = arg.optString("website")
                // Lists and sets are converted to immutable collections before they go into the
                // Library.
                val developerList = ImmutableHelpers.toImmutableList(developers)
                val licenseSet = ImmutableHelpers.toImmutableSet(licenses2)
                val fundingSet = ImmutableHelpers.toImmutableSet(funding)
                val tag = arg.optString("tag")

                return Library(
                    artifactId,
                    version,
                    name,
                    description,
                    website,
                    developerList,
                    localOrganization,
                    scm,
                    licenseSet,
                    fundingSet,
                    tag,
                )
            }

            22 -> {
                val self = target as KeyboardHolder
                arg as KeyActionScope
                // Releases focus held by the keyboard holder; the key-action scope is not
                // consulted.
                FocusHelpers.release(self)
                return Unit
            }

            23 -> {
                val self = target as StateHolder
                val o2 = (arg as PackedPoint).packed
                // The offset is passed in its packed long form, unchanged.
                self.setOffset(o2)
                return Unit
            }

            24 -> {
                val self = target as AccountViewModel
                val a = arg as LaunchScope
                CoroutineLauncher.launch(a, null, null, SuspendBlock(16, self, null), 3)
                return Unit
            }

            25 -> {
                val self = target as TimesheetsDetailsViewModel
                val a = arg as LaunchScope
                CoroutineLauncher.launch(a, null, null, LoadEntrySuspend(self, null), 3)
                return Unit
            }

            26 -> {
                val self: ScreenViewModel = target as TimesheetsViewModel
                val a = arg as LaunchScope
                // prefetch runs on the calling thread between the two launches, so it starts after
                // the first coroutine is launched and before the second.
                CoroutineLauncher.launch(a, null, null, ScopeBlock(22, self, null), 3)
                self.prefetch(a)
                CoroutineLauncher.launch(a, null, null, SuspendBlock(22, self, null), 3)
                return Unit
            }

            27 -> {
                val self = target as WeekViewModel
                val a = arg as LaunchScope
                CoroutineLauncher.launch(a, null, null, ResumableBlock(23, self, null), 3)
                return Unit
            }

            28 -> {
                val self: DateField = target as DateTimeEditor
                val date = arg as Date
                // Forwards the date to the editor's setter.
                self.setDate(date)
                return Unit
            }

            else -> {
                val self = target as SelectionActionModeController
                // Any kind outside 0 to 28 lands here; it recomputes the action mode's content
                // rect only when an action mode is shown.
                self.actionMode?.invalidateContentRect()
                return Unit
            }
        }
    }
}
