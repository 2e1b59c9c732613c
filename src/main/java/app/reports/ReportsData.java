/*
 * Immutable holder of available dates, a report list and a data status, with equality, hashing and
 * text built from all three fields.
 */
package app.reports;

import app.inject2.HashUtils;
import app.projects.AvailableDates;
import app.reports2.DataStatus2;

import java.util.ArrayList;

public final class ReportsData {
    public final AvailableDates dates;
    public final ArrayList reports;
    public final DataStatus2 dataStatus;

    public ReportsData(AvailableDates availableDates, ArrayList reports, DataStatus2 dataStatus) {
        this.dates = availableDates;
        this.reports = reports;
        this.dataStatus = dataStatus;
    }

    @Override
    public final boolean equals(Object other) {
        // Calls equals on this object's own fields, so a null field here throws
        // NullPointerException.
        return this == other || (other instanceof ReportsData &&
                dates.equals(((ReportsData) other).dates) &&
                reports.equals(((ReportsData) other).reports) &&
                dataStatus.equals(((ReportsData) other).dataStatus));
    }

    @Override
    public final int hashCode() {
        // The running hash dates.hashCode() * 31 and the multiplier 31 are passed to
        // accumulateHash with the report list, and dataStatus.hashCode() is added to the result.
        int hash = HashUtils.accumulateHash(reports, dates.hashCode() * 31, 31);
        return dataStatus.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints as Data(...), not ReportsData(...).
        return "Data(dates=" + dates + ", reports=" + reports + ", dataStatus=" + dataStatus + ")";
    }
}
