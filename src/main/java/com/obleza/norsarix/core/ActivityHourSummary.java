/*
 * Holds a start and stop Date, a ReportWorkSummary and a list of ActivitySlot entries; nothing
 * checks that stopTime comes after startTime or that any field is non-null.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;

public class ActivityHourSummary {
    final ArrayList<ActivitySlot> slots;
    final Date startTime;
    final Date stopTime;
    final ReportWorkSummary worked;

    public ActivityHourSummary(Date startTime, Date stopTime, ReportWorkSummary worked, ArrayList<ActivitySlot> slots) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.worked = worked;
        this.slots = slots;
    }

    /**
     * Hands back the stored list itself, so edits by callers change this object too.
     */
    public ArrayList<ActivitySlot> getSlots() {
        return this.slots;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getStopTime() {
        return this.stopTime;
    }

    public ReportWorkSummary getWorked() {
        return this.worked;
    }

    @Override
    public String toString() {
        // Both Dates print through Date.toString, so the text depends on the default time zone of
        // the JVM.
        StringBuilder builder = new StringBuilder().append("ActivityHourSummary{startTime=").append(this.startTime).append(",stopTime=").append(this.stopTime).append(",worked=").append(this.worked).append(",slots=");
        return builder.append(this.slots).append("}").toString();
    }
}
