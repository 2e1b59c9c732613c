/*
 * Pairs one ReportWorkSummary with a Date, storing both as given, with no null check and no
 * normalising of the date. java.util.Date is mutable and getDate returns the same instance, so
 * changing it changes this record. toString prints the summary before the date.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class ReportWorkDaySummary
{
    /* package */ final ReportWorkSummary summary;
    /* package */ final Date date;

    public ReportWorkDaySummary(ReportWorkSummary summary, Date date) {
        this.summary = summary;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public ReportWorkSummary getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportWorkDaySummary{");
        sb.append("summary=");
        sb.append(this.summary);
        sb.append(",date=");
        sb.append(this.date);
        sb.append("}");
        return sb.toString();
    }
}
