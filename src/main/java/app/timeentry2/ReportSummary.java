/*
 * Holds the work summary, the projects summary and the per-day details list that ReportData also
 * carries, without status, member or dates. It has no equals or hashCode of its own, so instances
 * compare by identity.
 */
package app.timeentry2;

import app.reports2.ReportWorkSummary2;
import app.timeentry.TimesheetProjectsSummary2;

import java.util.ArrayList;

public final class ReportSummary {
    public final ArrayList dailyDetails;
    public final TimesheetProjectsSummary2 projectsSummary;
    public final ReportWorkSummary2 summary;

    public ReportSummary(ReportWorkSummary2 reportWorkSummary2, TimesheetProjectsSummary2 timesheetProjectsSummary2, ArrayList arrayList) {
        this.summary = reportWorkSummary2;
        this.projectsSummary = timesheetProjectsSummary2;
        this.dailyDetails = arrayList;
    }
}
