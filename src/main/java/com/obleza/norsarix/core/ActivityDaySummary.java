/*
 * Pairs a ReportWorkSummary named worked with a list of ActivityHourSummary entries; the fields
 * are final references, but the list itself stays mutable.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

public class ActivityDaySummary {
    final ArrayList<ActivityHourSummary> hoursSummary;
    final ReportWorkSummary worked;

    public ActivityDaySummary(ReportWorkSummary worked, ArrayList<ActivityHourSummary> hoursSummary) {
        this.worked = worked;
        this.hoursSummary = hoursSummary;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it also show up in this object
     * and its toString.
     */
    public ArrayList<ActivityHourSummary> getHoursSummary() {
        return this.hoursSummary;
    }

    public ReportWorkSummary getWorked() {
        return this.worked;
    }

    @Override
    public String toString() {
        // The list and the closing brace are appended last.
        StringBuilder builder = new StringBuilder().append("ActivityDaySummary{worked=").append(this.worked).append(",hoursSummary=");
        return builder.append(this.hoursSummary).append("}").toString();
    }
}
