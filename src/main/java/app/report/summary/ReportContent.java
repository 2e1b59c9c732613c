/*
 * Groups a work summary with two lists, entries and details, behind final references; no equals is
 * defined, so instances compare by identity.
 */
package app.report.summary;

import java.util.ArrayList;

import app.reports2.ReportWorkSummary2;

public final class ReportContent {
    public final ArrayList entries;
    public final ReportWorkSummary2 workSummary;
    public final ArrayList details;

    public ReportContent(ArrayList entries, ReportWorkSummary2 workSummary, ArrayList details) {
        this.entries = entries;
        this.workSummary = workSummary;
        this.details = details;
    }
}
