/*
 * Immutable holder of an invalid flag, a TimeEntryDetails and two lists. The TimeEntryDetails is
 * stored in status, and the first list is stored in entry. Both lists are kept by reference,
 * without copies or null checks.
 */
package app.timeentry2;

import app.timeentry.TimeEntryDetails;

import java.util.ArrayList;

public final class EntryValidationState {
    public final boolean isInvalid;
    public final TimeEntryDetails status;
    public final ArrayList entry;
    public final ArrayList notes;

    public EntryValidationState(boolean isInvalid, TimeEntryDetails timeEntryDetails, ArrayList arrayList, ArrayList arrayList2) {
        this.isInvalid = isInvalid;
        this.status = timeEntryDetails;
        this.entry = arrayList;
        this.notes = arrayList2;
    }
}
