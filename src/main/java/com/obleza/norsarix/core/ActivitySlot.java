/*
 * Describes one slot of activity: project and task text, a start and stop Date, a
 * ReportWorkSummary, an ActivitySource, a label and a list of ActivityScreenshot entries, all
 * final and set once in the constructor.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;

public class ActivitySlot {
    final String label;
    final ArrayList<ActivityScreenshot> screenshots;
    final Date startTime;
    final Date stopTime;
    final ActivitySource source;
    /**
     * A single String rather than a list, so any grouping of several tasks into one value happens
     * before the constructor runs.
     */
    final String tasks;
    final String projects;
    final ReportWorkSummary worked;

    /**
     * Eight positional arguments, three of them Strings and two Dates: swapping projects, tasks
     * and label, or the two times, still compiles, so callers must keep this exact order; nothing
     * checks the time order or nulls.
     */
    public ActivitySlot(String projects, String tasks, Date startTime, Date stopTime, ReportWorkSummary worked, ActivitySource source, String label, ArrayList<ActivityScreenshot> screenshots) {
        this.projects = projects;
        this.tasks = tasks;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.worked = worked;
        this.source = source;
        this.label = label;
        this.screenshots = screenshots;
    }

    public String getLabel() {
        return this.label;
    }

    public String getProjects() {
        return this.projects;
    }

    /**
     * Returns the stored list, not a copy, so screenshots added or removed by callers also change
     * this slot.
     */
    public ArrayList<ActivityScreenshot> getScreenshots() {
        return this.screenshots;
    }

    public ActivitySource getSource() {
        return this.source;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getStopTime() {
        return this.stopTime;
    }

    public String getTasks() {
        return this.tasks;
    }

    public ReportWorkSummary getWorked() {
        return this.worked;
    }

    @Override
    public String toString() {
        // The screenshots and the closing brace are appended last.
        StringBuilder builder = new StringBuilder().append("ActivitySlot{projects=").append(this.projects).append(",tasks=").append(this.tasks).append(",startTime=").append(this.startTime).append(",stopTime=").append(this.stopTime).append(",worked=").append(this.worked).append(",source=").append(this.source).append(",label=").append(this.label).append(",screenshots=");
        return builder.append(this.screenshots).append("}").toString();
    }
}
