/*
 * A single function object that picks one small action by the integer kind fixed at construction,
 * casting the captured value and the call argument to the types that action expects. Depending on
 * the kind, it launches coroutines in a supplied scope, registers items in a lazy content scope,
 * writes semantics or navigation options into a builder, adjusts scroll state, fills a JSON object
 * builder from a property map, or rebuilds a navigation controller from a saved bundle. If
 * captured or the argument does not have the runtime type a kind expects, the cast throws
 * ClassCastException. Any kind outside 0 to 28 falls into the final branch.
 */
package app.callbacks

import app.actions.WidgetCoroutine
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.viewModelScope
import blocks.SuspendBlock
import blocks.TimerBlock
import bundles.BundleReader
import checks.BundleErrors
import collections.CollectionUtils
import collections.EntryDeque
import com.norsarix.feature.signin.api.SignInNavArgument
import com.segment.analytics.kotlin.core.compat.Builders
import app.ui2.IndexedListGetter
import app.coroutine.StateMachineContinuation
import composables.ComposableLambda
import coroutines.CoroutineLauncher
import coroutines.LaunchScope
import errors.ComposableLambdaHolder
import events.SwitchEvent
import groups.ContentHolder
import app.imageutil.ImageHelper
import app.imageutil.SiteMapViewModel
import items.ListItemContent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import app.lambdas.CleanupDisposable
import layout.NodeCoordinates
import app.draratia.ProtoHelpers
import lazylayout.BottomSheetValue
import lazylayout.ComposeRoot
import app.items.ContentScope
import lists.ItemState
import calendar.MonthData
import months.MonthDataMap
import navigation.BackStackEntryState
import navigation.NavigationOptionsBuilder
import navigation.PopUpOptions
import app.ui.composables.ScreenState
import app.compose.ItemRangeChecker
import app.compose.LazyPagedItemRenderer
import app.compose.OrgSelectorState
import app.ui.lambdas.OrgSelectorViewModel
import app.ui.lambdas.StateCollector
import orgselector.SuspendTask
import positioning.PositionedNode
import app.analytics3.TrackingProperty
import app.compose.screens.LazyItemRenderer
import reports.ReportItemContent
import reports.ReportItemType
import app.report.ui.ReportsState
import app.sourcepicker.TimerResumeViewModel
import routes.NavigationHandler
import app.ui2.ScreenViewModel
import app.projects2.ScreenshotsState
import scroll.ScrollPositionState
import semantics.SemanticsUtils
import app.dispatch5.NavigationManager
import shots.Screenshot
import app.ui.ControllerActionLambda
import app.ui.SnackbarRequest
import state.EffectScope
import state.ScrollAnimatable
import taskactions.TaskCreationBlock
import addtask.view.AddTaskViewModel
import text.StringUtils
import app.timeentry.FormErrorDetails
import app.timer.TrackingFeatureState
import app.resume.TimerViewModel
import timesheets.CollisionItemKey
import app.timesheets.EntryLoadAction
import app.timesheets.LazyItemsContent
import app.timesheets.TimesheetsAddTimeViewKt
import app.timesheets.TimesheetsAddTimeViewModel
import units.SizeConverter
import visibility.EventHolder

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [captured] is the value the callback closes over.
 */
class ActionLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Most branches return Unit. Kind 0 returns true, kind 4 a Float, kind 13 an Int index, kind
     * 26 a disposable and kind 28 the navigation controller, while kinds 5, 6, 9 and 10 return
     * whatever their helper or lookup yields.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val e = captured as SwitchComposables
                val p1 = p1 as SwitchEvent
                // Passes the event's new value to applyChange along with the captured current
                // state, callback and config. The branch then reports true whatever applyChange
                // did.
                SwitchComposables.applyChange(e.current, p1.value, e.callback, e.config)
                return true
            }
            1 -> {
                val e = captured as OrgSelectorViewModel
                val p1 = p1 as LaunchScope
                // Both tasks are launched one after the other into the scope given as the
                // argument, not a scope owned by the view model. Nothing here waits for either
                // task.
                CoroutineLauncher.launch(p1, null, null, SuspendTask(0, e, null), 3)
                CoroutineLauncher.launch(p1, null, null, StateCollector(e, null, 1), 3)
                return Unit
            }
            2 -> {
                val e = captured as SnackbarRequest
                val p1 = p1 as SemanticsConfiguration
                // Writes 0 into the semantics configuration, then registers an action backed by
                // the captured snackbar request.
                SemanticsUtils.putValue(p1, 0)
                SemanticsUtils.putAction(
                    p1,
                    ControllerActionLambda(
                        e,
                        0,
                    ),
                )
                return Unit
            }
            3 -> {
                val e = captured as OrgSelectorState
                val p1 = p1 as ContentScope
                val organizations = e.organizations
                // Registers one lazy item per organization, with a null key argument. The list
                // size is read once, when this lambda runs.
                p1.items(
                    organizations.size,
                    null,
                    ItemRangeChecker(organizations, 0),
                    ComposableLambda(
                        802480018,
                        LazyPagedItemRenderer(organizations, e, 0),
                        true,
                    ),
                )
                return Unit
            }
            4 -> {
                val e = captured as ScrollPositionState
                val p1 = p1 as Float
                val state = e.value
                // Target position including the fraction left over from the previous delta
                val target = state.getIntValue() + p1 + e.accumulator
                // The helper's result is compared with target below. If they are equal, the branch
                // reports the whole delta p1; otherwise it reports only the part that moved the
                // value.
                val clamped = com.bumptech.glide.e_2.o(target, 0.0f, e.maxValue.getIntValue().toFloat())
                val unchanged = target == clamped
                val consumed = clamped - state.getIntValue()
                // Only whole units go into the Int state. Example: value 10, accumulator 0.3 and
                // delta 2.5 give target 12.8. If the helper returns 12.8 unchanged, consumed is
                // 2.8 and rounded is 3, so the state becomes 13, the accumulator becomes -0.2 and
                // 2.5 is returned.
                val rounded = Math.round(consumed)
                state.setIntValue(state.getIntValue() + rounded)
                // Keeping the fractional remainder lets small deltas add up over successive calls
                // instead of being rounded away each time.
                e.accumulator = consumed - rounded
                return if (!unchanged) consumed else p1
            }
            5 -> {
                val e = captured as SizeConverter
                p1 as Float
                // The result comes only from converting a fixed value through the captured
                // converter; the argument just has to be a Float.
                return e.convert(androidx.compose.material.e_2.a)
            }
            6 -> {
                val e = captured as MonthDataMap
                val p1 = p1 as Int
                // The !! makes a missing month key throw NullPointerException rather than return
                // null. A stored value that is not MonthData fails at the cast.
                return (e.get(p1)!! as MonthData).data
            }
            7 -> {
                val e = captured as PositionedNode
                val p1 = p1 as NodeCoordinates
                val tracker = e.tracker
                // The new coordinates are stored before any bounds are read. Bounds are compared
                // only when a check was pending, and pendingCheck is cleared afterwards in every
                // case.
                tracker.coordinates = p1
                if (tracker.pendingCheck) {
                    val bounds = tracker.currentBounds()
                    // A null bounds result, or bounds equal to previousBounds, leaves
                    // boundsChanged untouched. Only a real difference sets the flag and calls
                    // onBoundsChanged.
                    if (bounds != null && !tracker.isSameBounds(bounds, tracker.previousBounds)) {
                        tracker.boundsChanged = true
                        tracker.onBoundsChanged()
                    }
                }
                tracker.pendingCheck = false
                return Unit
            }
            8 -> {
                val e = captured as ReportsState
                val p1 = p1 as ContentScope
                val reports = e.reports
                // Registers one lazy item per report. The same reports list feeds both the
                // per-index type lookup and the content renderer.
                p1.items(
                    reports.size,
                    null,
                    ReportItemType(reports, 0),
                    ComposableLambda(
                        802480018,
                        ReportItemContent(reports, 0),
                        true,
                    ),
                )
                return Unit
            }
            9 -> {
                val e = captured as ContextualSerializer
                val p1 = p1 as ClassSerialDescriptorBuilder
                // Building the class descriptor is delegated to the serializer's helper, which
                // receives the captured serializer and the builder.
                return ContextualSerializer.a(e, p1)
            }
            10 -> {
                val e = captured as ObjectSerializer
                val p1 = p1 as ClassSerialDescriptorBuilder
                return ObjectSerializer.a(e, p1)
            }
            11 -> {
                val e = captured as ScreenState
                p1 as Boolean
                val noteDetails = e.noteDetails
                // Runs onCancel only when both noteDetails and its callback are non-null. The
                // Boolean argument does not change the outcome.
                if (noteDetails != null) {
                    val cancel = noteDetails.onCancel
                    if (cancel != null) {
                        cancel.invoke()
                    }
                }
                return Unit
            }
            12 -> {
                val e = captured as List<*>
                val p1 = p1 as ContentScope
                // Registers one item per list element. The captured list feeds both ItemState and
                // ListItemContent.
                p1.items(
                    e.size,
                    null,
                    ItemState(e, 3),
                    ComposableLambda(
                        2039820996,
                        ListItemContent(e, 1),
                        true,
                    ),
                )
                return Unit
            }
            13 -> {
                val e = captured as ComposeRoot
                // itemProvider is invoked on every call, so the lookup always works on the
                // provider it returns now.
                val provider = e.itemProvider.invoke() as BottomSheetValue
                val itemCount = provider.itemCount
                var i = 0
                // Scans linearly, comparing each key to the argument with equals. The first match
                // wins and -1 means no key matched. Example: for keys a, b, b and argument b the
                // result is 1.
                while (i < itemCount) {
                    if (provider.keyAt(i) == p1) {
                        return i
                    }
                    i++
                }
                return -1
            }
            14 -> {
                val e = captured as ScrollAnimatable
                val p1 = p1 as Float
                // Writes the incoming Float straight into the animatable's value.
                e.setFloatValue(p1)
                return Unit
            }
            15 -> {
                captured as NavigationManager
                val p1 = p1 as NavigationOptionsBuilder
                // Sets single-top and pops up to the sign-in route, with no destination id (-1).
                // inclusive is first set to false and then overwritten from a PopUpOptions set to
                // inclusive true and saveState false. The sign-in entry itself is therefore popped
                // and no state is saved.
                p1.singleTop = true
                p1.popUpToRoute = SignInNavArgument
                p1.popUpToId = -1
                p1.inclusive = false
                val popUpOptions = PopUpOptions()
                popUpOptions.inclusive = true
                popUpOptions.saveState = false
                p1.inclusive = popUpOptions.inclusive
                p1.saveState = popUpOptions.saveState
                return Unit
            }
            16 -> {
                val e = captured as ScreenViewModel
                val p1 = p1 as LaunchScope
                // The launch comes first, and then startCollecting is called with the same scope.
                // Both depend on the argument scope's lifetime.
                CoroutineLauncher.launch(
                    p1,
                    null,
                    null,
                    WidgetCoroutine(
                        18,
                        e,
                        null,
                    ),
                    3,
                )
                e.startCollecting(p1)
                return Unit
            }
            17 -> {
                val e = captured as FormErrorDetails
                val p1 = p1 as ContentScope
                val message = e.errorInfo.message
                // A null message is treated as empty, so the error item is skipped both for a null
                // message and for a blank one.
                val error = message ?: ""
                val collisions = e.collisions
                if (!StringUtils.isBlank(error)) {
                    ProtoHelpers.item(
                        p1,
                        null,
                        null,
                        ComposableLambda(
                            1529900414,
                            ComposableLambdaHolder(
                                e,
                                8,
                            ),
                            true,
                        ),
                        3,
                    )
                }
                val tags = e.errorInfo.items
                // Tag items are added only for a non-null, non-empty list. The separator is added
                // only when there are both tags and collisions, so it always sits between the tag
                // items and the collision header.
                if (tags != null && !tags.isEmpty()) {
                    p1.items(
                        tags.size,
                        null,
                        IndexedListGetter(tags, 2),
                        ComposableLambda(
                            802480018,
                            LazyItemRenderer(tags, 1),
                            true,
                        ),
                    )
                    if (collisions != null && !collisions.isEmpty()) {
                        ProtoHelpers.item(p1, null, null, TimesheetsAddTimeViewKt.separatorContent, 3)
                    }
                }
                // For a non-null collisions list, the header is added only when the list has
                // entries, but items is always called, so an empty list adds zero items. The
                // resulting order is error item, tags, separator, header, collisions.
                if (collisions != null) {
                    if (!collisions.isEmpty()) {
                        ProtoHelpers.header(p1, TimesheetsAddTimeViewKt.headerContent, 3)
                    }
                    p1.items(
                        collisions.size,
                        null,
                        CollisionItemKey(collisions, 0),
                        ComposableLambda(
                            802480018,
                            LazyItemsContent(0, collisions),
                            true,
                        ),
                    )
                }
                return Unit
            }
            18 -> {
                val e = captured as TimesheetsAddTimeViewModel
                val p1 = p1 as LaunchScope
                // Starts the entry-loading coroutine in the argument scope, tied to the captured
                // view model.
                CoroutineLauncher.launch(
                    p1,
                    null,
                    null,
                    EntryLoadAction(
                        e,
                        null,
                        0,
                    ),
                    3,
                )
                return Unit
            }
            19 -> {
                val e = captured as SiteMapViewModel
                p1 as LaunchScope
                // Unlike the other branches that launch coroutines, this one uses the view model's
                // own viewModelScope; the LaunchScope argument is only cast.
                CoroutineLauncher.launch(
                    e.viewModelScope,
                    null,
                    null,
                    StateMachineContinuation(
                        17,
                        e,
                        null,
                    ),
                    3,
                )
                return Unit
            }
            20 -> {
                val e = captured as EventHolder
                val p1 = p1 as Boolean
                // Stores the Boolean argument directly into the holder's state.
                e.state.setValue(p1)
                return Unit
            }
            21 -> {
                val e = captured as AddTaskViewModel
                val p1 = p1 as LaunchScope
                CoroutineLauncher.launch(
                    p1,
                    null,
                    null,
                    TaskCreationBlock(
                        28,
                        e,
                        null,
                    ),
                    3,
                )
                return Unit
            }
            22 -> {
                // Collects "yes" flags into the user_can / organization_has lists and copies the
                // remaining entries, adding an alias key for the known ones.
                val e = captured as Map<*, *>
                val p1 = p1 as Builders.JsonObjectBuilder
                // The seven flag keys never reach the builder under their own names. A "yes" value
                // adds their suffix to one of these two lists, and any other value drops them.
                val userCan = arrayListOf<String>()
                val organizationHas = arrayListOf<String>()
                for (entry in e.entries) {
                    // Every key must be a String. Values of copied entries are cast to String too,
                    // so a non-String key or copied value throws ClassCastException.
                    val key = entry.key as String
                    TrackingProperty.USER_ID
                    if (key == "user_can_create_project") {
                        if (entry.value == "yes") {
                            userCan.add("create_project")
                        }
                        continue
                    }
                    if (key == "user_can_invite_member") {
                        if (entry.value == "yes") {
                            userCan.add("invite_member")
                        }
                        continue
                    }
                    if (key == "user_can_create_task") {
                        if (entry.value == "yes") {
                            userCan.add("create_task")
                        }
                        continue
                    }
                    if (key == "organization_has_location_tracking") {
                        if (entry.value == "yes") {
                            organizationHas.add("location_tracking")
                        }
                        continue
                    }
                    if (key == "organization_has_projects") {
                        if (entry.value == "yes") {
                            organizationHas.add("projects")
                        }
                        continue
                    }
                    if (key == "organization_has_work_breaks") {
                        if (entry.value == "yes") {
                            organizationHas.add("work_breaks")
                        }
                        continue
                    }
                    if (key == "organization_has_work_orders") {
                        if (entry.value == "yes") {
                            organizationHas.add("work_orders")
                        }
                        continue
                    }
                    // Every non-flag entry is copied under its own key, and the known user and
                    // organization keys are written again under an alias. Example: user_email set
                    // to v yields both user_email and email set to v, and organization_members
                    // also yields company.employee_count.
                    p1.put(entry.key as String, entry.value as String)
                    val key2 = entry.key as String
                    var alias: String? = null
                    when (key2) {
                        "user_id" -> {
                            alias = "id"
                        }
                        "user_email" -> {
                            alias = "email"
                        }
                        "user_name" -> {
                            alias = "name"
                        }
                        "user_job" -> {
                            alias = "title"
                        }
                        "user_role" -> {
                            alias = "role"
                        }
                        "organization_id" -> {
                            alias = "company.id"
                        }
                        "organization_name" -> {
                            alias = "company.name"
                        }
                        "organization_industry" -> {
                            alias = "company.industry"
                        }
                        "organization_members" -> {
                            alias = "company.employee_count"
                        }
                        "server_url" -> {
                            alias = "server"
                        }
                    }
                    if (alias == null) {
                        continue
                    }
                    p1.put(alias, entry.value as String)
                }
                // Both joined lists are always written, even when empty, and they come after every
                // copied entry. A copied entry keyed organization_has or user_can is therefore
                // overwritten. Example: user_can_create_task yes and user_can_invite_member no
                // produce user_can from a list holding only create_task.
                p1.put("organization_has", CollectionUtils.joinToString(organizationHas, null, null, null, null, 63))
                p1.put("user_can", CollectionUtils.joinToString(userCan, null, null, null, null, 63))
                return Unit
            }
            23 -> {
                val e = captured as TimerResumeViewModel
                val p1 = p1 as LaunchScope
                // Launches the timer-resume coroutine in the argument scope for the captured view
                // model.
                CoroutineLauncher.launch(
                    p1,
                    null,
                    null,
                    SuspendBlock(
                        20,
                        e,
                        null,
                    ),
                    3,
                )
                return Unit
            }
            24 -> {
                val e = captured as TimerViewModel
                val p1 = p1 as LaunchScope
                // Launches the timer coroutine in the argument scope, bound to the captured timer
                // view model.
                CoroutineLauncher.launch(
                    p1,
                    null,
                    null,
                    TimerBlock(
                        19,
                        e,
                        null,
                    ),
                    3,
                )
                return Unit
            }
            25 -> {
                val e = captured as ScreenshotsState
                val p1 = p1 as Screenshot
                // The position is null when the screenshot has no entry in positions, and the
                // callback then receives the key with a null position.
                val position = e.positions.get(p1) as Int?
                e.onSelected.invoke(p1.key, position)
                return Unit
            }
            26 -> {
                val e = captured as TrackingFeatureState
                p1 as EffectScope
                // Returns a new disposable over the captured tracking state; the effect scope is
                // only cast.
                return CleanupDisposable(e, 3)
            }
            27 -> {
                val e = captured as ContentHolder
                val p1 = p1 as (Any?) -> Any?
                p1.invoke(e)
                return Unit
            }
            28 -> {
                // Restores the navigation controller state saved in the bundle
                val e = captured as Context
                val p1 = p1 as Bundle?
                val navController = ImageHelper.createNavController(e)
                if (p1 != null) {
                    // The class loader is set before nested bundles are read, so their parcelable
                    // contents are resolved with the controller context's class loader.
                    p1.setClassLoader(navController.context.classLoader)
                }
                val impl = navController.impl
                val backStackStates = impl.backStackStates
                if (p1 != null) {
                    impl.navigatorStateToRestore = if (p1.containsKey("android-support-nav:controller:navigatorState")) BundleReader.requireBundle(p1, "android-support-nav:controller:navigatorState") else null
                    impl.backStackToRestore = if (p1.containsKey("android-support-nav:controller:backStack")) BundleReader.requireBundleList(p1, "android-support-nav:controller:backStack").toTypedArray() else null
                    // Saved back-stack states are cleared before reading, so afterwards only the
                    // states present in this bundle remain.
                    backStackStates.clear()
                    // Both arrays must be present; if either key is missing, the id mapping is
                    // skipped entirely.
                    if (p1.containsKey("android-support-nav:controller:backStackDestIds") && p1.containsKey("android-support-nav:controller:backStackIds")) {
                        val intArray = p1.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: BundleErrors.missingKey("android-support-nav:controller:backStackDestIds")
                        val stringArrayList = p1.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: BundleErrors.missingKey("android-support-nav:controller:backStackIds")
                        var i = 0
                        for (id in intArray) {
                            val index = i + 1
                            // Destination ids are paired with string ids by position, and an empty
                            // string is stored as null. The string list must be at least as long
                            // as the int array, or the index read throws. Example: ids [5, 9] with
                            // strings ["a", ""] map 5 to "a" and 9 to null.
                            impl.backStackMap.put(id, if (stringArrayList[i] != "") stringArrayList[i] else null)
                            i = index
                        }
                    }
                    if (p1.containsKey("android-support-nav:controller:backStackStates")) {
                        val stringArrayList2 = p1.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: BundleErrors.missingKey("android-support-nav:controller:backStackStates")
                        // Each listed key names its own bundle list. Keys whose list is absent are
                        // skipped, and each present list becomes a deque of entry states in saved
                        // order.
                        for (key in stringArrayList2) {
                            val stateKey = "android-support-nav:controller:backStackStates:$key"
                            if (p1.containsKey(stateKey)) {
                                val list = BundleReader.requireBundleList(p1, "android-support-nav:controller:backStackStates:$key")
                                val deque = EntryDeque(list.size)
                                for (entryBundle in list) {
                                    deque.addLast(BackStackEntryState(entryBundle as Bundle))
                                }
                                backStackStates.put(key, deque)
                            }
                        }
                    }
                }
                if (p1 != null) {
                    val handled = p1.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // null when the key is missing from the bundle
                    val deepLinkHandled: Boolean? =
                        if (!handled && p1.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
                    // A missing key and a stored false both end up as false. Only a stored true
                    // sets deepLinkHandled.
                    navController.deepLinkHandled = deepLinkHandled ?: false
                }
                return navController
            }
            else -> {
                // Uses the same options as kind 15, except that the popUpTo route comes from the
                // handler's route factory, called anew on each invocation.
                val e = captured as NavigationHandler
                val p1 = p1 as NavigationOptionsBuilder
                p1.singleTop = true
                p1.popUpToRoute = e.routeFactory.create(Unit)
                p1.popUpToId = -1
                p1.inclusive = false
                val popUpOptions = PopUpOptions()
                popUpOptions.inclusive = true
                popUpOptions.saveState = false
                p1.inclusive = popUpOptions.inclusive
                p1.saveState = popUpOptions.saveState
                return Unit
            }
        }
    }

    /**
     * Builds the kind 22 variant over the given properties, so invoking it writes those properties
     * into the JSON object builder passed as the argument.
     */
    constructor(properties: Map<*, *>, tracker: AnalyticsTracker) : this(properties, 22)
}
