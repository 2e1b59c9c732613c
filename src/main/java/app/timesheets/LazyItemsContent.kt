/*
 * Renders one lazy-list row for an index, with the layout picked by an integer tag that is fixed
 * when the object is built. Tag 0 reads the element as a CollisionInfo and draws its title, an
 * optional warning icon and its subtitle in one line. Any other tag reads the element as a
 * PreventedReasonEntry and hands it to TimesheetsDetailsView.DialogPreventedReasonItem. Every
 * element in items must match the type for the tag, and each index must lie inside the list.
 */
package app.timesheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import app.theme.Dimens
import app.timeentry.CollisionInfo
import app.timeentry.PreventedReasonEntry
import app.ui.SingleLineText
import app.timesheet.details.TimesheetsDetailsView

import com.obleza.Norsarix.R

class LazyItemsContent(
    private val tag: Int,
    private val items: ArrayList<Any>
) {

    // The tag selects which kind of list item is rendered for the given index.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only the exact value 0 takes this branch; any other value, including a negative one,
        // goes to the else branch.
        if(tag == 0) {
            // The cast is unchecked against the list's Any type, so an element of another type
            // throws ClassCastException, and an out-of-range index throws
            // IndexOutOfBoundsException.
            val item = items[index] as CollisionInfo
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.listItemHorizontalPadding, vertical = Dimens.listItemVerticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight 1f, the title group gets only the width left after the unweighted
                // subtitle is measured, so a long title is ellipsized instead of pushing the
                // subtitle out of the row.
                Row(modifier = Modifier.weight(1f).padding(end = Dimens.labelEndPadding)) {
                    SingleLineText(
                        text = item.title,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        style = AppTheme.typography.listItem
                    )
                    // The warning is shown unless the entry is allowed and not immutable.
                    if (!item.allowed || item.immutable) {
                        // For example, allowed true with immutable true still shows the icon, and
                        // so does allowed false with immutable false.
                        Icon(
                            painter = painterResource(R.drawable.ic_warning),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(horizontal = Dimens.iconHorizontalPadding)
                                .size(12.dp),
                            tint = AppTheme.colors.warning
                        )
                    }
                }
                // This sits outside the weighted group, so it is measured first at its natural
                // width, capped by the row, and ellipsizes only when it alone would overflow.
                SingleLineText(
                    text = item.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    style = AppTheme.typography.listItem
                )
            }

        } else {
            // The same cast rule applies here: any element that is not a PreventedReasonEntry
            // throws at this point.
            val item = items[index] as PreventedReasonEntry
            TimesheetsDetailsView.DialogPreventedReasonItem(
                item = item
            )
        }
    }
}
