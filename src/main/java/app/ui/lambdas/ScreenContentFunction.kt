/*
 * Runs one of twenty-five composable bodies, chosen by index, so that one Function2 class can
 * serve many screen lambdas. Callers set index, primary and secondary when they construct it.
 * invoke then casts first and second to the types its branch expects, which is usually a
 * ComposeContext and a changed-bits Int. Most branches pass primary and secondary straight to a
 * view function. Indices 6, 7 and 14 check the changed bits before they emit anything, and index 1
 * works as a subcompose measure step that sizes a placeholder to match its content. If index does
 * not match the argument types, a cast throws ClassCastException.
 */
package app.ui.lambdas

import android.graphics.drawable.Icon
import app.actions.ActionViews
import app.bars.TopBars
import app.buttons.ButtonRenderer
import app.calendar.DateViews
import app.cards.BannerState
import app.cards.CardState
import app.cards.CardViews
import app.checks.ArgumentChecks
import app.collections.EmptyMap
import app.collections.ListUtils
import app.composition.ComposableBlock
import app.containers.Arrangements
import app.containers.BoxPolicies
import app.containers.ColumnPolicies
import app.core.ReportItemViews
import app.details.DetailsState
import app.details.DetailsViews
import app.entries.EntryState
import app.forms.FormState
import app.forms.FormViews
import app.headers.ReportHeader
import app.hosting.HostController
import app.icons.IconRenderer
import app.labels.LabelViews
import app.layout.ContentSlot
import app.layout.PlaceholderSlot
import app.lists.ReportListViews
import app.map.MapControlsState
import app.map.controls.MapControlViews
import app.measure.MeasurableItem
import app.measure.SlotMeasureScope
import app.models.SummaryState
import app.modifiers.ModifierPresets
import app.nodes.NodeFactories
import app.options.OptionViews
import app.panels.PanelState
import app.panels.PanelViews
import app.preferences.PreferencesState
import app.preferences.PreferencesViews
import app.records.RecordState
import app.records.RecordViews
import app.report.tna.TnaDetailsSlots
import app.report.tna.TnaDetailsState
import app.report.weekly.WeeklyCalendarState
import app.report.weekly.WeeklyDetailsState
import app.report.weekly.WeeklyReportViews
import app.reports2.ReportItem
import app.resources.Strings
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.ComposeDefaults
import app.runtime.ComposeFunctions
import app.runtime.ComposeTracing
import app.runtime.MutableValueState
import app.runtime.ValueState
import app.screens.SummaryViews
import app.sheets.SheetHosts
import app.sheets.SheetState
import app.sheets.SheetViews
import app.shared.CommonOps
import app.text.ResourceText
import app.timeline.TimelineState
import app.timeline.TimelineViews
import app.foundation.CallbackLambda
import app.foundation.PlacementLambda
import app.lambdas.SwitchLambda
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ModifierMaterializer
import app.ui.UiModifier
import app.units.ConstraintChecks
import app.units.ConstraintsMath
import app.units.ConstraintsWrapper
import app.units.Utils
import com.obleza.Norsarix.R
import java.time.LocalDate

/**
 * Composable lambda bodies of several screens, selected by [index].
 */
