/*
 * Loads the details for the view model's entry. It looks up the entry through the navigator, takes
 * the first result for that entry and date range, and keeps the entry in the result groups whose
 * id matches detailsId. It then builds an update flow on the main dispatcher and collects it into
 * the view model until the flow ends. When no entry or no match is found, it stops without
 * touching state any further.
 */
package app.timesheet.details

import actions.ComponentTasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tasks.ViewModelTasks
import usecase.DetailsRequest

internal class LoadEntrySuspend(val viewModel: TimesheetsDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the navigator has no entry for entryId, the load ends and details stays unchanged.
        val entry = viewModel.navigator.getEntry(viewModel.entryId) ?: return
        // first() takes only the first emission and suspends until one arrives.
        val result = viewModel.fontsProviderClient.load(DetailsRequest(entry, viewModel.dateRange)).first()
        // Picks the details whose id matches the one from the navigation argument
        viewModel.details = result.data.groups
            .flatMap { it.entries }
            .firstOrNull { it.id == viewModel.detailsId }
        val details = viewModel.details ?: return
        val handler = viewModel.componentHandler
        val updates = withContext(handler.dispatchers.main, ComponentTasks(7, handler, details, null))
        // collectLatest cancels handling of the previous update when a new one arrives, and it
        // suspends this call until the flow completes.
        updates.collectLatest(ViewModelTasks(17, viewModel, null))
    }
}
