/*
 * Value object for a validation outcome: the invalid flag, a data status, the checked entry, and
 * two lists, notes and reasons. equals and hashCode use all five fields, and toString prints them
 * under a Data( prefix. The lists are held by reference.
 */
package app.timeentry2;

import app.coroutines2.MiscHelpers;
import app.inject2.HashUtils;
import app.reports2.DataStatus2;
import app.timeentry.TimeEntryDetails;

import java.util.ArrayList;

public final class ValidationResult {
    public final boolean isInvalid;
    public final DataStatus2 status;
    public final TimeEntryDetails entry;
    public final ArrayList notes;
    public final ArrayList reasons;

    public ValidationResult(boolean isInvalid, DataStatus2 dataStatus2, TimeEntryDetails timeEntryDetails, ArrayList arrayList, ArrayList arrayList2) {
        this.isInvalid = isInvalid;
        this.status = dataStatus2;
        this.entry = timeEntryDetails;
        this.notes = arrayList;
        this.reasons = arrayList2;
    }

    /**
     * The flag is compared first with ==, so a differing flag returns false before any field's
     * equals runs. Both lists must hold equal elements in the same order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValidationResult) {
            ValidationResult validationResult = (ValidationResult) obj;
            return this.isInvalid == validationResult.isInvalid && this.status.equals(validationResult.status) && this.entry.equals(validationResult.entry) && this.notes.equals(validationResult.notes) && this.reasons.equals(validationResult.reasons);
        }
        return false;
    }

    public final int hashCode() {
        // The flag contributes 1231 for true and 1237 for false, the same constants
        // Boolean.hashCode uses. With isInvalid true, the seed is 1231*31 = 38161. Status and
        // entry are then folded in with 31, notes goes through HashUtils.combineHash, and the
        // reasons hash is added last.
        return this.reasons.hashCode() + HashUtils.combineHash(this.notes, (this.entry.hashCode() + ((this.status.hashCode() + ((this.isInvalid ? 1231 : 1237) * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Data(isInvalid=");
        sb.append(this.isInvalid);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", entry=");
        sb.append(this.entry);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", reasons=");
        // The reasons list and the closing ) are appended by MiscHelpers.appendListAndSuffix,
        // whose String result is returned directly.
        return MiscHelpers.appendListAndSuffix(")", sb, this.reasons);
    }
}
