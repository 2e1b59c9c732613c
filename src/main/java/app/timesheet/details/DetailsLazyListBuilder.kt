/*
 * Fills a LazyList with up to two sections from a TimeEntryDetails. When showEntries is set, it
 * adds a primary header and the primary items. When showFooter is set, it adds a secondary header
 * and the secondary items. A divider goes between the sections only when both are shown, and when
 * both flags are false the list stays empty.
 */
package app.timesheet.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.timeentry.TimeEntryDetails
import entrylist.EntryContentType
import entrylist.EntryItemContent
import lists.ListItemLambdas
import app.promo.IndexedLambdas

internal class DetailsLazyListBuilder(
    val showEntries: Boolean,
    val content: TimeEntryDetails,
    val showFooter: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val content = content
        if (showEntries) {
            lazyListScope.item(content = DetailsViewSingletons.primaryHeader)

            val primaryItems = content.primaryItems
            // Passing null as the key means primary items are identified by their position, so
            // reordering them would not carry item state along.
            lazyListScope.items(
                primaryItems.size,
                null,
                IndexedLambdas(primaryItems, 3),
                composableLambdaInstance(802480018, true, ListItemLambdas(primaryItems, 2))
                    as @Composable LazyItemScope.(Int) -> Unit
            )

            // The divider appears only when the secondary section follows, so a list with only
            // primary items has no trailing divider.
            if (showFooter)
                lazyListScope.item(content = DetailsViewSingletons.sectionDivider)
        }

        if (showFooter) {
            lazyListScope.item(content = DetailsViewSingletons.secondaryHeader)
            val secondaryItems = content.secondaryItems
            lazyListScope.items(
                secondaryItems.size,
                null,
                EntryContentType(secondaryItems, 1),
                composableLambdaInstance(802480018, true, EntryItemContent(1, secondaryItems))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
