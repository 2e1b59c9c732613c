/*
 * Value type for tracked work: an overall work summary, a list of per-day summaries and a long
 * maxDailyTrackedSec, with field-wise equality, hashing and a printable form.
 */
package app.reports2;

import java.util.ArrayList;

public final class ReportWork2 {
    public final ReportWorkSummary2 workSummary;
    public final ArrayList daysSummary;
    public final long maxDailyTrackedSec;

    public ReportWork2(ReportWorkSummary2 workSummary, ArrayList daysSummary, long maxDailyTrackedSec) {
        this.workSummary = workSummary;
        this.daysSummary = daysSummary;
        this.maxDailyTrackedSec = maxDailyTrackedSec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The long is compared with ==; the two object fields are compared with equals, so a
            // null field on this side throws.
            return (obj instanceof ReportWork2) && this.workSummary.equals(((ReportWork2) obj).workSummary) && this.daysSummary.equals(((ReportWork2) obj).daysSummary) && this.maxDailyTrackedSec == ((ReportWork2) obj).maxDailyTrackedSec;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The long is folded to an int by xor-ing its high and low halves: 5000000000 has high
        // half 1 and low half 705032704, giving 705032705, which is added to n7.a_2.q over the
        // list seeded with workSummary.hashCode()*31.
        return ((int) (this.maxDailyTrackedSec ^ (this.maxDailyTrackedSec >>> 32))) + n7.a_2.q(this.daysSummary, this.workSummary.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed label is ReportWork, without the 2.
        StringBuilder sb = new StringBuilder("ReportWork(workSummary=");
        sb.append(this.workSummary);
        sb.append(", daysSummary=");
        sb.append(this.daysSummary);
        sb.append(", maxDailyTrackedSec=");
        return a0.k_2.n(this.maxDailyTrackedSec, ")", sb);
    }
}
