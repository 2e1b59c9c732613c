/*
 * Renders one list row or bottom-sheet body per call, with the layout chosen by caseIndex. Each
 * case first casts the four untyped arguments to the types it expects. Cases 0 to 2 treat data as
 * a list and p2 as the row index. The fallback treats data as a content lambda, p1 as a
 * bottom-sheet scope and p2 as a destination entry. If caseIndex does not match what data holds,
 * the cast throws a ClassCastException.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import app.composables.ContentLambda
import app.compose3.MapTileSource
import app.features.model.ComposableWrapper
import app.foundation.BottomSheetScope
import app.foundation.LayoutArrangements
import app.items.ItemScope
import app.layout.Baselines
import app.navigation.DestinationEntry
import app.reports2.ReportMember
import app.runtime.UiComposer
import app.support.AlignmentCompanion
import app.support.ModifierCompanion
import app.theme.Dimens
import app.theme.LocalTypography
import app.timeentry.PreventedReasonEntry
import app.timesheet.details.TimesheetsDetailsView
import app.typeface.AlignmentValue
import app.ui.AppText
import app.ui2.InsetBottomSheetContent

/**
 * caseIndex is fixed for the instance, so one renderer always draws the same kind of row.
 */
class LazyItemRenderer(private val data: Any?, private val caseIndex: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        when (caseIndex) {
            0 -> {
                p1 as ItemScope
                p2 as Int
                p3 as UiComposer
                p4 as Int
                // p2 is the row index, so an index past the end of the list throws
                // IndexOutOfBoundsException.
                val member = (data as List<ReportMember>)[p2]
                assigneeListItem(c_2.d(ModifierCompanion, 1f).padding(Dimens.contentPadding, Dimens.itemSpacing), member)
            }
            1 -> {
                p1 as ItemScope
                p2 as Int
                p3 as UiComposer
                p4 as Int
                val limit = (data as List<String>)[p2]
                // Draws a bullet and the string side by side, with both texts tied to the same
                // primary baseline so the dot lines up with the text.
                Row(
                    modifier = c_2.d(ModifierCompanion, 1f).padding(Dimens.listPadding, Dimens.listItemSpacing),
                    horizontalArrangement = LayoutArrangements.horizontal,
                    verticalAlignment = AlignmentCompanion.vertical
                ) {
                    // Bullet list item
                    AppText(
                        text = "•",
                        modifier = ModifierCompanion.padding(end = Dimens.itemSpacing).then(
                            WithAlignmentLineElement(
                                Baselines.primary
                            )
                        ),
                        style = MapTileSource.copyStyle(LocalTypography.current.small, 0L, 0L,
                            AlignmentValue.emphasized, null, 0L, 0, 0L, null, null,16777211)
                    )

                    AppText(
                        text = limit,
                        modifier = WithAlignmentLineElement(Baselines.primary),
                        style = LocalTypography.current.small
                    )
                }
            }
            2 -> {
                p1 as ItemScope
                p2 as Int
                p3 as UiComposer
                p4 as Int
                val entry = (data as List<PreventedReasonEntry>)[p2]
                TimesheetsDetailsView.PreventedReasonItem(entry)
            }
            else -> {
                p1 as BottomSheetScope
                p2 as DestinationEntry
                p3 as UiComposer
                p4 as Int
                // Passes data, the sheet scope and the destination into ComposableWrapper, which
                // becomes the sheet's content.
                InsetBottomSheetContent(null,false,false, ComposableWrapper(data as ContentLambda,0,p1,p2))
            }
        }
    }
}
