/*
 * Immutable bundle of a report summary with its member and project summary lists. These are the
 * first three fields of ReportData, without the available dates or the data status.
 */
package app.report2;

import java.util.ArrayList;

import app.reports2.ReportWork2;

public final class DataPartial {
    public final ArrayList memberSummaries;
    public final ArrayList projectSummaries;
    public final ReportWork2 summary;

    public DataPartial(ReportWork2 reportWork2, ArrayList arrayList, ArrayList arrayList2) {
        this.summary = reportWork2;
        this.memberSummaries = arrayList;
        this.projectSummaries = arrayList2;
    }
}
