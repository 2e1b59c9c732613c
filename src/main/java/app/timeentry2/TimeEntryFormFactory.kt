/*
 * Makes edit models for time entries through the core system service module.
 */
package app.timeentry2

import app.core3.CoreServiceModule
import app.timeentry.TimeEntryDetails
import app.ui2.CoroutineDispatchersProvider

class TimeEntryFormFactory(
    val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    val coreSystemServiceModule: CoreServiceModule,
) {
    /**
     * The entry's source value goes to editTimeEntry, and the resulting form is wrapped in a new
     * TimeEntryFormModel.
     */
    fun createEditModel(
        entry: TimeEntryDetails,
    ): TimeEntryFormModel =
        coreSystemServiceModule.systemService.editTimeEntry(entry.source.value)
            .let(::TimeEntryFormModel)
}
