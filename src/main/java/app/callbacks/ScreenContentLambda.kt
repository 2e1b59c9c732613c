/*
 * Runs one of several callback bodies chosen by the integer `kind` when called with three untyped
 * arguments. Each body casts the captured `payload` and the arguments to the types it needs. One
 * body applies a text selection change and returns whether it did. Another adds a navigation route
 * argument, and another measures and places a layout with a clamped progress fraction. The rest
 * are composable bodies that take a modifier or scope, a `Composer` and a change bitmask. They
 * skip when the composer allows and keep start/end group and trace calls balanced.
 */
package app.callbacks

import activity2.ActivitySourceType
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import com.bumptech.glide.e_2
import com.obleza.Norsarix.R
import defaults.EmptyMapHolder
import app.dispatch.RouteArgKind
import app.dispatch.TaskDispatcher
import emptystate.EmptyStateKt
import handles.SelectionMode
import helpers.ComponentsHelpers
import app.inject2.HashUtils
import items.ItemScope
import app.compose.screens.JobDetailsState
import app.compose.screens.JobDetailsViewKt
import kotlinx.serialization.KSerializer
import app.lambdas.FractionMeasureBlock
import layouts.Arrangement
import layouts.ColumnLayout
import layouts.ListItemScope
import layoututil.LayoutConstraints
import layoututil.NodeHelpers
import measure.LayoutMeasureScope
import measure.TextMeasurer
import navtypes.NavType
import navtypes.SerializedNavType
import node.ComposeUiNodeCompanion
import app.ui3.LoadingOverlay
import overview.ScreenshotsViewKt
import app.ui.composables.Section
import app.ui.composables.TnaReportDetailsScreenKt
import resources.StringResources
import runtime.AnimatedOffset
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.ComposerUtils
import app.dispatch4.SearchState
import strings.StringUtils
import app.support.AlignmentCompanion
import app.support.ComposeContentLayout
import app.support.Modifier2
import app.support.ModifierCompanion
import textinput.AnnotatedStringEdit
import app.compose3.TextRangeFactory
import textstyle.TextAlignment
import app.theme.Dimens
import app.theme.ThemeKt
import app.theme.TypographySystem
import app.timesheet.details.TimesheetsDetailsState
import app.timesheet.details.TimesheetsDetailsView
import app.ui.ComponentsKt
import app.promo.ItemState

/**
 * Lambda bodies shared by several screens; [kind] selects which body runs with the captured [payload].
 */
