/*
 * Picks one of four composable bodies by a fixed index, so one Function4 class can serve as
 * several content lambdas. The two leading arguments are untyped and each branch casts them to
 * what it needs: index 0 and the fallback branch read an item position, index 2 reads a Modifier
 * and a TimeRange, and index 1 reads neither.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.LoadingCard
import app.details.Details
import app.reasons.TimeRange
import app.theme.AppTheme
import app.theme.Dimens
import app.timesheets.ReasonRow
import app.week.WeekHeader
import app.week.WeekPlaceholder

/** Composable content of several screens, chosen by [index]. */
class ComposableLambdas(
    private val index: Int
) : Function4<Any?, Any?, Composer, Int, Unit> {

    /**
     * Callers must pass argument types that match the index, because each cast throws
     * ClassCastException on a mismatch.
     */
    override fun invoke(first: Any?, second: Any?, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                val position = second as Int
                // Position 0 shows the loading card; every later position, such as 1 or 5, shows
                // the same placeholder row.
                if (position == 0) {
                    LoadingCard(
                        Modifier.padding(top = Dimens.contentPadding).fillMaxWidth()
                    )
                } else {
                    Details.PlaceholderRow(
                        Modifier.fillMaxWidth()
                            .padding(vertical = Dimens.verticalPadding)
                            .padding(start = Dimens.contentPadding, end = Dimens.itemSpacing),
                        null, 2, 2, false, true
                    )
                }
            }
            1 -> {
                Spacer(
                    Modifier.height(Dimens.itemSpacing).fillMaxWidth()
                        .background(AppTheme.colors.primaryLight)
                )
            }
            2 -> {
                val modifier = first as Modifier
                val reason = second as TimeRange
                ReasonRow(modifier, reason.text, reason.recordedAt)
            }
            else -> {
                // Any index other than 0, 1 or 2, such as 3, lands here and needs a LazyItemScope
                // first and an Int second.
                val items = first as LazyItemScope
                val position = second as Int
                if (position == 0) {
                    WeekHeader(items)
                } else {
                    WeekPlaceholder(null)
                }
            }
        }
    }
}
