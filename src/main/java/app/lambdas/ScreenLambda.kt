/*
 * Runs one of twenty behaviours chosen by an integer kind, using a single captured value and two
 * untyped arguments that each branch casts to the types it expects. Most branches are composable
 * bodies where param1 is the Composer. Some simply forward to one composable with changed flags
 * passed through updateChangedFlags. Others read the flags Int from param2, check shouldExecute,
 * emit a layout node with its children, and otherwise skip to the end of the group. Kinds 3, 4 and
 * 6 are plain calculations: a popup transform origin, bottom-sheet anchors and an aligned
 * IntOffset. Since kind is fixed at construction, a captured value or argument of the wrong type
 * fails at its cast.
 */
package app.lambdas

import alerts.AlertDialogs
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import breakpopup.BreakUnavailablePopup
import app.timer.BreakUnavailablePopupState
import checks.Preconditions
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.obleza.Norsarix.R
import components.ClickLambda
import app.ui.ComponentsKt
import dashboard.DashboardWidget
import dates.DateViews
import app.ui2.AlertDialogState
import formatting.DateFormatters
import graphics.Color
import graphics.TransformOrigin
import graphics.TransformOrigins
import app.forms2.MultiSelectInputKt
import layouts.Arrangements
import layouts.Boxes
import layouts.ColumnMeasurePolicy
import layouts.Columns
import layouts.PaddingValues
import layouts.RowMeasurePolicy
import layouts.RowScopeInstance
import layouts.Rows
import app.devices.SiteMapOption
import mapsheet.MapSheetViews
import app.map.sheet.MapMarkers
import material.AnchoredDraggableState
import material.ContentColors
import app.ui3.ImageIconPainter
import app.ui3.LoadingOverlay
import material.MenuDefaults
import material.ModalBottomSheetValue
import material.ProgressIndicators
import material.SheetAnchors
import material.SheetState
import measure.MeasurePolicy
import modifiers.Clip
import app.dashboard.me.MyDashboardWidget
import node.HashSetter
import node.NodeFactory
import node.NodeSetters
import profile.ProfileContentState
import profileviews.ProfileViews
import app.compose.wrappers.FeedbackRateState
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.MutableState
import runtime.Tracing
import schedule.view.DensityState
import schedules.ScheduleGridViews
import shapes.Shapes
import app.screens2.SignInViewKt
import app.schedule.SiteData
import strings.StringResources
import survey.FormFieldLambda
import app.ui.content.GenericFormState
import survey.GenericFormViews
import surveycontent.SurveyContent
import dashboard.team.TeamDashboardWidget
import text.TextStyle
import theme.Colors
import app.theme.Dimens
import theme.ThemeLocals
import theme.Typography
import action.empty.TimeNoteView
import action.empty.TimeNoteViewModel
import app.promo.Alignments
import app.promo.ComposedModifiers
import app.promo.HorizontalAlignment
import app.promo.Modifier
import app.support.ModifierCompanion
import unit.CompositeKeyHash
import unit.Constraints
import unit.IntOffset
import unit.IntRect
import unit.IntSize
import unit.LayoutDirection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.LinkedHashMap

/**
 * Holds the captured value and the branch selector as public fields. invoke reads both on every
 * call and never changes them, so one instance always runs the same branch. Any kind outside 0 to
 * 19, negative values included, reaches the final else branch, which casts captured to
 * DensityState.
 */
class ScreenLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    // The first argument is accepted for call-site compatibility and ignored.
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Returns Unit from every composable branch and from kind 3, which reports through its
     * MutableState. Kind 4 returns a Pair of anchors and sheet value, and kind 6 returns an
     * IntOffset. Branches that do not use param2 ignore it.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (kind) {
            0 -> {
                // The single-call branches (0, 1, 9, 13, 14, 15, 17, 18, 19) cast captured, pass
                // it to one composable and send the changed flags through updateChangedFlags.
                // Kinds 8 and 11 pass 9 instead of 1. None of these branches reads param2.
                val content = captured as ContentSlot
                val composer = param1 as Composer
                content.Content(composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            1 -> {
                val date = captured as Date
                val composer = param1 as Composer
                DateViews.DateText(date, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            2 -> {
                val state = captured as GenericFormState
                val flags = param2 as Int
                // Only the low two bits of the flags decide this. Values such as 2 or 6 give
                // false, which leaves skipping to shouldExecute. Values 0, 1 or 3 give true and
                // force the body to run.
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                // When shouldExecute says no, the else branch calls skipToGroupEnd so the composer
                // keeps its earlier output for this group.
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.survey.generic.Content.<anonymous> (GenericFormView.kt:50)")
                    }
                    val form = state.form
                    val dateFormatters: DateFormatters = state.dateFormatters
                    // A null form still opens and closes a replace group, so both outcomes occupy
                    // one group in the slot table. The two keys differ, so switching between null
                    // and non-null replaces the content instead of reusing it.
                    if (form == null) {
                        composer.startReplaceGroup(-1528863238)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1528863237)
                        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.c
                        // smallSpacing and largeSpacing are reused further down when the modifier
                        // for the fields area is built. Changing them moves both the card and the
                        // fields.
                        val smallSpacing = 10f
                        val paddedWidth: Modifier = androidx.compose.foundation.layout.a_2.n(fillWidth, smallSpacing, 0.0f, 2)
                        val largeSpacing = 20f
                        val cardModifier: Modifier = androidx.compose.foundation.layout.a_2.p(paddedWidth, 0.0f, smallSpacing, 0.0f, largeSpacing, 5)
                        // The column stacks its children from the top with start alignment. Its
                        // children are the loading overlay, the header, the fields and either the
                        // submit control or the progress indicator.
                        val columnPolicy: ColumnMeasurePolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                        val compositeKey = ComposeRuntime.currentCompositeKeyHash(composer)
                        // Folds the 64-bit composite key into an Int by XOR-ing its upper and
                        // lower halves. For example, 0x00000001_00000002 becomes 1 XOR 2 = 3.
                        val hashKey = (compositeKey xor (compositeKey ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                        val layoutModifier: Modifier = ComposedModifiers.materialize(cardModifier, composer)
                        val factory: NodeFactory = NodeSetters.factory
                        // startReusableNode opens a node group that must be closed by end(true).
                        // While inserting, a new node is built from the factory; on recomposition
                        // the existing node is reused.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // The measure policy and the composition locals are applied before the
                        // hash and the modifier. All four setters write to the node opened just
                        // above.
                        ComposeRuntime.applyToNode(NodeSetters.setMeasurePolicy, columnPolicy, composer)
                        ComposeRuntime.applyToNode(NodeSetters.setCompositionLocals, localMap, composer)
                        val setHashKey: HashSetter = NodeSetters.setCompositeKeyHash
                        // The hash is written only on first insertion or when it differs from the
                        // remembered one, which avoids an update on every recomposition.
                        if (composer.inserting || composer.rememberedValue() != hashKey) {
                            CompositeKeyHash.update(hashKey, composer, hashKey, setHashKey)
                        }
                        ComposeRuntime.applyToNode(NodeSetters.setModifier, layoutModifier, composer)
                        val endAlignment: HorizontalAlignment = Alignments.End
                        val overlayModifier = HorizontalAlignElement(endAlignment)
                        // The overlay is aligned to the end of the column and shown according to
                        // state.isLoading, with GenericFormViews.loadingContent as its content.
                        LoadingOverlay.Overlay(state.isLoading, overlayModifier, false, null, GenericFormViews.loadingContent, composer, 24576, 12)
                        // The title comes from form.details.content cast to SurveyContent. Any
                        // other content type fails here with a ClassCastException.
                        ComponentsKt.HeaderText(null, (form.details.content as SurveyContent).header.title, null, false, composer, 0, 13)
                        // The weight must be greater than zero. Because the weight used below is
                        // the constant 1.0, this check never throws.
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // LayoutWeightElement(1.0f, true) gives the fields area the column's
                        // remaining height, so the button or indicator below it stays at the
                        // bottom.
                        val fieldsModifier: Modifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.ui.platform.a_2.a(LayoutWeightElement(1.0f, true), "generic_survey_form"),
                                    1.0f
                                ),
                                0.0f, smallSpacing, 0.0f, 0.0f, 13
                            ),
                            largeSpacing, 0.0f, 2
                        )
                        // The form is read from state again at this point, and this value is the
                        // one FormFields receives.
                        val fieldsForm = state.form
                        val inputSpacing = Dimens.horizontalPadding
                        // contentPadding uses Dimens.horizontalPadding on both sides and
                        // Dimens.bottomPadding underneath, so the last field can scroll clear of
                        // the bottom edge.
                        val contentPadding: PaddingValues = androidx.compose.foundation.layout.a_2.b(inputSpacing, 0.0f, inputSpacing, Dimens.bottomPadding, 2)
                        val mediumDateFormatter: DateFormat = dateFormatters.mediumDateFormatter
                        val dateFormat: SimpleDateFormat = dateFormatters.dateFormat
                        val shortTimeFormatter: DateFormat = dateFormatters.shortTimeFormatter
                        // Unlike the other three formatters, which come from state.dateFormatters,
                        // this short localized time formatter is created anew on each execution of
                        // the body.
                        val localizedTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                        // The per-field lambda is remembered and rebuilt only when the state
                        // instance changes or the slot is still empty. FormFields therefore gets
                        // the same lambda instance across recompositions of the same state.
                        val stateChanged = composer.changedInstance(state)
                        var fieldContent = composer.rememberedValue()
                        if (stateChanged || fieldContent == ComposerCompanion.Empty) {
                            fieldContent = FormFieldLambda(state, 0)
                            composer.updateRememberedValue(fieldContent)
                        }
                        GenericFormViews.FormFields(
                            fieldsModifier,
                            fieldsForm,
                            mediumDateFormatter,
                            dateFormat,
                            shortTimeFormatter,
                            localizedTimeFormatter,
                            fieldContent as (Any?, Any?) -> Any?,
                            contentPadding,
                            null,
                            null,
                            null,
                            composer,
                            64
                        )
                        // isSubmitting picks between two replace groups with separate keys. When
                        // false, the call receives the submit label resource, state.canSubmit and
                        // state.onSubmit. When true, a horizontally centred circular progress
                        // indicator is shown instead.
                        if (!state.isSubmitting) {
                            composer.startReplaceGroup(788479773)
                            io.sentry.config.b_2.d(
                                androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.layout.c_2.d(
                                        androidx.compose.ui.platform.a_2.a(ModifierCompanion.INSTANCE, "generic_survey_save_button"),
                                        1.0f
                                    ),
                                    inputSpacing, Dimens.verticalPadding
                                ),
                                StringResources.stringResource(composer, R.string.common_button_submit_text),
                                state.canSubmit,
                                state.onSubmit,
                                composer,
                                0
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(789008447)
                            val centerAlignment: HorizontalAlignment = Alignments.CenterHorizontally
                            ProgressIndicators.CircularProgressIndicator(HorizontalAlignElement(centerAlignment), 0L, 0.0f, 0L, 0, composer, 0, 30)
                            composer.end(false)
                        }
                        // end(true) closes the node begun with startReusableNode and must come
                        // first. end(false) then closes the replace group opened for a non-null
                        // form. Reversing them would unbalance the groups.
                        composer.end(true)
                        composer.end(false)
                    }
                    // Ends the trace section only if tracing is active, matching the conditional
                    // start at the top of the body.
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Computes the transform origin of a popup relative to its anchor.
                val originState = captured as MutableState
                // param1 is the anchor's window bounds and param2 is the popup's. The result is a
                // pivot in fractions of the popup size, where 0 is the left or top edge and 1 is
                // the right or bottom edge.
                val anchorBounds = param1 as IntRect
                val popupBounds = param2 as IntRect
                MenuDefaults.verticalMargin
                val popupLeft = popupBounds.left
                val popupBottom = popupBounds.bottom
                val popupRight = popupBounds.right
                val popupTop = popupBounds.top
                val anchorRight = anchorBounds.right
                val anchorTop = anchorBounds.top
                val anchorBottom = anchorBounds.bottom
                val anchorLeft = anchorBounds.left
                // A popup wholly left of the anchor pivots at its right edge (1). One starting at
                // or after the anchor's right edge pivots at 0. Otherwise the pivot is the
                // midpoint of the horizontal overlap, using integer division before the float
                // divide. For anchor 100..200 and popup 150..350, the midpoint is (200+150)/2 =
                // 175, and (175-150)/200 gives 0.125. A zero-width popup gives 0.
                val pivotX = if (popupLeft < anchorRight) {
                    if (popupRight <= anchorLeft) {
                        1.0f
                    } else if (popupBounds.width() != 0) {
                        val overlapStart = Math.max(anchorLeft, popupLeft)
                        ((Math.min(anchorBounds.right, popupRight) + overlapStart) / 2 - popupLeft).toFloat() / popupBounds.width()
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // Vertically, a popup wholly above the anchor keeps the default 1. One starting at
                // or below the anchor's bottom gets 0. Otherwise the overlap midpoint is used. For
                // anchor 300..400 and popup 350..550, (400+350)/2 = 375, and (375-350)/200 gives
                // 0.125. A zero-height popup gives 0.
                var pivotY = 1.0f
                if (popupTop < anchorBottom) {
                    if (popupBottom > anchorTop) {
                        if (popupBounds.height() != 0) {
                            val overlapTop = Math.max(anchorTop, popupTop)
                            pivotY = ((Math.min(anchorBottom, popupBottom) + overlapTop) / 2 - popupTop).toFloat() / popupBounds.height()
                        } else {
                            pivotY = 0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                // Both pivots are packed into one value and written to the captured MutableState,
                // so anything reading that state sees the new origin.
                val packedOrigin = TransformOrigins.pack(pivotX, pivotY)
                originState.setValue(TransformOrigin(packedOrigin))
                return Unit
            }

            4 -> {
                // Builds the sheet anchors and picks the value the sheet should settle on.
                val sheetState = captured as SheetState
                val draggableState: AnchoredDraggableState = sheetState.draggableState
                // param1 is the measured sheet size, with its height in the low 32 bits. param2
                // holds the layout constraints, and their maxHeight is the full available height
                // used as the Hidden offset.
                val sheetSize = param1 as IntSize
                val fullHeight = Constraints.maxHeight((param2 as Constraints).value).toFloat()
                val anchorMap: MutableMap<ModalBottomSheetValue, Float> = LinkedHashMap()
                anchorMap.put(ModalBottomSheetValue.Hidden, fullHeight)
                val halfHeight = fullHeight / 2.0f
                // HalfExpanded is added only when half-expansion is allowed and the sheet is
                // taller than half the space. With maxHeight 1000, a sheet 700 high gets
                // HalfExpanded at 500 and Expanded at 300. A sheet 400 high gets no HalfExpanded
                // and Expanded at 600.
                if (!sheetState.skipHalfExpanded && (sheetSize.packedValue and 0xffffffffL).toInt() > halfHeight) {
                    anchorMap.put(ModalBottomSheetValue.HalfExpanded, halfHeight)
                }
                val sheetHeight = (0xffffffffL and sheetSize.packedValue).toInt()
                // A sheet of zero height gets no Expanded anchor, leaving Hidden as its only
                // anchor. The Expanded offset is clamped at 0 for sheets taller than the space.
                if (sheetHeight != 0) {
                    anchorMap.put(ModalBottomSheetValue.Expanded, Math.max(0.0f, fullHeight - sheetHeight))
                }
                val anchors = SheetAnchors(anchorMap)
                // The current value is kept only when the draggable state has no anchors yet and
                // that value exists in the new map. Otherwise the target value decides: ordinal 0
                // maps to Hidden, while ordinals 1 and 2 fall back from HalfExpanded to Expanded
                // to Hidden, taking the first one present in the map.
                val hasAnchors = draggableState.currentAnchors().positions.size > 0
                var value = draggableState.currentValue.getValue() as ModalBottomSheetValue
                if (hasAnchors || !anchorMap.containsKey(value)) {
                    value = when ((draggableState.targetValue.getValue() as ModalBottomSheetValue).ordinal) {
                        0 -> ModalBottomSheetValue.Hidden
                        1, 2 -> {
                            var fallback = ModalBottomSheetValue.HalfExpanded
                            if (!anchorMap.containsKey(fallback)) {
                                fallback = ModalBottomSheetValue.Expanded
                                if (!anchorMap.containsKey(fallback)) {
                                    fallback = ModalBottomSheetValue.Hidden
                                }
                            }
                            fallback
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The caller receives the new anchors together with the value the sheet should be
                // at for them.
                return Pair(anchors, value)
            }

            5 -> {
                val feedbackState = captured as FeedbackRateState
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.survey.rate.FeedbackBanner.<anonymous>.<anonymous> (RateBanner.kt:153)")
                    }
                    // The message comes from feedbackState.messageRes and is drawn in the theme's
                    // caption style, using onSurface at 80% alpha. Each theme read is wrapped in
                    // its own trace start and end, nested inside the outer section.
                    val message = StringResources.stringResource(composer, feedbackState.messageRes)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.theme.AcmeTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(ThemeLocals.typography) as Typography
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    val textStyle: TextStyle = typography.caption
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.theme.AcmeTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.consume(ThemeLocals.colors) as Colors
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    ComponentsKt.Text(message, null, Color.withAlpha(colors.onSurface, 0.8f), 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 4090)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val alignment = captured as HorizontalAlignment
                // The container width is read from the high 32 bits of the packed size and aligned
                // against an item of width 0. The returned IntOffset has x in the high 32 bits and
                // y fixed at 0. If align returns 150, for example, the packed value is 150 shl 32.
                val containerSize = param1 as IntSize
                val layoutDirection = param2 as LayoutDirection
                val alignedX = alignment.align(0, (containerSize.packedValue shr 32).toInt(), layoutDirection)
                return IntOffset((alignedX.toLong() shl 32) or (0xffffffffL and 0L))
            }

            7 -> {
                val widget = captured as DashboardWidget
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.widget.dashboard.DashboardWidget.provideGlance.<anonymous>.<anonymous> (DashboardWidget.kt:71)")
                    }
                    // The widget's own content is drawn with fixed flags of 8. Unlike kinds 8 and
                    // 11, this call does not go through updateChangedFlags.
                    widget.Content(composer, 8)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val widget = captured as MyDashboardWidget
                val composer = param1 as Composer
                widget.Content(composer, ComposeRuntime.updateChangedFlags(9))
                return Unit
            }

            9 -> {
                val siteData = captured as SiteData
                val composer = param1 as Composer
                MapMarkers.Marker(siteData, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            // Hosts the captured three-argument content in a row node with start arrangement and
            // vertical centring. The content is then invoked with RowScopeInstance as its
            // receiver-like first argument, the composer, and flags 6.
            10 -> {
                val content = captured as (Any?, Any?, Any?) -> Any?
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.shared.components.header.SingleRowTopAppBar.<anonymous> (Views.kt:263)")
                    }
                    val rowPolicy: RowMeasurePolicy = Rows.rowMeasurePolicy(Arrangements.Start, Alignments.CenterVertically, composer, 54)
                    val compositeKey = ComposeRuntime.currentCompositeKeyHash(composer)
                    val hashKey = (compositeKey xor (compositeKey ushr 32)).toInt()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val layoutModifier: Modifier = ComposedModifiers.materialize(ModifierCompanion.INSTANCE, composer)
                    val factory: NodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.applyToNode(NodeSetters.setMeasurePolicy, rowPolicy, composer)
                    ComposeRuntime.applyToNode(NodeSetters.setCompositionLocals, localMap, composer)
                    val setHashKey: HashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashKey) {
                        CompositeKeyHash.update(hashKey, composer, hashKey, setHashKey)
                    }
                    ComposeRuntime.applyToNode(NodeSetters.setModifier, layoutModifier, composer)
                    content.invoke(RowScopeInstance.INSTANCE, composer, 6)
                    // Closes the row node opened by startReusableNode. It must follow the content
                    // call so the children end up inside the row.
                    composer.end(true)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val widget = captured as TeamDashboardWidget
                val composer = param1 as Composer
                widget.Content(composer, ComposeRuntime.updateChangedFlags(9))
                return Unit
            }

            12 -> {
                val mapProperties = captured as MapProperties
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.shared.components.map.MapFloatingButtonBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapWidgets.kt:64)")
                    }
                    // The chosen drawable is remembered and keyed on the map type ordinal, so it
                    // is recomputed only when the map type changes. NORMAL uses ic_map, and every
                    // other type uses ic_map_satellite.
                    val mapTypeChanged = composer.changedInt(mapProperties.mapType.ordinal)
                    var mapResource = composer.rememberedValue()
                    if (mapTypeChanged || mapResource == ComposerCompanion.Empty) {
                        mapResource = if (mapProperties.mapType == MapType.NORMAL) {
                            R.drawable.ic_map
                        } else {
                            R.drawable.ic_map_satellite
                        }
                        composer.updateRememberedValue(mapResource)
                    }
                    val mapIcon = com.bumptech.glide.e_2.N((mapResource as Number).toInt(), composer, 0)
                    ImageIconPainter.Icon(mapIcon, null, null, 0L, composer, 48, 12)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val option = captured as SiteMapOption
                val composer = param1 as Composer
                MapSheetViews.OptionItem(option, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            14 -> {
                val state = captured as AlertDialogState
                val composer = param1 as Composer
                AlertDialogs.StateDialog(state, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            15 -> {
                val text = captured as String
                val composer = param1 as Composer
                SignInViewKt.Content(text, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            16 -> {
                val onClose = captured as () -> Unit
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.common.forms.InputChip.<anonymous>.<anonymous> (MultiSelectInput.kt:544)")
                    }
                    // The chip's close target is clipped to Shapes.rounded, with padding from
                    // MultiSelectInputKt.chipHorizontalPadding.
                    val clipped: Modifier = Clip.clip(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, MultiSelectInputKt.chipHorizontalPadding, 0.0f, 2),
                            24f
                        ),
                        Shapes.rounded
                    )
                    // The click action wraps onClose in a remembered ClickLambda of kind 3. It is
                    // rebuilt only when onClose changes, which keeps the clickable modifier stable
                    // across recompositions.
                    val closeChanged = composer.changed(onClose)
                    var clickAction = composer.rememberedValue()
                    if (closeChanged || clickAction == ComposerCompanion.Empty) {
                        clickAction = ClickLambda(3, onClose)
                        composer.updateRememberedValue(clickAction)
                    }
                    val paddedOuter: Modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.d(clipped, false, null, null, clickAction as () -> Unit, 15),
                        4f
                    )
                    // A top-start box holds the close icon. The icon is tinted with the current
                    // content colour from the composition local, so it follows the surrounding
                    // text colour.
                    val boxPolicy: MeasurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false)
                    val compositeKey = ComposeRuntime.currentCompositeKeyHash(composer)
                    val hashKey = (compositeKey xor (compositeKey ushr 32)).toInt()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val layoutModifier: Modifier = ComposedModifiers.materialize(paddedOuter, composer)
                    val factory: NodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.applyToNode(NodeSetters.setMeasurePolicy, boxPolicy, composer)
                    ComposeRuntime.applyToNode(NodeSetters.setCompositionLocals, localMap, composer)
                    val setHashKey: HashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashKey) {
                        CompositeKeyHash.update(hashKey, composer, hashKey, setHashKey)
                    }
                    ComposeRuntime.applyToNode(NodeSetters.setModifier, layoutModifier, composer)
                    val closeIcon = com.bumptech.glide.e_2.N(R.drawable.ic_close_24, composer, 0)
                    val tint = (composer.consume(ContentColors.local) as Color).value
                    ImageIconPainter.Icon(closeIcon, null, null, tint, composer, 48, 4)
                    // Closes the box node. The icon call must come before this so the icon is the
                    // box's child.
                    composer.end(true)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val popupState = captured as BreakUnavailablePopupState
                val composer = param1 as Composer
                BreakUnavailablePopup.Content(popupState, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            18 -> {
                val noteViewModel = captured as TimeNoteViewModel
                val composer = param1 as Composer
                TimeNoteView.Content(noteViewModel, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            19 -> {
                val contentState = captured as ProfileContentState
                val composer = param1 as Composer
                ProfileViews.Content(contentState, composer, ComposeRuntime.updateChangedFlags(1))
                return Unit
            }

            else -> {
                // Also reached for every kind outside 0 to 19. It draws one schedule entry for the
                // captured density state, passing null as the first argument.
                val densityState = captured as DensityState
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                val composer = (param1 as Composer) as ComposerImpl
                if (composer.shouldExecute(flags and 1, changed)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.acme.android.schedules.view.ScheduleLayout.<anonymous>.<anonymous>.<anonymous> (ScheduleGrid.kt:358)")
                    }
                    ScheduleGridViews.ScheduleEntry(null, densityState, composer, 0)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
