/*
 * Dispatches one three-argument function object to fifteen bodies chosen by an integer kind, and
 * each body casts the captured value to its own state type. Most bodies are composable content.
 * For those, p2 is the composer, p3 holds the change flags, and some also read p1 as a scope,
 * padding or modifier. They open trace events, emit layout nodes or call screen components, or
 * skip to the group end when nothing changed. Kind 2 is a measure callback that places a child by
 * animation progress, and kind 8 releases an error handler. The suppressed diagnostics let the
 * file reach members that Kotlin's visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import accessibility.ExpandedStateSemantics
import androidx.compose.foundation.layout.LayoutWeightElement
import avatars.MemberAvatar
import app.ui.content2.CardsKt
import checks.Preconditions
import com.obleza.Norsarix.R
import components.Avatars
import app.dispatch3.ProjectListViewModeState
import dashboard.DashboardComponents
import dashboard.DashboardStatsImpl
import app.map.MemberListItem
import app.map.StatsCard
import app.map.TabContentState
import app.map.WidgetPromoState
import app.form2.FieldOption
import graphics.Color
import graphics.Shapes
import app.compose.screens.JobDetailsState
import app.compose.screens.JobDetailsViewKt
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxLayout
import layout.ColumnPolicies
import layout.ConstraintsScope
import layout.PaddingValuesBase
import layout.RowPolicies
import layout.Spacers
import mapview.SelectedContent
import app.ui3.ContentColorLocal
import material.Icons
import material.ProgressIndicators
import material.RippleText
import measure.LayoutMeasureScope
import measure.TextMeasurer
import membermap.ErrorSeverity
import membermap.SelectedMember
import glance.widget.OrgState
import node.NodeSetters
import app.dispatch3.ProjectsViewKt
import projects.TabsState
import app.calendar.ContentSection
import app.calendar.TnaReportViews
import resources.StringResources
import runtime.AnimatedOffset
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.ComposerUtils
import schedules.WeekContent
import semantics.SemanticsModifiers
import app.ui.content.ComposeSlotRenderer
import support.ComposeGroups
import support.FractionPlacement
import sync.ErrorHandler
import sync.ErrorSource
import app.theme.ColorPalette
import app.theme.Dimens
import theme.ThemeColors
import app.theme.ThemeKt
import app.theme.TypographySystem
import topbar.TopBars
import transitions.Fades
import app.promo.ComposedModifiers
import app.promo.ContentAlignment
import app.promo.EmptyModifier
import app.promo.Modifier
import unit.CompositeKeys
import unit.Constraints
import unit.Density
import unit.Dp
import web.features.FeaturesState
import web.features.WebFeaturesScreenKt
import app.ui.ComponentsKt
import app.ui.PlaceholderEffects
import widgets.PlaceholderModifiers

/**
 * The caller must pair each kind with a captured value of the matching type. Every branch casts
 * captured without checking, so a mismatch throws ClassCastException when invoke runs, not when
 * the object is built.
 */
class ScreenContentLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 8 instance that captures the handler, so invoking the result releases that
     * handler.
     */
    constructor(handler: ErrorHandler, owner: ErrorSource) : this(handler, 8)

    /**
     * Covers the generic cast of captured to ArrayList<StatsCard> in kind 0, which erasure keeps
     * from being checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // Only the list type is checked here. A list holding other objects fails later, when
            // an element is read as StatsCard in the mapping below.
            val stats = captured as ArrayList<StatsCard>
            // This branch does not read p1. p2 must be the ComposerImpl and p3 a boxed Int, or
            // these casts throw.
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            // shouldExecute gets bit 0 of the flags and whether the bits under mask 0x11 differ
            // from 16. For example, flags of 16 make the second argument false, while 17 or 0 make
            // it true. When it declines, skipToGroupEnd keeps the output recorded earlier.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    // Trace events start only while tracing is active, and the matching
                    // traceEventEnd closes them before the executed path ends.
                    ComposerKt.traceEventStart("com.obleza.feature.dashboard.member.view.ScrollableContent.<anonymous>.<anonymous>.<anonymous> (DashboardMemberScreen.kt:171)")
                }
                // The title mapping runs inside one replaceable group, closed by end(false) after
                // the map, so the per-type string groups opened inside it stay nested under a
                // single key.
                composer.startReplaceableGroup(242922340)
                val titles = stats.map { stat ->
                    if (ComposerKt.isTraceInProgress()) {
                        // Each title lookup gets its own trace event, which is closed at the end
                        // of the mapping lambda just before the title is returned.
                        ComposerKt.traceEventStart("com.obleza.feature.dashboard.member.view.determineStatsCardTitle (DashboardMemberScreen.kt:317)")
                    }
                    val groupKey: Int
                    val titleRes: Int
                    // The title depends on the ordinal of stat.type: 0 gives today, 1 week, 2
                    // spent and 3 billed. Any other ordinal throws through noWhenBranch. Each
                    // branch sets its own group key, so every type's string lookup sits in a
                    // separate group.
                    when (stat.type.ordinal) {
                        0 -> {
                            groupKey = -1142206688
                            titleRes = R.string.dashboard_card_today_title
                        }
                        1 -> {
                            groupKey = -1142203329
                            titleRes = R.string.dashboard_card_week_title
                        }
                        2 -> {
                            groupKey = -1142200032
                            titleRes = R.string.dashboard_card_spent_title
                        }
                        3 -> {
                            groupKey = -1142196671
                            titleRes = R.string.dashboard_card_billed_title
                        }
                        else -> throw ComposeGroups.noWhenBranch(composer, -1142208290, false)
                    }
                    // The branch key and resource id are handed to stringInGroup along with the
                    // composer twice. The resulting title list has the same order and size as
                    // stats.
                    val title = ComposeGroups.stringInGroup(composer, groupKey, titleRes, composer, false)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    title
                }
                composer.end(false)
                // The same empty modifier instance is passed to the card list and also serves as
                // the base of the spacer modifier.
                val modifier = EmptyModifier.INSTANCE
                // Both lists go to horizontalCardList, so titles[i] belongs to stats[i]. The
                // spacer after the list gets a modifier derived from Dimens.spacing.
                CardsKt.horizontalCardList(modifier, titles, stats, composer, 6)
                Spacers.spacer(androidx.compose.foundation.layout.c_2.e(modifier, Dimens.spacing), composer)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        1 -> {
            val density = captured as Density
            val scope = p1 as ConstraintsScope
            val composer = p2 as ComposerImpl
            var changed = p3 as Int
            // In branches that read p1, that parameter owns bits 1 and 2 (mask 6). If the caller
            // left them empty, they become 4 when composer.changed reports a change and 2
            // otherwise. The test then compares bits 0x13 with 18. Flags of 16 with an unchanged
            // scope become 18 and allow skipping. A changed scope gives 20, which masks to 16 and
            // forces execution.
            if ((changed and 6) == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.shared.components.attributes.PlaceholderAttributeItem.<anonymous>.<anonymous> (View.kt:53)")
                }
                // The maximum width of the incoming constraints is converted to dp through the
                // captured density. It only feeds the width cap below.
                val maxWidth = density.toDp(Constraints.maxWidth(scope.constraints))
                val padded = androidx.compose.foundation.layout.c_2.e(EmptyModifier.INSTANCE, 12f)
                // The placeholder is at most 150dp wide, or narrower when the available width is smaller.
                val limit = Dp(150f)
                // For example, 120dp available gives a 120dp placeholder and 320dp gives 150dp,
                // because the compareTo test picks the smaller of the two Dp values.
                val available = Dp(maxWidth)
                // The box has no children and carries only the text placeholder effect. The 12f
                // value applied first does not depend on the width limit.
                BoxLayout.box(
                    PlaceholderModifiers.placeholder(
                        androidx.compose.foundation.layout.c_2.r(padded, (if (limit.compareTo(available) > 0) available else limit).value),
                        PlaceholderEffects.Text
                    ),
                    composer, 0
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        2 -> {
            // The animated value is read through Number, so any boxed numeric type works, and its
            // complement decides how the child is placed.
            val animationProgress = captured as AnimatedOffset
            val scope = p1 as LayoutMeasureScope
            val measurer = p2 as TextMeasurer
            val constraints = p3 as Constraints
            // The fraction is 1 minus progress, clamped to the range 0 to 1. Progress 0.25 gives
            // 0.75, progress 1.3 gives 0, and progress -0.5 gives 1.
            var fraction = 1 - (animationProgress.value as Number).toFloat()
            if (fraction < 0f) fraction = 0f
            val clamped = if (fraction > 1f) 1f else fraction
            // The child is measured with the incoming constraints unchanged. The size reported is
            // the full placeable size whatever the fraction, so only the placement reacts to the
            // animation and the reported size stays constant.
            val placeable = measurer.measure(constraints.value)
            val width = placeable.width
            val height = placeable.height
            val placement = FractionPlacement(placeable, clamped)
            // No alignment lines are reported, and the value scope.layout returns becomes the
            // return value of invoke.
            scope.layout(width, height, emptyMap<Any?, Any?>(), placement)
        }
        3 -> {
            val tabsState = captured as TabsState
            val padding = p1 as PaddingValuesBase
            val composer = p2 as ComposerImpl
            var changed = p3 as Int
            if ((changed and 6) == 0) changed = changed or if (composer.changed(padding)) 4 else 2
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.projects.view.Content.<anonymous> (ProjectsView.kt:92)")
                }
                val modifier = EmptyModifier.INSTANCE
                // The padding received as p1 is applied to the empty modifier, and fillMaxSize is
                // chained after it with then. The same fillMaxSize object is reused later for the
                // inner column.
                val padded = androidx.compose.foundation.layout.a_2.k(modifier, padding)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val filled = padded.then(fillMaxSize)
                val expandedMode = ProjectListViewModeState.EXPANDED
                // Expanded is true only in the EXPANDED layout mode. It sets the box's
                // expanded-state semantics, and the overlay visibility below repeats the same
                // comparison.
                val expanded = tabsState.layoutState.mode == expandedMode
                val boxModifier = SemanticsModifiers.semantics(filled, expanded, ExpandedStateSemantics(expanded))
                val boxPolicy = BoxLayout.boxMeasurePolicy(ContentAlignment.topStart, false)
                val boxKeyHash = ComposerUtils.currentCompositeKeyHash(composer)
                // Folds the 64-bit composite key hash into an Int.
                val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                // The composition locals in scope are read before the node starts, so the node
                // records the locals present at this point.
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(boxModifier, composer)
                // Node emission follows a fixed order. It starts the reusable node, creates it on
                // first insertion or reuses the existing one, then sets measure policy, locals,
                // key hash and modifier. The column and rows later repeat this sequence with the
                // same setters.
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerUtils.setNodeProperty(setMeasurePolicy, boxPolicy, composer)
                val setLocalMap = NodeSetters.setLocalMap
                ComposerUtils.setNodeProperty(setLocalMap, boxLocalMap, composer)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash, so recompositions with an unchanged hash skip the update.
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    CompositeKeys.update(boxHash, composer, boxHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposerUtils.setNodeProperty(setModifier, boxMaterialized, composer)
                // Inside the box, the column stacks children from the top and aligns them to the
                // start, filling its area through the shared fillMaxSize modifier.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, ContentAlignment.start, composer, 0)
                val columnKeyHash = ComposerUtils.currentCompositeKeyHash(composer)
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocalMap = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(fillMaxSize, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.setNodeProperty(setMeasurePolicy, columnPolicy, composer)
                ComposerUtils.setNodeProperty(setLocalMap, columnLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    CompositeKeys.update(columnHash, composer, columnHash, setKeyHash)
                }
                ComposerUtils.setNodeProperty(setModifier, columnMaterialized, composer)
                // The title text is resolved from string resources through the composer, and every
                // other title parameter is passed as null.
                TopBars.screenTitle(
                    null, StringResources.get(composer, R.string.project_list_title),
                    null, null, null, null, null, composer,
                    0, 125
                )
                // A negative selectedTab leaves out both the tab row and the start/stop button.
                // The else branch still opens and closes a group, so the group structure matches
                // on both paths.
                if (tabsState.selectedTab >= 0) {
                    composer.startReplaceableGroup(1548860599)
                    // The tabs and their spacer appear only with two or more tabs. A single tab
                    // opens an empty group that uses the same key as the outer empty branch.
                    if (tabsState.tabs.size > 1) {
                        composer.startReplaceableGroup(1548902945)
                        ProjectsViewKt.tabs(tabsState, composer, 0)
                        Spacers.spacer(androidx.compose.foundation.layout.c_2.e(modifier, Dimens.spacing), composer)
                    } else {
                        composer.startReplaceableGroup(1544305707)
                    }
                    composer.end(false)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The start/stop button takes layout weight 1 with fill enabled, so it
                    // occupies the column height left below the title and tabs.
                    ProjectsViewKt.projectStartStopButton(
                        LayoutWeightElement(1.0f, true),
                        tabsState,
                        composer,
                        0
                    )
                } else {
                    composer.startReplaceableGroup(1544305707)
                }
                // end(false) closes the selectedTab group, and end(true) then closes the column
                // node. This makes the overlay emitted next a child of the box rather than of the
                // column.
                composer.end(false)
                composer.end(true)
                // The overlay shows while the mode is EXPANDED, fading in and out, and its content
                // is ProjectsViewKt.overlayContent.
                androidx.compose.animation.b_2.e(
                    tabsState.layoutState.mode == expandedMode, null, Fades.fadeIn(null, 3), Fades.fadeOut(null, 3), null,
                    ProjectsViewKt.overlayContent, composer, 200064, 18
                )
                // Closes the box node, the first node this branch opened.
                composer.end(true)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        4 -> {
            // p1 is not read, so only the flags in p3 decide whether this branch runs.
            val section = captured as ContentSection
            val composer = p2 as ComposerImpl
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.report.ta.all.view.timeActivityContentListItems.<anonymous>.<anonymous> (View.kt:36)")
                }
                val verticalPadding = Dimens.itemSpacing
                // The section's items are rendered with a modifier built from Dimens.itemSpacing
                // and Dimens.spacing.
                TnaReportViews.sectionContent(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.n(EmptyModifier.INSTANCE, 0f, verticalPadding, 1),
                        Dimens.spacing, 0f, 0f, 0f, 14
                    ),
                    section.items, composer, 0
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        5 -> {
            val featuresState = captured as FeaturesState
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.feature.web.features.view.Content.<anonymous>.<anonymous>.<anonymous> (WebFeaturesScreen.kt:72)")
                }
                // Clicking the icon button runs featuresState.onBack, and
                // WebFeaturesScreenKt.flagZero is passed as its content.
                ComponentsKt.iconButton(null, false, featuresState.onBack, WebFeaturesScreenKt.flagZero, composer, 3072, 3)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        6 -> {
            val selected = captured as SelectedMember
            val mod = p1 as Modifier
            val composer = p2 as ComposerImpl
            var changed = p3 as Int
            if ((changed and 6) == 0) changed = changed or if (composer.changed(mod)) 4 else 2
            val shouldRun = composer.shouldExecute(changed and 1, (changed and 0x13) != 18)
            // The same Unit is returned whether or not the body runs. It also serves as the marker
            // that a status row was emitted.
            val done = Unit
            if (shouldRun) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.feature.map.view.components.SelectedMemberContent.<anonymous>.<anonymous>.<anonymous> (SelectedContent.kt:163)")
                }
                // Keeps only mod's change bits (mask 0xe) so they can be forwarded, OR-ed with
                // 0x180, to selectedMemberContent.
                val modifierFlags = changed and 0xe
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, ContentAlignment.start, composer, 0)
                val columnKeyHash = ComposerUtils.currentCompositeKeyHash(composer)
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocalMap = composer.currentCompositionLocalMap()
                // The column materializes mod itself, and the same mod is passed again to
                // selectedMemberContent inside it.
                val columnMaterialized = ComposedModifiers.materialize(mod, composer)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerUtils.setNodeProperty(setMeasurePolicy, columnPolicy, composer)
                val setLocalMap = NodeSetters.setLocalMap
                ComposerUtils.setNodeProperty(setLocalMap, columnLocalMap, composer)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    CompositeKeys.update(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposerUtils.setNodeProperty(setModifier, columnMaterialized, composer)
                val member = selected.member
                SelectedContent.selectedMemberContent(mod, member, false, composer, modifierFlags or 0x180)
                // The column closes right after the member content, so the message and status rows
                // that follow are emitted after the column, not inside it.
                composer.end(true)
                // The message value is cast to a nullable String. Null opens and closes an empty
                // group. Otherwise text appears only when the message severity is not ERROR.
                val message = member.message.value as String?
                if (message == null) {
                    composer.startReplaceableGroup(11995256)
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(11995257)
                    // An ERROR-severity message shows no text here. Any other severity is drawn
                    // with the theme's bodySmall style.
                    if (member.messageInfo().severity != ErrorSeverity.ERROR) {
                        composer.startReplaceableGroup(-1101466939)
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                        }
                        val typography = composer.consume(ThemeKt.localTypography) as TypographySystem
                        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                        ComponentsKt.text(message, null, 0L, 0L, null, 0L, 2, false, 0, 0, null, typography.bodySmall, composer, 12582912, 0, 3966)
                    } else {
                        composer.startReplaceableGroup(-1107742951)
                    }
                    composer.end(false)
                    composer.end(false)
                }
                // A null status leaves statusShown null, which triggers the fallback row below. A
                // non-null status builds a row with an optional leading icon followed by its text.
                val status = selected.status
                val emptyModifier = EmptyModifier.INSTANCE
                val centerVertically = ContentAlignment.centerVertically
                val statusShown: Unit?
                if (status == null) {
                    composer.startReplaceableGroup(12488900)
                    composer.end(false)
                    statusShown = null
                } else {
                    val critical = status.critical
                    val failed = status.failed
                    composer.startReplaceableGroup(12488901)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val rowKeyHash = ComposerUtils.currentCompositeKeyHash(composer)
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(emptyModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setNodeProperty(setMeasurePolicy, rowPolicy, composer)
                    ComposerUtils.setNodeProperty(setLocalMap, rowLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        CompositeKeys.update(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposerUtils.setNodeProperty(setModifier, rowMaterialized, composer)
                    // A failed status shows the error-outline icon, tinted with the alert color
                    // when critical and the muted color otherwise. Its modifier is built from 14f,
                    // the surface color and Shapes.DEFAULT.
                    if (failed) {
                        composer.startReplaceableGroup(-1065884774)
                        val iconModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.n(emptyModifier, 14f),
                            ThemeColors.current(composer).surfaceColor, Shapes.DEFAULT
                        )
                        val painter = com.bumptech.glide.e_2.N(R.drawable.ic_baseline_error_outline_24, composer, 0)
                        val tint: Long
                        if (critical) {
                            composer.startReplaceableGroup(-172916855)
                            tint = ThemeColors.current(composer).alertColor
                        } else {
                            composer.startReplaceableGroup(-172915827)
                            tint = ThemeColors.current(composer).mutedColor
                        }
                        composer.end(false)
                        Icons.icon(painter, "error icon", iconModifier, tint, composer, 48, 0)
                        Spacers.spacer(androidx.compose.foundation.layout.c_2.r(emptyModifier, Dimens.iconSpacing), composer)
                        composer.end(false)
                    } else {
                        // When not failed, a loading status shows a small circular progress
                        // indicator and a spacer. A status that is neither failed nor loading gets
                        // no leading element.
                        if (status.loading) {
                            composer.startReplaceableGroup(-1065167527)
                            ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.n(emptyModifier, 14f), 0L, 1f, 0L, 0, composer, 390, 26)
                            Spacers.spacer(androidx.compose.foundation.layout.c_2.r(emptyModifier, Dimens.iconSpacing), composer)
                        } else {
                            composer.startReplaceableGroup(-1072628514)
                        }
                        composer.end(false)
                    }
                    // Text color follows the icon rule: alert when failed and critical, muted when
                    // failed only, and Color.unspecified when not failed. A loading status
                    // therefore keeps the default color. These colors come from
                    // ThemeKt.localColors, while the icon tint above reads ThemeColors.current.
                    val statusText = status.text
                    val textColor: Long
                    if (failed) {
                        composer.startReplaceableGroup(-1064655035)
                        if (critical) {
                            composer.startReplaceableGroup(-172888695)
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                            }
                            val colors = composer.consume(ThemeKt.localColors) as ColorPalette
                            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                            textColor = colors.alertColor
                        } else {
                            composer.startReplaceableGroup(-172887667)
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                            }
                            val colors = composer.consume(ThemeKt.localColors) as ColorPalette
                            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                            textColor = colors.mutedColor
                        }
                        composer.end(false)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-1064499291)
                        composer.end(false)
                        textColor = Color.unspecified
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(ThemeKt.localTypography) as TypographySystem
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    ComponentsKt.text(statusText, emptyModifier, textColor, 0L, null, 0L, 2, false, 0, 0, null, typography.bodySmall, composer, 12582960, 0, 3960)
                    // end(true) closes the row node, and end(false) closes the group opened for a
                    // present status.
                    composer.end(true)
                    composer.end(false)
                    // Marks that a status row was emitted, so the fallback row below is skipped.
                    statusShown = done
                }
                // Without a status an empty text row keeps the layout height stable.
                if (statusShown == null) {
                    // The fallback row uses the same row policy, vertical alignment and bodySmall
                    // style as the status row, with an empty text.
                    composer.startReplaceableGroup(14273850)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val rowKeyHash = ComposerUtils.currentCompositeKeyHash(composer)
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(emptyModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setNodeProperty(setMeasurePolicy, rowPolicy, composer)
                    ComposerUtils.setNodeProperty(setLocalMap, rowLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        CompositeKeys.update(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposerUtils.setNodeProperty(setModifier, rowMaterialized, composer)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(ThemeKt.localTypography) as TypographySystem
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    ComponentsKt.text("", null, 0L, 0L, null, 0L, 2, false, 0, 0, null, typography.bodySmall, composer, 12582918, 0, 3966)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(1385876015)
                    composer.end(false)
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            done
        }
        7 -> {
            // The job title bar receives the title, description, date text and action callback
            // from the captured state. Its modifier starts from c_2.d with 1.0f, and a_2.n then
            // adds Dimens.spacing.
            val details = captured as JobDetailsState
            val composer = p2 as ComposerImpl
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.jobdetails.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JobDetailsView.kt:182)")
                }
                JobDetailsViewKt.jobTitleBar(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0f),
                        Dimens.spacing, 0f, 2
                    ),
                    details.title, details.description, details.dateText,
                    details.onAction, composer, 0
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        8 -> {
            // This branch ignores all three arguments and uses no composer. The owner is cleared
            // through ownerUpdater before unlock runs, so it is already null when unlock is
            // called.
            val handler = captured as ErrorHandler
            ErrorHandler.ownerUpdater.set(handler, null)
            handler.unlock(null)
            Unit
        }
        9 -> {
            // The option label is the only real argument. Every other text parameter is passed as
            // null, zero or false.
            val option = captured as FieldOption
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.common.forms.OutlinedFormListField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WizardForm.kt:301)")
                }
                RippleText.text(
                    option.label, null, 0L, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        10 -> {
            val content = captured as OrgState
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.feature.more.main.view.Header.<anonymous>.<anonymous> (MoreView.kt:164)")
                }
                // Provides the theme's linkColor as the content color to the remembered
                // ComposeSlotRenderer built over the captured state, so content that reads this
                // local is drawn in the link color.
                val contentColorLocal = ContentColorLocal.contentColor
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                }
                val colors = composer.consume(ThemeKt.localColors) as ColorPalette
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                val tint = colors.linkColor
                ComposerUtils.provide(
                    contentColorLocal.provides(Color(tint)),
                    ComposableLambdas.remember(-1964742690, ComposeSlotRenderer(content, 17), composer),
                    composer, 56
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        11 -> {
            val item = captured as MemberListItem
            val mod = p1 as Modifier
            val composer = p2 as ComposerImpl
            var changed = p3 as Int
            if ((changed and 6) == 0) changed = changed or if (composer.changed(mod)) 4 else 2
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.feature.dashboard.general.view.membersListItems.<anonymous>.<anonymous> (Components.kt:127)")
                }
                val name = item.name
                val avatarUrl = item.avatarUrl
                // Only mod's change bits (mask 0xe) are forwarded, OR-ed with 0xc00, together with
                // the item's name and avatar URL.
                MemberAvatar.INSTANCE.avatar((changed and 0xe) or 0xc00, mod, name, avatarUrl, composer)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        12 -> {
            val tabState = captured as TabContentState
            val composer = p2 as ComposerImpl
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.feature.dashboard.general.view.MeTabContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Me.kt:90)")
                }
                // The modifier is built from Dimens.itemSpacing and 1.0f, and the cards row shows
                // the ME stats set using the tab's stats.
                val topPadding = Dimens.itemSpacing
                val modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0f, topPadding, 0f, 0f, 13),
                    1.0f
                )
                val stats = tabState.stats
                DashboardComponents.cardsRow(modifier, DashboardStatsImpl.ME, stats, composer, 48)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        13 -> {
            val promoState = captured as WidgetPromoState
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.feature.dashboard.general.view.TeamTabContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Team.kt:97)")
                }
                // The team promo card takes its title and message from string resources, and its
                // click and close callbacks come from the captured state.
                DashboardComponents.widgetPromoCard(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0f),
                            0f, 10f, 0f, 0f, 13
                        ),
                        20f, 0f, 2
                    ),
                    StringResources.get(composer, R.string.dashboard_widget_promo_team_title),
                    StringResources.get(composer, R.string.dashboard_widget_promo_team_message),
                    promoState.onClick, promoState.onClose, composer, 6
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
        else -> {
            // Reached for any kind outside 0 to 13. p1 is the icon modifier, and its change bits
            // (mask 0xe) are forwarded to Avatars.avatar along with the week's member.
            val weekContent = captured as WeekContent
            val iconModifier = p1 as Modifier
            val composer = p2 as ComposerImpl
            var changed = p3 as Int
            if ((changed and 6) == 0) changed = changed or if (composer.changed(iconModifier)) 4 else 2
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.obleza.android.schedules.view.WeekContent.<anonymous>.<anonymous> (WeekView.kt:75)")
                }
                Avatars.avatar(iconModifier, weekContent.member, false, composer, changed and 0xe, 4)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else composer.skipToGroupEnd()
            Unit
        }
    }
}
