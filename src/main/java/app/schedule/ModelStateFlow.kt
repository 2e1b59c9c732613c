/*
 * Exposes two storage objects as flows tagged with sync status, built on
 * InvalidatingDataStatusFlow. Each passes its change-listener setter and status getter to the base
 * class. createValue builds a snapshot from storage, and transformValue pairs that snapshot with
 * the current sync status. The sites flow produces SitesState, and the model flow produces a
 * ValidationResult carrying the entry, notes and reasons.
 */
package app.schedule

import app.timeentry.TimeEntryDetails
import app.timeentry2.EntryValidationState
import app.timeentry2.TimeEntryActionKind
import app.timeentry2.TimeEntryNote2
import app.timeentry2.TimeEntryReason2
import app.timeentry2.ValidationResult
import app.ui2.CoroutineDispatchersProvider
import datastatus.InvalidatingDataStatusFlow
import com.obleza.norsarix.core.MembersSites
import com.obleza.norsarix.core.TimeEntryAction
import com.obleza.norsarix.core.TimeEntryModel
import syncstatus.toSyncStatus

internal class SitesStateFlow(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val sitesStorage: MembersSites,
) : InvalidatingDataStatusFlow<List<SiteData>>(
    coroutineDispatchersProvider,
    sitesStorage::setOnChanged,
    sitesStorage::getStatus,
    dropFirst = false,
) {
    override fun createValue() =
        sitesStorage.sites.map { SiteData(it) }

    /**
     * Status is read from storage when this runs, not captured together with the list in
     * createValue.
     */
    override fun transformValue(value: List<SiteData>) =
        SitesState(sitesStorage.status.toSyncStatus(), value)
}

class ModelStateFlow(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val model: TimeEntryModel,
) : InvalidatingDataStatusFlow<EntryValidationState>(
    coroutineDispatchersProvider,
    model::setOnChanged,
    model::getStatus,
    dropFirst = false,
) {
    /**
     * Copies the model's entry, notes and reasons into plain values, converting each note and
     * reason one element at a time.
     */
    override fun createValue(): EntryValidationState =
        model.run {
            EntryValidationState(
                isNone,
                TimeEntryDetails(timeEntry),
                timeEntryNotes.map { TimeEntryNote2(note = it.noteText, recordedAt = it.recordedAt) },
                timeEntryReasons.map {
                    TimeEntryReason2(
                        action = when (it.action) {
                            TimeEntryAction.Unknown -> TimeEntryActionKind.UNKNOWN
                            TimeEntryAction.Add -> TimeEntryActionKind.ADD
                            TimeEntryAction.Edit -> TimeEntryActionKind.EDIT
                        },
                        reason = it.reasonText,
                        recordedAt = it.recordedAt
                    )
                }
            )
        }

    override fun transformValue(value: EntryValidationState) = run  {
        ValidationResult(value.isNone, model.status.toSyncStatus(), value.entry, value.notes, value.reasons)
    }
}
