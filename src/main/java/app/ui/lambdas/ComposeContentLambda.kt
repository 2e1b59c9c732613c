/*
 * Packs many Compose-style callbacks into one Lambda2 class. The constructor captures an index and
 * two values, and invoke switches on that index to decide how the captured values and the two call
 * arguments are cast and used. Most indexes treat the first call argument as a UiComposer and pass
 * the captured pair to a view function, ignoring the second argument. A few indexes build UI
 * inline with the composer, reading the second argument as changed bits. Index 12 runs a
 * subcompose-based measure step and returns its result, and index 19 sorts values leaving a slot
 * table.
 */
package app.ui.lambdas

import actions.ActionLambda
import android.graphics.drawable.Icon
import banners.BannerState
import box.BoxPolicies
import box.ConstraintsScope
import cards.CardState
import cards.CardViews
import composable.ComposableBlock
import composable.ComposableBlocks
import composable.RememberEvents
import details.DetailsState
import details.DetailsViews
import dialogs.DialogState
import forms.FormState
import forms.FormViews
import functions.Lambda0
import functions.Lambda2
import goals.GoalState
import images.ImageModel
import interaction.InteractionTracker
import labels.LabelViews
import layout.LayoutPolicy
import layout.SubcomposeScope
import map.SelectedContentState
import map.ToolbarState
import mapactions.MapAction
import mapicons.MapContent
import material.ConstrainedContent
import material.IconButtons
import material.SlotLayouts
import measure.ConstraintsBox
import measure.KeyHashes
import members.MemberState
import members.MemberViews
import navigation.Navigator
import node.NodeSetters
import notes.NoteState
import notes.NoteViews
import notices.NoticeViews
import onboarding.OnboardingViews
import orders.OrderState
import orders.OrderViews
import organizations.OrganizationState
import overview.OverviewState
import overview.OverviewViews
import projects.ProjectsSheets
import projects.ProjectsState
import prompts.PromptViews
import reports.ReportState
import reports.ReportViews
import requests.RequestState
import requests.RequestViews
import runtime.ComposerFunctions
import runtime.NodeLifecycleCallback
import runtime.ObserverHolder
import runtime.RecomposeScopeHandle
import runtime.ReusableObserver
import runtime.RuntimeHelpers
import runtime.SlotSentinel
import runtime.SlotTableWriter
import runtime.UiComposer
import runtime.UiComposerImpl
import sheet.SheetValue
import shortcuts.ShortcutRenderer
import summary.SummaryState
import summary.SummaryViews
import tasks.TaskListState
import tasks.TaskState
import tasks.TaskViews
import timeline.TimelineState
import timeline.TimelineViews
import toolbar.ToolbarLambda
import app.promo.Alignments
import app.promo.EmptyModifier
import app.promo.ModifierMaterializer
import app.promo.UiModifier
import visits.VisitState
import visits.VisitViews
import widgets.WidgetViews
import zones.ZoneDetailsState
import zones.ZoneListViews
import zones.ZoneState
import zones.ZoneViews

/**
 * Two-argument lambda that runs one of several composable, measure or slot callbacks,
 * chosen by [index], on the two captured values [receiver] and [argument].
 */
