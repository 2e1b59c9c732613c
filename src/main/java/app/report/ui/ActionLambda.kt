/*
 * Packs the arguments of one of nine composables into four untyped slots plus a case index, so
 * that one object can later draw that composable by being invoked. Each constructor fills the
 * modifier, label, state and callback slots and picks the case. invoke switches on caseIndex,
 * casts each slot back to the type that case expects, and calls the matching composable. What a
 * slot means therefore depends on the case.
 */
package app.report.ui

import actions.ActionRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.batch.EntryBatch
import buttons.LabeledButton
import cards.IconCard
import common.LabelRow
import controls.MarkerPositionLambda
import controls.OptionsControl
import controls.ViewOptions
import errors.ErrorView
import icons.AppIcon
import ids.IdSet
import schedule.view.DensityState
import layouts.SlotLayout
import navbar.BottomBarNavigation
import navgraph.NavHostController
import search.BasicSearchBar
import semantics.SemanticsHolder
import app.sync3.TimesheetTooltipState
import app.promo.LabelComposable

class ActionLambda {
    /**
     * Selects the branch of invoke: 0 to 7 each pick a specific composable, and any other value,
     * negatives included, falls through to SlotLayout.
     */
    private val caseIndex: Int
    /**
     * Slots are typed Any? because cases reuse them for different things; in case 4, for example,
     * this slot holds an IdSet, not a Modifier.
     */
    private val modifier: Any?
    private val state: Any?
    private val callback: Any?
    private val label: Any?

    constructor(
        modifier: Modifier,
        state: LabelComposable,
        callback: LabelComposable,
        label: String,
        i: Int,
    ) {
        // Case 6 draws LabelRow, which reads the two LabelComposable values from state and
        // callback and the string from label.
        this.caseIndex = 6
        this.modifier = modifier
        this.state = state
        this.callback = callback
        this.label = label
    }

    /**
     * Feeds case 0 (ActionRow): icon goes into state and onTap into callback, matching the casts
     * in that branch.
     */
    constructor(modifier: Modifier, text: String, icon: String, onTap: () -> Unit, i: Int) {
        this.caseIndex = 0
        this.modifier = modifier
        this.label = text
        this.state = icon
        this.callback = onTap
    }

    constructor(
        modifier: Modifier,
        icon: AppIcon,
        text: String,
        onClick: () -> Unit,
        i: Int,
    ) {
        // Case 7 draws IconCard, taking the icon from state, the text from label and the click
        // handler from callback.
        this.caseIndex = 7
        this.modifier = modifier
        this.state = icon
        this.label = text
        this.callback = onClick
    }

    /**
     * General form for cases with no dedicated constructor, such as 1 to 5 and the fallback. The
     * caller must pass a caseIndex whose branch matches what each slot holds.
     */
    constructor(
        label: Any?,
        modifier: Modifier,
        state: Any?,
        callback: Any?,
        i: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.label = label
        this.modifier = modifier
        this.state = state
        this.callback = callback
    }

    /**
     * Same as the constructor above, except that callback must be a function, as in cases 1, 3 and
     * 4.
     */
    constructor(
        modifier: Any?,
        label: Any?,
        state: Any?,
        callback: Function<*>,
        i: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.modifier = modifier
        this.label = label
        this.state = state
        this.callback = callback
    }

    @Composable
    operator fun invoke() {
        // A slot holding an object of the wrong class throws ClassCastException here, when the
        // composable is drawn, not at construction.
        when (caseIndex) {
            0 -> {
                val mod = modifier as Modifier
                val text = label as String
                val icon = state as String
                val onTap = callback as () -> Unit

                ActionRow(mod, text, icon, onTap)
            }
            1 -> {
                val mod = modifier as Modifier
                val contentDescription = label as String
                val tint = state as String
                val onTap = callback as () -> Unit

                LabeledButton(mod, contentDescription, tint, onTap)
            }
            2 -> {
                // Case 2 keeps its click lambda in label and the MarkerPositionLambda in callback,
                // unlike the other cases.
                val onClick = label as () -> Unit
                val mod = modifier as Modifier
                val viewOptions = state as ViewOptions
                val markerPosition = callback as MarkerPositionLambda

                OptionsControl(onClick, mod, viewOptions, markerPosition)
            }
            3 -> {
                val mod = modifier as Modifier
                val searchText = label as String
                val onSearchTextChanged = state as (Any?) -> Unit
                val onCloseClicked = callback as () -> Unit

                BasicSearchBar(mod, searchText, onSearchTextChanged, onCloseClicked)
            }
            4 -> {
                val idSet = modifier as IdSet
                val navHostController = label as NavHostController
                val timesheetTooltipState = state as TimesheetTooltipState
                val onScheduleClick = callback as (Any?) -> Unit

                BottomBarNavigation(idSet, navHostController, timesheetTooltipState, onScheduleClick)
            }
            5 -> {
                val entryBatch = label as EntryBatch
                val mod = modifier as Modifier
                val semanticsHolder = state as SemanticsHolder
                // Here the callback slot carries the Throwable that ErrorView shows, not a
                // function.
                val error = callback as Throwable

                ErrorView(entryBatch, mod, semanticsHolder, error)
            }
            6 -> {
                val mod = modifier as Modifier
                val firstLabel = state as LabelComposable
                val secondLabel = callback as LabelComposable
                val text = label as String

                LabelRow(mod, firstLabel, secondLabel, text)
            }
            7 -> {
                val mod = modifier as Modifier
                val icon = state as AppIcon
                val text = label as String
                val onClick = callback as () -> Unit

                IconCard(mod, icon, text, onClick)
            }
            else -> {
                // Fallback: label holds the DensityState, while state and callback hold the two
                // composable slots passed to SlotLayout.
                val mod = modifier as Modifier
                val densityState = label as DensityState
                val firstContent = state as @Composable () -> Unit
                val secondContent = callback as @Composable () -> Unit

                SlotLayout(mod, densityState, firstContent, secondContent)
            }
        }
    }
}
