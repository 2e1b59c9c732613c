/*
 * Draws one lazy-list row by index for three layouts chosen by caseId. Case 0 draws an
 * organization row highlighted when it equals the current selection. Case 1 draws a job row whose
 * selection, tracking and details callbacks come from the captured JobsListState. Any other caseId
 * draws an image-picker tile followed by a spacer. The contents of items and captured must match
 * the casts of the chosen case.
 */
package app.compose

import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.items2.SharedInstanceHolder
import app.jobs.list.DrawJobItem
import app.jobs.list.JobListItem
import app.jobs.list.JobsListState
import app.reports2.OrganizationEntry
import app.sourcepicker.IntCallbackAction
import app.sourcepicker.imagePickerItem
import app.theme.Dimens

class LazyPagedItemRenderer(val items: List<*>, val captured: Any?, val caseId: Int) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (caseId) {
            0 -> {
                val selector = captured as OrgSelectorState
                val org = items[index] as OrganizationEntry
                val selected = selector.selected == org
                SharedInstanceHolder.OrganizationRow(
                    Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp).padding(16.dp),
                    selector.onOrganizationSelect,
                    org,
                    selected,
                )
            }
            1 -> {
                val c = items[index] as JobListItem
                // Only the first row is drawn without a divider.
                val z1 = index > 0
                val f = captured as JobsListState
                DrawJobItem(
                    c,
                    showDivider = z1,
                    onItemSelected = f.onItemSelected,
                    onItemStartTracking = f.onItemStartTracking,
                    onItemStopTracking = f.onItemStopTracking,
                    openDetails = f.onItemDetailsClicked,
                )
            }
            else -> {
                val f = captured as (Int) -> Unit
                // Each item must be a Pair of a Boolean trackable flag and a Uri, or the casts
                // fail.
                val p1 = items[index] as Pair<*, *>
                val booleanValue = p1.first as Boolean
                val d = p1.second as Uri
                // Keyed on the callback and the index, so recomposing the same tile reuses one
                // action. A new action is built only when either key changes, and it calls the
                // callback with this row's index.
                val o4 = remember(f, index) { IntCallbackAction(index, f) } as () -> Unit
                imagePickerItem(name = null, itemTrackable = booleanValue, outcome = d, addFile = o4)
                Spacer(modifier = Modifier.r(Dimens.itemSpacing))
            }
        }
    }

}
