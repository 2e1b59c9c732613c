/*
 * Holds a Date, a MemberProject, a ReportWorkSummary and a list of ActivityDetail entries, with
 * final references and no checks on any of them.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;

public class ActivitySummary {
    final ArrayList<ActivityDetail> details;
    final Date date;
    final MemberProject project;
    final ReportWorkSummary worked;

    /**
     * Arguments go in the order date, project, worked, details; the fields are declared in a
     * different order, so match this signature, not the fields.
     */
    public ActivitySummary(Date date, MemberProject project, ReportWorkSummary worked, ArrayList<ActivityDetail> details) {
        this.date = date;
        this.project = project;
        this.worked = worked;
        this.details = details;
    }

    public Date getDate() {
        return this.date;
    }

    /**
     * Returns the live list, not a copy; edits made by a caller are seen by every holder of this
     * summary.
     */
    public ArrayList<ActivityDetail> getDetails() {
        return this.details;
    }

    public MemberProject getProject() {
        return this.project;
    }

    public ReportWorkSummary getWorked() {
        return this.worked;
    }

    @Override
    public String toString() {
        // The details and the closing brace are appended last.
        StringBuilder builder = new StringBuilder().append("ActivitySummary{date=").append(this.date).append(",project=").append(this.project).append(",worked=").append(this.worked).append(",details=");
        return builder.append(this.details).append("}").toString();
    }
}
