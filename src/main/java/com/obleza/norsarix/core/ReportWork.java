/*
 * Bundles an overall work summary with a list of per-day summaries and a Duration kept as
 * maxDailyTracked. The class only holds that Duration and does not compute it from the day list.
 * Values are returned unchanged by the getters, so the day list is shared by reference.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

import java.util.ArrayList;

public class ReportWork
{
    /* package */ final ReportWorkSummary workSummary;
    /* package */ final ArrayList<ReportWorkDaySummary> workByDaySummary;
    /* package */ final Duration maxDailyTracked;

    public ReportWork(ReportWorkSummary workSummary, ArrayList<ReportWorkDaySummary> workByDaySummary, Duration maxDailyTracked) {
        this.workSummary = workSummary;
        this.workByDaySummary = workByDaySummary;
        this.maxDailyTracked = maxDailyTracked;
    }

    public Duration getMaxDailyTracked() {
        return maxDailyTracked;
    }

    /**
     * Returns the stored list without copying, so changes a caller makes to it affect this report.
     */
    public ArrayList<ReportWorkDaySummary> getWorkByDaySummary() {
        return workByDaySummary;
    }

    public ReportWorkSummary getWorkSummary() {
        return workSummary;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportWork{");
        sb.append("workSummary=");
        sb.append(this.workSummary);
        sb.append(",workByDaySummary=");
        sb.append(this.workByDaySummary);
        sb.append(",maxDailyTracked=");
        sb.append(this.maxDailyTracked);
        sb.append("}");
        return sb.toString();
    }
}
