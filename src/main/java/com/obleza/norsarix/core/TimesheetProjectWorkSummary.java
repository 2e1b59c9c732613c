/*
 * Pairs a MemberProject with its ReportWorkSummary. The constructor takes workSummary first and
 * project second, the reverse of the field order, and stores both without checks.
 */
package com.obleza.norsarix.core;

public class TimesheetProjectWorkSummary {
    final MemberProject project;
    final ReportWorkSummary workSummary;

    public TimesheetProjectWorkSummary(ReportWorkSummary workSummary, MemberProject project) {
        this.workSummary = workSummary;
        this.project = project;
    }

    public MemberProject getProject() {
        return this.project;
    }

    public ReportWorkSummary getWorkSummary() {
        return this.workSummary;
    }

    public String toString() {
        return "TimesheetProjectWorkSummary{workSummary=" + this.workSummary + ",project=" + this.project + "}";
    }
}
