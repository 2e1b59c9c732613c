/*
 * Immutable value bundling available dates, a report list and a data status; equals, hashCode and
 * toString each cover all three fields in the same order, so equal instances hash alike.
 */
package app.report;

import java.util.ArrayList;

import app.inject2.HashUtils;
import app.projects.AvailableDates;
import app.reports2.DataStatus2;

public final class ReportsData {

    public final AvailableDates dates;
    public final ArrayList reports;
    public final DataStatus2 dataStatus;

    public ReportsData(AvailableDates availableDates, ArrayList arrayList, DataStatus2 reportsDataStatus) {
        this.dates = availableDates;
        this.reports = arrayList;
        this.dataStatus = reportsDataStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportsData) {
                ReportsData that = (ReportsData) other;
                // Compares dates, then reports, then status, stopping at the first difference; a
                // null field in this instance throws NullPointerException instead of returning
                // false.
                if (this.dates.equals(that.dates) && this.reports.equals(that.reports) && this.dataStatus.equals(that.dataStatus)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The dates hash times 31 seeds the result, HashUtils.combineHash mixes in the report
        // list, and the status hash is added last.
        int result = this.dates.hashCode() * 31;
        int result2 = HashUtils.combineHash(this.reports, result, 31);
        return this.dataStatus.hashCode() + result2;
    }

    @Override
    public final String toString() {
        return "ReportsData(dates=" + this.dates + ", reports=" + this.reports + ", dataStatus=" + this.dataStatus + ')';
    }
}
