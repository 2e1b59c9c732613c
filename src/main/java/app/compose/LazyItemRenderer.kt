/*
 * Draws one row of a lazy list by index, choosing the layout from caseId. Case 0 draws an
 * organization row, highlighted when it equals the selector's current choice. Any other caseId
 * draws a time entry, with a divider above every row except the first. items and captured must
 * hold the types the chosen case casts to.
 */
package app.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.UiHelpers
import app.items2.SharedInstanceHolder
import app.projects2.TimeEntryData
import app.projects2.timeEntryItem
import app.reports2.OrganizationEntry
import app.theme.Dimens

class LazyItemRenderer(val items: List<*>, val captured: Any?, val caseId: Int) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (caseId) {
            0 -> {
                val selector = captured as OrgSelectorState
                val org = items[index] as OrganizationEntry
                // Uses equality, so a null selection highlights no row.
                val selected = selector.selected == org
                SharedInstanceHolder.OrganizationRow(
                    Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp).padding(16.dp),
                    selector.onOrganizationSelect,
                    org,
                    selected,
                )
            }
            else -> {
                val w = items[index] as TimeEntryData
                // Dividers fall only between rows. With three entries, indices 1 and 2 each get
                // one.
                if (index > 0) UiHelpers.Divider(thickness = Dimens.dividerThickness, startIndent = Dimens.listInset)
                // captured is the click callback here, called with an Int.
                timeEntryItem(modifier = Modifier.padding(start = Dimens.listInset), w, captured as (Int) -> Unit)
            }
        }
    }

}
