/*
 * Holds four figures for a span of work: a Duration worked, an ActivityLevel, and two Monetary
 * amounts for pay and billable. The constructor takes them in that order, the getters return them
 * unchanged, and toString prints them in the same order.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

public class ReportWorkSummary
{
    /* package */ final Duration worked;
    /* package */ final ActivityLevel activity;
    /* package */ final Monetary pay;
    /* package */ final Monetary billable;

    /**
     * Order matters here: pay comes before billable and both have the Monetary type, so swapping
     * them compiles without error.
     */
    public ReportWorkSummary(Duration worked, ActivityLevel activity, Monetary pay, Monetary billable) {
        this.worked = worked;
        this.activity = activity;
        this.pay = pay;
        this.billable = billable;
    }

    public ActivityLevel getActivity() {
        return activity;
    }

    public Monetary getBillable() {
        return billable;
    }

    public Monetary getPay() {
        return pay;
    }

    public Duration getWorked() {
        return worked;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportWorkSummary{");
        sb.append("worked=");
        sb.append(this.worked);
        sb.append(",activity=");
        sb.append(this.activity);
        sb.append(",pay=");
        sb.append(this.pay);
        sb.append(",billable=");
        sb.append(this.billable);
        sb.append("}");
        return sb.toString();
    }
}
