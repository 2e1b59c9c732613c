/*
 * Pairs one work summary with a list of days; no equals is defined, so comparisons are by
 * identity.
 */
package app.report.summary;

import java.util.ArrayList;

import app.reports2.ReportWorkSummary2;

public final class WorkSummaryPair {
    public final ReportWorkSummary2 summary;
    public final ArrayList days;

    public WorkSummaryPair(ReportWorkSummary2 summary, ArrayList days) {
        this.summary = summary;
        this.days = days;
    }
}
