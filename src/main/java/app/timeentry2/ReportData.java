/*
 * Value object for one report view: status, filter member, work summary, projects summary, per-day
 * details list and available dates. equals and hashCode cover all six fields, so equal reports
 * compare and hash alike, for example as map keys. toString lists them under a Data( prefix. The
 * constructor does no null checks, so a null field makes equals or hashCode throw
 * NullPointerException.
 */
package app.timeentry2;

import app.inject2.HashUtils;
import app.projects.AvailableDates;
import app.reports2.DataStatus2;
import app.reports2.ReportMember;
import app.reports2.ReportWorkSummary2;
import app.timeentry.TimesheetProjectsSummary2;

import java.util.ArrayList;

public final class ReportData {
    public final DataStatus2 status;
    public final ReportMember filterMember;
    public final ReportWorkSummary2 summary;
    public final TimesheetProjectsSummary2 projectsSummary;
    public final ArrayList dailyDetails;
    public final AvailableDates availableDates;

    public ReportData(DataStatus2 dataStatus2, ReportMember reportMember, ReportWorkSummary2 reportWorkSummary2, TimesheetProjectsSummary2 timesheetProjectsSummary2, ArrayList arrayList, AvailableDates availableDates2) {
        this.status = dataStatus2;
        this.filterMember = reportMember;
        this.summary = reportWorkSummary2;
        this.projectsSummary = timesheetProjectsSummary2;
        this.dailyDetails = arrayList;
        this.availableDates = availableDates2;
    }

    /**
     * A reference to the same object returns true at once. Otherwise the other object must be a
     * ReportData whose six fields match through their own equals. dailyDetails matches only with
     * equal elements in the same order. Any other type, and null, gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReportData) {
            ReportData reportData = (ReportData) obj;
            return this.status.equals(reportData.status) && this.filterMember.equals(reportData.filterMember) && this.summary.equals(reportData.summary) && this.projectsSummary.equals(reportData.projectsSummary) && this.dailyDetails.equals(reportData.dailyDetails) && this.availableDates.equals(reportData.availableDates);
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in declaration order and multiplies by 31 after each one. With a status
        // hash of 1 and a filterMember hash of 2, the first steps give (2 + 1*31)*31 = 1023.
        // dailyDetails is mixed in through HashUtils.combineHash with the running value and 31.
        // The availableDates hash is added last, with no multiply.
        return this.availableDates.hashCode() + HashUtils.combineHash(this.dailyDetails, (this.projectsSummary.hashCode() + ((this.summary.hashCode() + ((this.filterMember.hashCode() + (this.status.hashCode() * 31)) * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        // Output starts with Data( instead of the class name, for example Data(status=...,
        // filterMember=..., ..., availableDates=...).
        StringBuilder sb = new StringBuilder("Data(status=");
        sb.append(this.status);
        sb.append(", filterMember=");
        sb.append(this.filterMember);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", projectsSummary=");
        sb.append(this.projectsSummary);
        sb.append(", dailyDetails=");
        sb.append(this.dailyDetails);
        sb.append(", availableDates=");
        sb.append(this.availableDates);
        sb.append(")");
        return sb.toString();
    }
}
