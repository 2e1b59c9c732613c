/*
 * Bundles a Member with a ReportWork summary and a ReportRecentActivity, all three final and set
 * only by the constructor.
 */
package com.obleza.norsarix.core;

/** A member and their time spent over week. */
// Value object
public class ReportMemberWeekSummary {


    final Member member;
    final ReportWork summary;
    final ReportRecentActivity recentActivity;

    public ReportMemberWeekSummary(
            Member member,
            ReportWork summary,
            ReportRecentActivity recentActivity)
    {
        this.member = member;
        this.summary = summary;
        this.recentActivity = recentActivity;
    }

    public Member getMember() {
        return member;
    }

    public ReportRecentActivity getRecentActivity() {
        return recentActivity;
    }

    public ReportWork getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        // Each part uses its own toString, so the output nests, for example
        // ReportMemberWeekSummary{member=...,summary=...,recentActivity=ReportRecentActivity{activeAt=...}};
        // a null part prints as null.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("ReportMemberWeekSummary");
        __sbuf.append("{member=").append(member).append(",");
        __sbuf.append("summary=").append(summary).append(",");
        __sbuf.append("recentActivity=").append(recentActivity);
        __sbuf.append("}");
        return __sbuf.toString();
    }


}
