/*
 * Immutable value holding a report summary, member and project summary lists, the available dates
 * and a data status, with equality, hash and string forms built field by field. Both equals and
 * hashCode call methods on all five fields, so none of them may be null.
 */
package app.report2;

import java.util.ArrayList;

import app.inject2.HashUtils;
import app.projects.AvailableDates;
import app.reports2.DataStatus2;
import app.reports2.ReportWork2;

public final class ReportData {
    public final AvailableDates availableDates;
    public final DataStatus2 dataStatus;
    public final ArrayList memberSummaries;
    public final ArrayList projectSummaries;
    public final ReportWork2 summary;

    public ReportData(ReportWork2 reportWork2, ArrayList arrayList, ArrayList arrayList2, AvailableDates availableDates2, DataStatus2 dataStatus2) {
        this.summary = reportWork2;
        this.memberSummaries = arrayList;
        this.projectSummaries = arrayList2;
        this.availableDates = availableDates2;
        this.dataStatus = dataStatus2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportData)) {
            return false;
        }
        ReportData reportData = (ReportData) obj;
        // Two instances are equal only when all five fields are equal; the lists must hold equal
        // elements in the same order.
        return this.summary.equals(reportData.summary) && this.memberSummaries.equals(reportData.memberSummaries) && this.projectSummaries.equals(reportData.projectSummaries) && this.availableDates.equals(reportData.availableDates) && this.dataStatus.equals(reportData.dataStatus);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31. summary.hashCode()*31 is
        // combined with the member list and then the project list through combineHash,
        // availableDates' hash is added, the sum is multiplied by 31, and dataStatus' hash is
        // added last.
        return this.dataStatus.hashCode() + ((this.availableDates.hashCode() + HashUtils.combineHash(this.projectSummaries, HashUtils.combineHash(this.memberSummaries, this.summary.hashCode() * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label reads Data(...) rather than the class name.
        return "Data(summary=" + this.summary + ", memberSummaries=" + this.memberSummaries + ", projectSummaries=" + this.projectSummaries + ", availableDates=" + this.availableDates + ", dataStatus=" + this.dataStatus + ")";
    }
}