class ScreenContentFunction : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Each value from 0 to 23 has its own branch, and every other
     * value, negatives included, goes to the date view at the end.
     */
    @JvmField
    val index: Int

    /**
     * The type of this value and of secondary depends on index. primary is a UiModifier in most
     * branches, a MapControlsState for 7, a List for 8, a renderer for 18 and 23, and a
     * HostController for 19.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(index: Int, primary: Any?, secondary: Any?) {
        // Stores the values exactly as given. Nothing is checked here, so a mismatch between index
        // and the two values only shows up when invoke casts them.
        this.index = index
        this.primary = primary
        this.secondary = secondary
    }

    // The second parameter is not used.
    constructor(primary: Any?, ignored: Int, index: Int, secondary: Any?) {
        // Fills the same fields as the first constructor but takes primary first and index third,
        // so callers must keep to this argument order.
        this.index = index
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores the modifier as primary and index as given, so it fits any branch that casts primary
     * to UiModifier, such as 0, 2, 3 or 4.
     */
    constructor(secondary: Any?, modifier: UiModifier, index: Int) {
        this.index = index
        this.secondary = secondary
        this.primary = modifier
    }

    /**
     * In every branch except 1, first is the ComposeContext; in branch 1 it is the
     * SlotMeasureScope. second is the changed-bits Int for 6, 7 and 14, the ConstraintsWrapper for
     * 1, and unused elsewhere. Every branch returns Unit except branch 1, which returns the result
     * of scope.layout.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            0 -> {
                val modifier = primary as UiModifier
                val state = secondary as OrgSelectContentState
                val composer = first as ComposeContext
                // Delegating branches like this one ignore second and pass a fixed value built by
                // ComposeFunctions.changedFlags, so the callee never sees the caller's changed
                // bits.
                OrgSelectViews.content(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            1 -> {
                val content = secondary as ComposableBlock
                val modifier = primary as UiModifier
                val scope = first as SlotMeasureScope
                val constraints = second as ConstraintsWrapper
                // The content block is wrapped in a ContentSlot and subcomposed under the slot key
                // content. Only the first measurable it yields is measured, against the incoming
                // packed constraints.
                val contentSlot = ContentSlot(content, 0, 0.toByte())
                val measured = (ListUtils.first(scope.subcompose(ComposableBlock(28074700, contentSlot, true), "content")) as MeasurableItem)
                    .measure(constraints.packed)
                val placeholderSlot = PlaceholderSlot(modifier)
                // The placeholder is subcomposed after the content has been measured, under its
                // own slot key, so its size can come from the content's result.
                val placeholder = ListUtils.first(scope.subcompose(ComposableBlock(-1835392058, placeholderSlot, true), "placeholder")) as MeasurableItem
                val width = measured.width
                val height = measured.height
                // Both sizes must be zero or more before exact constraints are built from them;
                // otherwise ConstraintChecks.fail is called with this message.
                if (!((width >= 0) and (height >= 0))) {
                    ConstraintChecks.fail("width and height must be >= 0")
                }
                // Width and height are each passed twice, which fixes the placeholder to the
                // content's size. For example, content measured at 120 by 40 gives
                // ConstraintsMath.of(120, 120, 40, 40).
                val placedPlaceholder = placeholder.measure(ConstraintsMath.of(width, width, height, height))
                val layoutWidth = measured.width
                val layoutHeight = measured.height
                // The layout takes the content's size as its own, and PlacementLambda receives
                // both measured placeables to place them.
                val placement = PlacementLambda(3, placedPlaceholder, measured)
                return scope.layout(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placement)
            }
            2 -> {
                val modifier = primary as UiModifier
                val state = secondary as DetailsState
                val composer = first as ComposeContext
                // Shows the details view for a DetailsState, using primary as its modifier.
                DetailsViews.details(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            3 -> {
                val modifier = primary as UiModifier
                val text = secondary as String
                val composer = first as ComposeContext
                // Branch 3 passes a plain String rather than a state object, so secondary must be
                // the label text.
                LabelViews.label(modifier, text, composer, ComposeFunctions.changedFlags(7))
                return Unit
            }
            4 -> {
                val modifier = primary as UiModifier
                val state = secondary as CardState
                val composer = first as ComposeContext
                CardViews.card(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            5 -> {
                val modifier = primary as UiModifier
                val state = secondary as BannerState
                val composer = first as ComposeContext
                CardViews.banner(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            6 -> {
                val state = secondary as TnaDetailsState
                val events = state.events
                val modifier = primary as UiModifier
                val composer = first as ComposeContext
                val changed = second as Int
                val empty = ComposeDefaults.EMPTY
                // shouldRun is false only when the two low bits of changed are exactly 2. For
                // example, changed = 6 gives 6 and 3 = 2, while changed = 5 gives 1. forceFlag
                // keeps only bit 0. Both values go to shouldExecute, and when it returns false the
                // whole group is skipped through skipToGroupEnd.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    // Trace start and end are each guarded by isTracing, so no trace section is
                    // recorded while tracing is off.
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.sampleco.android.report.ta.details.view.Content.<anonymous> (TnaReportDetailsScreen.kt:67)")
                    }
                    // The empty state is computed from the summary and from whether items is empty
                    // before any node is emitted, so the later list call gets a value that is
                    // already resolved.
                    val emptyState = ReportListViews.emptyState(state.summary, state.items.isEmpty(), impl)
                    val columnPolicy = ColumnPolicies.create(Arrangements.TOP, Alignments.START, impl, 0)
                    val columnKeyHash = ComposeFunctions.compositeKeyHash(impl)
                    // Folds the 64-bit composite key hash into an Int by XOR-ing its high half
                    // into its low half. A hash of 0x0000000100000002 folds to 3.
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = impl.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(modifier, impl)
                    val constructor = NodeFactories.CONSTRUCTOR
                    // Opens the column node. A new node is built with the shared constructor only
                    // while inserting; otherwise the existing node is reused. After that, the
                    // measure policy, locals, key hash and modifier are applied in that order.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.SET_MEASURE_POLICY
                    ComposeFunctions.applySetter(setMeasurePolicy, columnPolicy, impl)
                    val setLocals = NodeFactories.SET_LOCALS
                    ComposeFunctions.applySetter(setLocals, columnLocals, impl)
                    val setKeyHash = NodeFactories.SET_KEY_HASH
                    // The key hash setter runs only while inserting or when the remembered value
                    // differs from the new hash, so an unchanged hash is not set again.
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        Utils.setKeyHash(columnHash, impl, columnHash, setKeyHash)
                    }
                    val setModifier = NodeFactories.SET_MODIFIER
                    ComposeFunctions.applySetter(setModifier, columnModifier, impl)
                    val base = BaseModifier.INSTANCE
                    // Builds the box's modifier from the base modifier and 1.0f. The box node
                    // below goes through the same create-or-reuse and setter sequence as the
                    // column, with its own key hash and locals.
                    val boxModifierSource = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val boxPolicy = BoxPolicies.create(Alignments.TOP_START, false)
                    val boxKeyHash = ComposeFunctions.compositeKeyHash(impl)
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocals = impl.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(boxModifierSource, impl)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeFunctions.applySetter(setMeasurePolicy, boxPolicy, impl)
                    ComposeFunctions.applySetter(setLocals, boxLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        Utils.setKeyHash(boxHash, impl, boxHash, setKeyHash)
                    }
                    ComposeFunctions.applySetter(setModifier, boxModifier, impl)
                    var title = state.title
                    // A null title falls back to the string resource through groupString. The
                    // non-null branch opens and closes an empty replace group under a different
                    // key, so both paths leave a group behind.
                    if (title == null) {
                        title = ResourceText.groupString(impl, 2082299053, R.string.reports_tna_details_title, impl, false)
                    } else {
                        impl.startReplaceGroup(2082298588)
                        impl.end(false)
                    }
                    // The top bar is the only child of the box. The end(true) call right after it
                    // closes the box, so the header and list that follow are children of the
                    // column.
                    TopBars.topBar(null, title, null, null, state.onBack, 0, null, null, impl, 0, 237)
                    impl.end(true)
                    val summary = state.summary
                    val headerModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0.0f, 0.0f, 0.0f, 10.0f, 7
                    )
                    // The header is drawn with the same events object that is later given to the
                    // list, under a modifier derived from the base modifier.
                    ReportHeader.INSTANCE.draw(summary, headerModifier, false, events, impl, 24624)
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    val listModifier = CommonOps.weighted(1.0f, fullWidth, true)
                    // The no-content title is read from resources on every run and goes to the
                    // list together with the empty state.
                    val emptyTitle = Strings.get(impl, R.string.reports_tna_no_content_title)
                    val stateChanged = impl.changed(state)
                    var rememberedAction = impl.rememberedValue()
                    // The CallbackLambda is rebuilt only when state has changed since the last run
                    // or nothing has been remembered yet (the EMPTY sentinel). Otherwise the
                    // remembered instance is reused, so the list keeps getting the same action
                    // object.
                    if (stateChanged || rememberedAction === empty) {
                        rememberedAction = CallbackLambda(state, 24)
                        impl.updateRememberedValue(rememberedAction)
                    }
                    val action = rememberedAction as Function0<*>
                    val stateChangedAgain = impl.changed(state)
                    var rememberedHandler = impl.rememberedValue()
                    // The SwitchLambda handler is cached by the same rule, with state checked
                    // again for this slot.
                    if (stateChangedAgain || rememberedHandler === empty) {
                        rememberedHandler = SwitchLambda(state, 20)
                        impl.updateRememberedValue(rememberedHandler)
                    }
                    val handler = rememberedHandler as Function1<*, *>
                    // The list receives the weighted modifier, the TnaDetailsSlots content, the
                    // no-content title, the empty state, the cached action, the events and the
                    // cached handler.
                    ReportListViews.listContent(
                        listModifier, null, null, TnaDetailsSlots.CONTENT, 0, null, false, emptyTitle, null, emptyState,
                        null, action, null, null, events, handler, impl, 3072, 0, 13686
                    )
                    // Closes the column node opened before the box. The trace end below pairs with
                    // the trace start at the top of this branch.
                    impl.end(true)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val controlsState = primary as MapControlsState
                // The visibility state is read through ValueState, and its value is cast to
                // Boolean on every run, so the controls always get the current value.
                val visibility: ValueState<*> = secondary as MutableValueState<*>
                val composer = first as ComposeContext
                val changed = second as Int
                // Uses the same changed-bit test as branch 6. When the group is not skipped, only
                // the map controls are emitted.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.sampleco.feature.map.view.Content2.<anonymous>.<anonymous> (MapView.kt:368)")
                    }
                    // The controls get a preset modifier built from the base modifier rather than
                    // a caller-supplied one.
                    MapControlViews.controls(
                        ModifierPresets.preset(BaseModifier.INSTANCE, 6), visibility.value as Boolean, controlsState, impl, 0
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val options = primary as List<*>
                val action = secondary as Function0<*>
                val composer = first as ComposeContext
                // Branch 8 has no modifier: primary is the options list and secondary the action,
                // both passed through unchanged.
                OptionViews.options(options, action, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            9 -> {
                val modifier = primary as UiModifier
                val state = secondary as PanelState
                val composer = first as ComposeContext
                PanelViews.panel(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            10 -> {
                val modifier = primary as UiModifier
                val state = secondary as FormState
                val composer = first as ComposeContext
                FormViews.form(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            11 -> {
                val modifier = primary as UiModifier
                val state = secondary as SheetState
                val composer = first as ComposeContext
                SheetViews.sheet(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            12 -> {
                val modifier = primary as UiModifier
                val state = secondary as RecordState
                val composer = first as ComposeContext
                RecordViews.record(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            13 -> {
                val modifier = primary as UiModifier
                val state = secondary as WeeklyDetailsState
                val composer = first as ComposeContext
                WeeklyReportViews.details(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            14 -> {
                val modifier = primary as UiModifier
                val state = secondary as WeeklyCalendarState
                val composer = first as ComposeContext
                val changed = second as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.sampleco.android.report.weekly.details.view.CalendarScaffoldContent.<anonymous> (WeeklyReportDetailsScreen.kt:151)")
                    }
                    // The changed bits gate only the calendar content, as in branch 6, and the
                    // callee receives 0 as its own flags.
                    WeeklyReportViews.calendarContent(modifier, state, impl, 0)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val modifier = primary as UiModifier
                val action = secondary as Function0<*>
                val composer = first as ComposeContext
                // secondary is the action handed to ActionViews; any Function0 will pass the cast.
                ActionViews.action(modifier, action, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            16 -> {
                val modifier = primary as UiModifier
                val state = secondary as TimelineState
                val composer = first as ComposeContext
                TimelineViews.timeline(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            17 -> {
                val modifier = primary as UiModifier
                val state = secondary as EntryState
                val composer = first as ComposeContext
                TimelineViews.entry(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            18 -> {
                val renderer = primary as IconRenderer
                val icon = secondary as Icon
                val composer = first as ComposeContext
                // Here primary is the renderer itself, and it is called with the icon instead of
                // being handed to a static view function.
                renderer.render(icon, composer, ComposeFunctions.changedFlags(49))
                return Unit
            }
            19 -> {
                val controller = primary as HostController
                val content = secondary as ComposableBlock
                val composer = first as ComposeContext
                // Hosts the content block under the given controller; the block is passed through
                // as received.
                SheetHosts.host(controller, content, composer, ComposeFunctions.changedFlags(49))
                return Unit
            }
            20 -> {
                val modifier = primary as UiModifier
                val item = secondary as ReportItem
                val composer = first as ComposeContext
                // Draws a single ReportItem, using primary as its modifier.
                ReportItemViews.item(modifier, item, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            21 -> {
                val modifier = primary as UiModifier
                val state = secondary as SummaryState
                val composer = first as ComposeContext
                SummaryViews.summary(modifier, state, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
            22 -> {
                val modifier = primary as UiModifier
                val state = secondary as PreferencesState
                val composer = first as ComposeContext
                // Same delegation pattern as the other state views, with its own fixed
                // changedFlags value.
                PreferencesViews.preferences(modifier, state, composer, ComposeFunctions.changedFlags(71))
                return Unit
            }
            23 -> {
                val renderer = primary as ButtonRenderer
                val action = secondary as Function0<*>
                val composer = first as ComposeContext
                // The button renderer from primary is called with the action from secondary.
                renderer.render(action, composer, ComposeFunctions.changedFlags(7))
                return Unit
            }
            else -> {
                // Reached for any index outside 0 to 23. secondary must then be a LocalDate, or
                // the cast throws.
                val modifier = primary as UiModifier
                val date = secondary as LocalDate
                val composer = first as ComposeContext
                DateViews.date(modifier, date, composer, ComposeFunctions.changedFlags(1))
                return Unit
            }
        }
    }
}