class ComposeContentLambda(
    @JvmField val index: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda2 {

    /** The [flags] value is not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: Any?, flags: Int, index: Int, argument: Any?) : this(index, receiver, argument)

    /**
     * Every branch casts without checks, so a receiver, argument or call argument of the wrong
     * type throws ClassCastException instead of being skipped. Index 12 is the only branch that
     * returns something other than Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            // Most indexes follow this shape: receiver is the modifier and argument is the state,
            // second is ignored, and the view gets the composer plus flags from
            // RuntimeHelpers.updateChangedFlags. The constant given to updateChangedFlags is fixed
            // for each index and is not derived from the call arguments.
            0 -> {
                val modifier = receiver as UiModifier
                val state = argument as ContentState
                val composer = first as UiComposer
                ContentViews.content(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val modifier = receiver as UiModifier
                val state = argument as CardState
                val composer = first as UiComposer
                CardViews.card(modifier, state, composer, RuntimeHelpers.updateChangedFlags(65))
                return Unit
            }
            2 -> {
                val modifier = receiver as UiModifier
                val state = argument as DetailsState
                val composer = first as UiComposer
                DetailsViews.details(modifier, state, composer, RuntimeHelpers.updateChangedFlags(65))
                return Unit
            }
            3 -> {
                val modifier = receiver as UiModifier
                val state = argument as SummaryState
                val composer = first as UiComposer
                SummaryViews.summary(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Both captured values here are slot lambdas rather than a modifier and a state. They
            // are handed to SlotLayouts.twoSlotLayout in capture order.
            4 -> {
                val firstSlot = receiver as Lambda2
                val secondSlot = argument as Lambda2
                val composer = first as UiComposer
                SlotLayouts.twoSlotLayout(firstSlot, secondSlot, composer, RuntimeHelpers.updateChangedFlags(7))
                return Unit
            }
            5 -> {
                val state = receiver as ProjectsState
                val interactionSource = argument as InteractionTracker
                val composer = first as UiComposer
                // In the inline branches second carries the changed bits, so it must be an Int. A
                // null or any other type throws at this cast.
                val changed = second as Int
                // shouldRender is false only when the low two bits equal 2. For changed = 6, 6 and
                // 3 = 2, so shouldRender is false and forceFlag is 0. For changed = 7 the low bits
                // are 3, so shouldRender is true and forceFlag is 1. shouldExecute uses both
                // values to choose between running the body and skipping to the group end.
                val shouldRender = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    // The trace start here and traceEventEnd after the body are both guarded by
                    // isTraceInProgress, so they bracket the body together.
                    if (ComposerFunctions.isTraceInProgress()) {
                        ComposerFunctions.traceEventStart("com.example.android.projects.view.Content.<anonymous> (ProjectsView.kt:71)")
                    }
                    val visible = state.visible
                    val sheetState = state.sheetState
                    // Both branches open a replace group, each with its own key. The single
                    // end(false) after the if/else closes whichever group was opened, so removing
                    // it or adding another exit would unbalance the groups.
                    if (visible) {
                        composerImpl.startReplaceGroup(-1416983658)
                        // This inner group wraps only the choice of modifier. It is closed by the
                        // end(false) right after that choice, before the node is emitted.
                        composerImpl.startReplaceGroup(-1846820926)
                        var modifier: UiModifier = androidx.compose.foundation.layout.c_2.c
                        // Only an EXPANDED sheet gets the modifier built with the click lambda and
                        // interactionSource. For any other sheet value, modifier keeps its
                        // starting value.
                        if (sheetState.value == SheetValue.EXPANDED) {
                            val stateChanged = composerImpl.changed(state)
                            var onClick = composerImpl.rememberedValue()
                            // The click lambda is rebuilt only when state changed or the slot
                            // still holds SlotSentinel.EMPTY. On later passes the stored
                            // ActionLambda is reused instead of a new one being allocated.
                            if (stateChanged || onClick === SlotSentinel.EMPTY) {
                                onClick = ActionLambda(state, 11)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            val clickable = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, null, null,
                                    onClick as Lambda0, 28)
                            // A null result leaves modifier at its starting value.
                            if (clickable != null) {
                                modifier = clickable
                            }
                        }
                        composerImpl.end(false)
                        // From here to end(true) the branch emits one node. It gathers the measure
                        // policy, key hash, composition locals and materialized modifier. It then
                        // creates the node when inserting, or reuses the current one, and applies
                        // each property through the setters.
                        val measurePolicy = BoxPolicies.policyFor(Alignments.BOX_DEFAULT, false)
                        val keyHashLong = RuntimeHelpers.currentCompositeKeyHash(composerImpl)
                        // Folds the 64-bit hash into an Int by XORing its high half into its low
                        // half. For keyHashLong = 0x0000000100000002, the shift gives 1, the XOR
                        // gives 0x0000000100000003, and toInt keeps 3.
                        val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                        val locals = composerImpl.currentCompositionLocalMap()
                        val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
                        val factory = NodeSetters.CONSTRUCTOR
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        RuntimeHelpers.setNodeProperty(NodeSetters.SET_MEASURE_POLICY, measurePolicy, composerImpl)
                        RuntimeHelpers.setNodeProperty(NodeSetters.SET_LOCALS, locals, composerImpl)
                        val setKeyHash = NodeSetters.SET_KEY_HASH
                        // The key-hash setter runs when the node is new or the remembered value
                        // differs from keyHash. When the hash is unchanged on a later pass, the
                        // update is skipped.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        RuntimeHelpers.setNodeProperty(NodeSetters.SET_MODIFIER, materialized, composerImpl)
                        // The sheet is rendered before end(true), so it runs inside the node group
                        // opened by startReusableNode. It receives the sheet state, data and
                        // handler from the same captured state.
                        ProjectsSheets.render(androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 20f), sheetState,
                                state.sheetData, state.sheetHandler, composerImpl, 6)
                        composerImpl.end(true)
                    } else {
                        // When the sheet is hidden, an empty group is opened so the shared
                        // end(false) below still has a group to close.
                        composerImpl.startReplaceGroup(-1420272355)
                    }
                    composerImpl.end(false)
                    if (ComposerFunctions.isTraceInProgress()) {
                        ComposerFunctions.traceEventEnd()
                    }
                } else {
                    // When shouldExecute declines, skipToGroupEnd moves the composer past this
                    // content without running the body.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val modifier = receiver as UiModifier
                val state = argument as OverviewState
                val composer = first as UiComposer
                OverviewViews.overview(modifier, state, composer, RuntimeHelpers.updateChangedFlags(65))
                return Unit
            }
            7 -> {
                val navigator = receiver as Navigator
                val state = argument as DialogState
                val composer = first as UiComposer
                // The navigator and the dialog state are forwarded in capture order, with no
                // modifier involved.
                PromptViews.prompt(navigator, state, composer, RuntimeHelpers.updateChangedFlags(9))
                return Unit
            }
            8 -> {
                val model = receiver as ImageModel
                val content = argument as ComposableBlock
                val composer = first as UiComposer
                com.bumptech.glide.d_2.b(model, content, composer, RuntimeHelpers.updateChangedFlags(3073))
                return Unit
            }
            // Here the state comes first and the composable content second, unlike the
            // modifier-first shape used by most indexes.
            9 -> {
                val state = receiver as FormState
                val content = argument as ComposableBlock
                val composer = first as UiComposer
                FormViews.form(state, content, composer, RuntimeHelpers.updateChangedFlags(49))
                return Unit
            }
            10 -> {
                val modifier = receiver as UiModifier
                val state = argument as BannerState
                val composer = first as UiComposer
                NoticeViews.notice(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val modifier = receiver as UiModifier
                val text = argument as String
                val composer = first as UiComposer
                LabelViews.label(modifier, text, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            // For this index first and second are not a composer and flags but a SubcomposeScope
            // and a ConstraintsBox. The captured content is wrapped in a ConstraintsScope built
            // from the incoming constraints and subcomposed under a fixed key with Unit as the
            // slot id. The resulting measurables, together with the same constraints, go to the
            // captured policy, and its measure result is returned.
            12 -> {
                val measurePolicy = receiver as LayoutPolicy
                val content = argument as ComposableBlock
                val scope = first as SubcomposeScope
                val constraints = second as ConstraintsBox
                val constraintsScope = ConstraintsScope(scope, constraints.value)
                val constrainedContent = ConstrainedContent(content, constraintsScope)
                return measurePolicy.measure(scope,
                        scope.subcompose(ComposableBlock(-431986394, constrainedContent, true), Unit),
                        constraints.value)
            }
            13 -> {
                val modifier = receiver as UiModifier
                val state = argument as ReportState
                val composer = first as UiComposer
                ReportViews.report(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val modifier = receiver as UiModifier
                val state = argument as MemberState
                val composer = first as UiComposer
                MemberViews.member(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val modifier = receiver as UiModifier
                val state = argument as TaskListState
                val composer = first as UiComposer
                // The list view and the single-task view at index 16 both come from TaskViews,
                // each with its own state type.
                TaskViews.taskList(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val modifier = receiver as UiModifier
                val state = argument as TaskState
                val composer = first as UiComposer
                TaskViews.task(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val selection = receiver as SelectedContentState
                val activity = argument as androidx.fragment.app.o0_2
                val composer = first as UiComposer
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    if (ComposerFunctions.isTraceInProgress()) {
                        ComposerFunctions.traceEventStart("com.example.feature.map.view.components.DateSelectorButton.<anonymous> (SelectedContent.kt:515)")
                    }
                    val size = 40f
                    val modifier = androidx.compose.foundation.layout.c_2.n(EmptyModifier.INSTANCE, size)
                    // enabled follows selection.data.canSelectDate and is read again on each pass
                    // that executes.
                    val enabled = selection.data.canSelectDate
                    // Using or rather than || makes both changed calls run on every pass, so the
                    // number of composer reads does not depend on the first result.
                    val inputsChanged = composerImpl.changed(selection) or composerImpl.changed(activity)
                    var onClick = composerImpl.rememberedValue()
                    if (inputsChanged || onClick === SlotSentinel.EMPTY) {
                        // MapAction captures both selection and activity, which is why a change in
                        // either one rebuilds it.
                        onClick = MapAction(4, selection, activity)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    IconButtons.iconButton(onClick as Lambda0, modifier, enabled, null, MapContent.DATE_SELECTOR_CONTENT,
                            composerImpl, 24624, 8)
                    if (ComposerFunctions.isTraceInProgress()) {
                        ComposerFunctions.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val toolbarState = receiver as ToolbarState
                val action = argument as Lambda0
                val composer = first as UiComposer
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    if (ComposerFunctions.isTraceInProgress()) {
                        ComposerFunctions.traceEventStart("com.example.feature.map.view.components.FloatingToolbar.<anonymous>.<anonymous> (Widgets.kt:131)")
                    }
                    // The first argument is true only while toolbarState.selection is null. The
                    // content is a ToolbarLambda capturing toolbarState and action, passed through
                    // ComposableBlocks.remember with a fixed key.
                    androidx.compose.animation.a_2.b(toolbarState.selection == null, null, null, null, null, null,
                            ComposableBlocks.remember(2114786990, ToolbarLambda(2, toolbarState, action), composerImpl),
                            composerImpl, 1572864, 62)
                    if (ComposerFunctions.isTraceInProgress()) {
                        ComposerFunctions.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val events = receiver as RememberEvents
                val writer = argument as SlotTableWriter
                // Here the lambda acts as a slot visitor: first is the slot index in writer and
                // second is that slot's value. Each value is handled by type. Lifecycle callbacks
                // are queued on events.deactivating without touching the slot, while observer
                // holders and recompose scopes are removed from the slot. Any other value is left
                // alone.
                val slotIndex = first as Int
                if (second is NodeLifecycleCallback) {
                    events.deactivating.add(second)
                } else if (second is ObserverHolder) {
                    // Reusable observers keep their slot data.
                    if (second.observer !is ReusableObserver) {
                        ComposerFunctions.removeSlotData(writer, slotIndex, second)
                        // The holder is removed from the slot before events.forgetting receives
                        // it.
                        events.forgetting(second)
                    }
                } else if (second is RecomposeScopeHandle) {
                    ComposerFunctions.removeSlotData(writer, slotIndex, second)
                    // The scope is released only after its slot data has been removed.
                    second.release()
                }
                return Unit
            }
            20 -> {
                val modifier = receiver as UiModifier
                val state = argument as NoteState
                val composer = first as UiComposer
                NoteViews.note(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val modifier = receiver as UiModifier
                val state = argument as OrderState
                val composer = first as UiComposer
                OrderViews.order(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val modifier = receiver as UiModifier
                val state = argument as RequestState
                val composer = first as UiComposer
                RequestViews.request(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val modifier = receiver as UiModifier
                val state = argument as TimelineState
                val composer = first as UiComposer
                TimelineViews.timeline(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val state = receiver as GoalState
                val action = argument as Lambda0
                val composer = first as UiComposer
                // GoalState comes first and the action second, and no modifier is passed.
                WidgetViews.goal(state, action, composer, RuntimeHelpers.updateChangedFlags(9))
                return Unit
            }
            25 -> {
                val modifier = receiver as UiModifier
                val state = argument as VisitState
                val composer = first as UiComposer
                VisitViews.visit(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val renderer = receiver as ShortcutRenderer
                val icon = argument as Icon
                val composer = first as UiComposer
                // This branch calls a method on the captured renderer itself rather than a static
                // view function, and passes the captured icon.
                renderer.iconContent(icon, composer, RuntimeHelpers.updateChangedFlags(49))
                return Unit
            }
            27 -> {
                val navigator = receiver as Navigator
                val state = argument as OrganizationState
                val composer = first as UiComposer
                // The same navigator-plus-state shape as index 7 is used, with an
                // OrganizationState going to the onboarding view.
                OnboardingViews.onboarding(navigator, state, composer, RuntimeHelpers.updateChangedFlags(9))
                return Unit
            }
            28 -> {
                val modifier = receiver as UiModifier
                val state = argument as ZoneState
                val composer = first as UiComposer
                // This zone list view takes a ZoneState, while the fallback branch below takes a
                // ZoneDetailsState.
                ZoneListViews.zoneList(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Any index not matched above lands here, including 29 and any negative or larger
                // value. This branch expects a UiModifier and a ZoneDetailsState, so an unmatched
                // index with other captured types fails at these casts.
                val modifier = receiver as UiModifier
                val state = argument as ZoneDetailsState
                val composer = first as UiComposer
                ZoneViews.zoneDetails(modifier, state, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
