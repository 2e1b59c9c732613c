/*
 * Builds a ProjectListViewModel over the shared model's data flow. Unless all members are loaded,
 * it first syncs the filter controller's organization with filterOrg.
 */
package calendar2

import holders.ContextHolder
import kotlinx.coroutines.CoroutineScope
import app.reports2.OrganizationEntry
import app.timeentry2.TimesheetsFilterController

private suspend fun CoroutineScope.loadModelCoroutine(
    loadAllMembers: Boolean,
    context: ContextHolder,
    filterOrg: OrganizationEntry?,
) : ProjectListViewModel {
    if(!loadAllMembers) {
        // Ensure the organization part of the filter holds the correct value
        context.model.let {
            // Throws ClassCastException if the model's state holder is not a
            // TimesheetsFilterController.
            val f = it.stateHolder as TimesheetsFilterController
            if(f.organization != filterOrg) {
                f.organization = filterOrg
                // Marks the filter as pending only when the organization actually changed.
                f.pending = true
            }
            // applyChanges runs even when the organization already matched.
            f.applyChanges()
        }
    }
    return ProjectListViewModel(context.model.dataFlow, context)
}
