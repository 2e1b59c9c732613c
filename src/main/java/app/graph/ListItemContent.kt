/*
 * Composable item content chosen by kind. Kind 0 treats items as a list of ClickableGraphContainer
 * and draws a GraphItem for the entry at the given index. Any other kind treats items as one
 * MemberItem and shows a TimeSummary. Both branches return Unit.
 */
package app.graph

import androidx.compose.ui.Modifier
import app.memberstats.MemberItem
import app.items2.SharedInstanceHolder

internal class ListItemContent(
    private val kind: Int,
    private val items: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, argument: Any?, composer: Any?, changed: Any?): Any? {
        return  when (kind) {
            0 -> {
                // argument must be a Number here; a value outside the list's indices throws
                // IndexOutOfBoundsException.
                val index = (argument as Number).toInt()
                val item = (items as List<ClickableGraphContainer>)[index]
                val data = item.data
                val period = data.period
                // Draws the item's graph between the start and end of its period, with its style,
                // entries and title-click callback.
                GraphItem(
                    androidx.compose.foundation.layout.c_2.d(
                        Modifier,
                        1.0f
                    ),
                    data.graph,
                    period.start(),
                    period.end(),
                    data.style,
                    data.entries,
                    item.onTitleClicked
                )
                return Unit
            }
            else -> {
                // In this branch argument must be the Modifier and items a single MemberItem,
                // otherwise the casts throw ClassCastException.
                val member = items as MemberItem
                val s = argument as Modifier
                val b1 = member.detailsTotalTime
                val f = member.recentActivityTime
                SharedInstanceHolder.TimeSummary(s, b1, f)
                return Unit
            }
        }
    }
}
