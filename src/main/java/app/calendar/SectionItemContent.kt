/*
 * Renders one section row by passing three totals to SharedInstanceHolder.ValueRow, with totalTime
 * always first.
 */
package app.calendar

import app.support.s_2
import androidx.compose.runtime.Composable
import app.items2.SharedInstanceHolder
import i0.w1_2

class SectionItemContent(val items: LabelComposable, val isReversed: Boolean) {
    @Composable
    fun invoke4(item: w1_2, modifier: s_2) {
        val spent = items.totalTime
        val earned = items.spent
        val earned2 = items.earned

        // isReversed picks the order of the other two: true gives spent then earned, false gives
        // earned then spent.
        val valueSpent2 = if (isReversed) earned else earned2
        val valueEarned2 = if (isReversed) earned2 else earned

        SharedInstanceHolder.ValueRow(modifier, spent, valueSpent2, valueEarned2)
    }
}
