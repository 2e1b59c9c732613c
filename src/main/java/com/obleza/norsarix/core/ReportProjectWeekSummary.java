/*
 * Pairs a MemberProject with a ReportWork summary, both final and read through getters.
 */
package com.obleza.norsarix.core;

// Value object
public class ReportProjectWeekSummary {


    final MemberProject project;
    final ReportWork summary;

    public ReportProjectWeekSummary(
            MemberProject project,
            ReportWork summary)
    {
        this.project = project;
        this.summary = summary;
    }

    public MemberProject getProject() {
        return project;
    }

    public ReportWork getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        // Prints as ReportProjectWeekSummary{project=...,summary=...}, nesting each part's own
        // toString; null parts appear as null.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("ReportProjectWeekSummary");
        __sbuf.append("{project=").append(project).append(",");
        __sbuf.append("summary=").append(summary);
        __sbuf.append("}");
        return __sbuf.toString();
    }


}
