/*
 * Renders one row of an organization list as a lazy list item callback. Organization entries
 * become selectable rows that report clicks to onOrgSelected, strings become section headers, and
 * a divider follows each item except the last one in items.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.ListDivider
import app.reports2.OrganizationEntry
import app.orgselector.OrgListItems
import app.theme.Dimens
import app.theme.LocalPadding

class OrgListItemContent(
    val items : ArrayList<*>,
    val onOrgSelected: (OrganizationEntry) -> Unit
): Function5<LazyItemScope, Int, Any, Composer, Int, Unit> {

    override
    operator fun invoke(viewstate: LazyItemScope, index: Int, item: Any, composer: Composer, changed: Int) =
        // a list row is never skipped, so its content runs without changed flags
        invokeComposable(composer, 0) {

    if (item is OrganizationEntry) {
        // Entry rows are at least 48 dp tall with 16 dp of vertical padding, and the horizontal
        // inset comes from the local padding settings.
        val modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp).padding(vertical = 16.dp)
        OrgListItems.OrgListCircularItem(modifier.padding(horizontal = LocalPadding.current.content.horizontal),
            onOrgSelected, item, false)
    }
    else if(item is String)
        OrgSectionHeader(Modifier.fillMaxWidth().padding(horizontal = LocalPadding.current.content.horizontal)
            .padding(vertical = 16.dp), item)

        // The divider depends only on the index, so in a three-item list rows 0 and 1 get one and
        // row 2 does not.
        if (index < items.size - 1) {
            ListDivider(Modifier.padding(start = Dimens.dividerInset))
        }

    }

}