class ScreenContentLambda(val payload: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
 /**
  * Single entry point; a wrong `kind` for the payload or argument types fails with a
  * ClassCastException on the first cast. Kind 0 returns a Boolean, kind 3 returns the result of
  * `scope.layout`, and every other kind returns Unit.
  */
 override operator fun invoke(t1: Any?, t2: Any?, t3: Any?): Any? {
  when (this.kind) {
  0 -> {
                // Selection body: t1 and t2 are the new start and end offsets, and t3 is a flag.
                // When the flag is false, the offsets are mapped back through
                // `offsetMapping.toOriginal` before any check.
                val textField = this.payload as SiteSelection
                var start = t1 as Int
                var end = t2 as Int
                val rtl = t3 as Boolean
                var applied = false
                if (!rtl) { start = textField.offsetMapping.toOriginal(start) }
                if (!rtl) { end = textField.offsetMapping.toOriginal(end) }
                if (textField.enabled) {
                    // The selection is packed into a Long, with the start in the high 32 bits and
                    // the end in the low 32. For example, 0x0000000300000007 means start 3 and end
                    // 7, so a call with (3, 7) changes nothing and returns false.
                    val currentSelection = textField.value.selection
                    if (start != (currentSelection shr 32).toInt() || end != (currentSelection and 0xFFFFFFFFL).toInt()) {
                        // An offset below zero or past the text length only deactivates the
                        // manager and hides the handles. No edit is sent, so the result stays
                        // false.
                        if (Math.min(start, end) < 0 || Math.max(start, end) > textField.value.annotatedText.text.length) {
                            val manager = textField.manager
                            manager.setActive(false)
                            manager.setHandleState(SelectionMode.None)
                        }
                        else {
                            // A collapsed range (start == end), or a true flag, hides the handles.
                            // Only a real unflagged range enters selection mode. In both cases the
                            // new range is pushed to `onValueChange` and the call reports true.
                            if (rtl || start == end) {
                                val manager = textField.manager
                                manager.setActive(false)
                                manager.setHandleState(SelectionMode.None)
                            }
                            else textField.manager.enterSelection(true)
                            val edit = AnnotatedStringEdit(textField.value.annotatedText, TextRangeFactory.of(start, end), null)
                            textField.state.onValueChange.invoke(edit)
                            applied = true
                        }
                    }
                }
                return applied
            }
  1 -> {
                // Notification card body: the part arrives as t1 and its change state in the low
                // bits of t3.
                val itemState = this.payload as ItemState
                val part = t1 as Modifier2
                val composer = t2 as Composer
                var changed = t3 as Int
                // If bits 0x6 are clear, the part's change state is not yet known, so the composer
                // is asked. It sets 4 when the part changed and 2 when it did not; for example, 0
                // becomes 2 for an unchanged part.
                if (changed and 6 == 0) changed = changed or if (!(composer as ComposerImpl).changed(part)) 2 else 4
                // The second argument is false only when the masked bits equal 0x12, meaning the
                // part is unchanged and bit 0x10 is set. Otherwise the card is drawn.
                if ((composer as ComposerImpl).shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.shared.components.NotificationScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationScaffold.kt:240)")
                    }
                    // Forwards the part's change bits (mask 0xE) as the first-parameter flags of
                    // `notificationCard`.
                    ComponentsKt.notificationCard(part, itemState, null, 0L, 0L, 0L, 0F, composer, changed and 0xE)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                else composer.skipToGroupEnd()
                return Unit
            }
  2 -> {
                // Route builder body: called with an element index, an argument name and its
                // `NavType`, once per argument.
                val dispatcher = this.payload as TaskDispatcher
                val elemIndex = t1 as Int
                val name = t2 as String
                val navType = t3 as NavType
                // Optional and collection arguments go into the query, all others into the path
                val kind = if (navType !is SerializedNavType
                    && !(dispatcher.serializer as KSerializer<*>).descriptor.isElementOptional(elemIndex)) RouteArgKind.PATH
                else RouteArgKind.QUERY
                // PATH appends a "/" segment built from braces and the name to `dispatcher.route`.
                // Segments therefore appear in the order these calls are made. QUERY registers
                // `{name}` as the placeholder for a query parameter named `name`.
                when (kind.ordinal) {
                    0 -> {
                        val routeArgSchema = HashUtils.concat('}', "{", name)
                        dispatcher.route = "${dispatcher.route as String}/$routeArgSchema"
                    }
                    1 -> {
                        dispatcher.addQueryArg(name, "{$name}")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
  3 -> {
                // Measure body: the progress value is shifted down by one and clamped to the range
                // 0 to 1.
                val progressState = this.payload as AnimatedOffset
                val scope = t1 as LayoutMeasureScope
                val measurable = t2 as TextMeasurer
                val constraints = t3 as LayoutConstraints
                val progress = (progressState.value as Number).toFloat()
                // Worked values: progress 0.5 gives 0, 1.4 gives 0.4, and 2.3 gives 1. Only the
                // span between 1 and 2 changes the fraction.
                var coerced = progress - 1
                if (coerced < 0F) coerced = 0F
                if (coerced > 1F) coerced = 1F
                // The layout reports the child's own measured size. Placement is left to
                // `FractionMeasureBlock` with the clamped fraction and index 1.
                val layout = measurable.measure(constraints.value)
                val width = layout.width
                val height = layout.height
                val blockIndex = 1
                val block = FractionMeasureBlock(coerced, blockIndex, layout)
                return scope.layout(width, height, EmptyMapHolder.EMPTY, block)
            }
  4 -> {
                // Empty search result body: shows the no-results image and message, filling the
                // incoming modifier.
                val searchState = this.payload as SearchState
                val modifier = t1 as Modifier2
                val composer = t2 as Composer
                var changed = t3 as Int
                if (changed and 0x0006 == 0) changed = changed or if (!(composer as ComposerImpl).changed(modifier)) 2 else 4
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 0x0013 != 0x0012)) {
                    composer.skipToGroupEnd()
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.home.view.projects.ProjectList.<anonymous> (AllView.kt:159)")
                    }
                    val fillModifier = modifier.then(c_2.c)
                    val searchQuery = searchState.query
                    val message = StringResources.loadString(composer, R.string.common_no_results_text)
                    // The secondary hint appears only when the current query is non-empty.
                    val query = searchQuery.length > 0
                    val descriptionText = if (query) {
                        ComponentsHelpers.groupedString(composer, 611868998, R.string.common_try_other_search, composer, false)
                    } else {
                        // The empty branch still opens and closes its own replace group with a
                        // different key. This keeps the group structure the same shape in both
                        // branches, so the composer can tell which one ran.
                        composer.startReplaceGroup(611965687)
                        composer.end(false)
                        null
                    }
                    EmptyStateKt.emptyState(fillModifier, e_2.N(R.drawable.ic_empty_search_result, composer, 0), message, descriptionText, null, composer, 0, 16)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
  5 -> {
                // Report section body: the item scope is unused, and only the section's data
                // reaches `detailsTable`.
                val section = this.payload as Section
                val itemScope = t1 as ItemScope
                val composer = t2 as Composer
                val changed = t3 as Int
                // This body computes no change bits of its own. It skips only when the masked bits
                // 0x11 equal 16.
                if (!(composer as ComposerImpl).shouldExecute(changed and 0x0001, changed and 0x0011 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.report.ta.details.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TnaReportDetailsScreen.kt:140)")
                    }
                    // Full-width modifier with horizontal `Dimens.spacing` padding around the
                    // table.
                    val widthMod = c_2.d(ModifierCompanion, 1F)
                    val paddedMod = a_2.n(widthMod, Dimens.spacing, 0F, 2)
                    val describeTab = section.data
                    TnaReportDetailsScreenKt.detailsTable(paddedMod, describeTab, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
  6 -> {
                // Job info body: with no info, only an empty replace group is emitted. Otherwise a
                // full-width column holds an optional text section followed by the info section.
                val jobState = this.payload as JobDetailsState
                val itemScope = t1 as ItemScope
                val composer = t2 as Composer
                val changed = t3 as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 0x0001, changed and 0x0011 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.jobdetails.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JobDetailsView.kt:243)")
                    }
                    val info = jobState.info
                    if (info == null) {
                        composer.startReplaceGroup(846093424)
                    } else {
                        val text = info.text
                        composer.startReplaceGroup(846093425)
                        // Column node holding the optional text section and the info section
                        val columnModifier = c_2.d(ModifierCompanion, 1.0F)
                        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, AlignmentCompanion.start, composer, 0)
                        val keyHash = ComposerUtils.compositeKeyHash(composer)
                        // The 64-bit composite key hash is folded to an Int by xoring its halves.
                        // For example, 0x0000000100000002 gives 3.
                        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap = composer.currentLocalMap()
                        val materialized = ComposeContentLayout.materialize(columnModifier, composer)
                        val factory = ComposeUiNodeCompanion.factory
                        composer.startNode()
                        // A new UI node is created while inserting. During recomposition the
                        // existing node is reused, and the setters below update only values that
                        // differ.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy, composer)
                        ComposerUtils.set(ComposeUiNodeCompanion.setLocalMap, localMap, composer)
                        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                        // The key hash is written only on first insertion or when the remembered
                        // value differs from the current one.
                        if (composer.inserting || composer.rememberedValue() != compositeKey) {
                            NodeHelpers.applyCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKeyHash)
                        }
                        ComposerUtils.set(ComposeUiNodeCompanion.setModifier, materialized, composer)
                        // Blank text is skipped and leaves an empty group under its own key.
                        // Non-blank text gets top and horizontal spacing.
                        if (!StringUtils.isBlank(text)) {
                            composer.startReplaceGroup(-309198794)
                            val textModifier = c_2.d(ModifierCompanion, 1.0F)
                            val spacing = Dimens.spacing
                            JobDetailsViewKt.textSection(a_2.n(a_2.p(textModifier, 0.0F, spacing, 0.0F, 0.0F, 13), spacing, 0.0F, 2), text, composer, 0)
                        } else {
                            composer.startReplaceGroup(-319742018)
                        }
                        // Closes the text replace group. The `end(true)` below closes the column
                        // node, and the final `end(false)` closes the outer replace group opened
                        // in either info branch.
                        composer.end(false)
                        JobDetailsViewKt.infoSection(a_2.p(c_2.d(ModifierCompanion, 1.0F), 0.0F, Dimens.spacing, 0.0F, 0.0F, 13), info.primary, info.secondary, composer, 0)
                        composer.end(true)
                    }
                    composer.end(false)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
  7 -> {
                // Timesheet action body: the button appears only when details are loaded and their
                // settings are enabled. Otherwise an empty group keeps the structure balanced.
                val detailsState = this.payload as TimesheetsDetailsState
                val rowScope = t1 as ListItemScope
                val composer = t2 as Composer
                val changed = t3 as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 0x0001, changed and 0x0011 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.timesheets.details.view.Content.<anonymous>.<anonymous> (TimesheetsDetailsView.kt:312)")
                    }
                    val details = detailsState.details
                    if (details == null || !details.settings.enabled) {
                        composer.startReplaceGroup(220279153)
                    } else {
                        composer.startReplaceGroup(231964727)
                        LoadingOverlay.actionButton(detailsState.onAction, null, false, null, TimesheetsDetailsView.actionContent, composer, 0x6000, 0x000E)
                    }
                    composer.end(false)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
  8 -> {
                // Screenshot failure body: the Unit argument carries nothing. A broken-image
                // placeholder is drawn with parameters derived from the activity.
                val activity = this.payload as ActivitySourceType
                val failure = t1 as Unit
                val composer = t2 as Composer
                val changed = t3 as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 0x0001, changed and 0x0011 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.activities.overview.view.ScreenshotImage.<anonymous> (ScreenshotList.kt:269)")
                    }
                    val res = ScreenshotsViewKt.imageParams(activity, true, composer)
                    ScreenshotsViewKt.placeholderIcon(R.drawable.ic_broken_image, res, null, composer, 0, 4)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
  else -> {
                // Error text body: the payload is the text, and null draws nothing but still opens
                // and closes a keyed empty group.
                val errorText = this.payload as String?
                val modifier = t1 as Modifier2
                val composer = t2 as Composer
                var changed = t3 as Int
                if (changed and 0x0006 == 0) changed = changed or if (!(composer as ComposerImpl).changed(modifier)) 2 else 4
                if ((composer as ComposerImpl).shouldExecute(changed and 1, changed and 0x0013 != 0x0012)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.activities.overview.view.ScreenshotsOverview.<anonymous>.<anonymous> (ScreenshotsOverview.kt:160)")
                    }
                    if (errorText != null) {
                        composer.startReplaceGroup(-1097819167)
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                        }
                        // Typography is read from the composition local, bracketed by its own
                        // trace section nested inside the outer one.
                        val typography = composer.consume(ThemeKt.localTypography) as TypographySystem
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                        val bodyStyle = typography.body
                        // Shifting left by 3 and masking with 0x70 moves the modifier's change
                        // bits into the second-parameter slot, because the modifier is the second
                        // argument. For example, changed 4 becomes 0x20.
                        ComponentsKt.styledText(errorText, modifier, 0L, 0L, TextAlignment(5), 0L, 0, false, null, bodyStyle, composer, (changed shl 3) and 0x0070, 988)
                    } else {
                        composer.startReplaceGroup(-1103995607)
                    }
                    composer.end(false)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipped groups still return Unit, as the composable bodies do on every path.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
  }
 }

}
