/*
 * Value type grouping a data status, a work summary and a list of activity summaries, with
 * equality, hashing and a printable form over all three fields.
 */
package app.report.summary;

import app.coroutines2.h1_2;

import java.util.ArrayList;

import app.reports2.DataStatus2;
import app.reports2.ReportWorkSummary2;

public final class ReportData {
    public final DataStatus2 status;
    public final ReportWorkSummary2 workSummary;
    public final ArrayList activitySummaries;

    public ReportData(DataStatus2 status, ReportWorkSummary2 workSummary, ArrayList activitySummaries) {
        this.status = status;
        this.workSummary = workSummary;
        this.activitySummaries = activitySummaries;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; otherwise all three fields must be equal, and
        // a null field on this side throws.
        if (this != obj) {
            return (obj instanceof ReportData) && this.status.equals(((ReportData) obj).status) && this.workSummary.equals(((ReportData) obj).workSummary) && this.activitySummaries.equals(((ReportData) obj).activitySummaries);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds as (status*31 + workSummary)*31 + activitySummaries, so equal objects hash alike;
        // field hashes 1, 2 and 3 give 33*31 + 3 = 1026.
        return this.activitySummaries.hashCode() + ((this.workSummary.hashCode() + (this.status.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is Data, not ReportData.
        StringBuilder sb = new StringBuilder("Data(status=");
        sb.append(this.status);
        sb.append(", workSummary=");
        sb.append(this.workSummary);
        sb.append(", activitySummaries=");
        return h1_2.s(")", sb, this.activitySummaries);
    }
}
