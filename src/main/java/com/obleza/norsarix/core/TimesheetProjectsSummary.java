/*
 * Bundles per-project summaries with a maxProjectTracked Duration. The constructor stores both as
 * given and computes nothing, so maxProjectTracked is whatever the caller supplies and is not
 * derived from the projects list; the list reference is shared with the caller.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

import java.util.ArrayList;

public class TimesheetProjectsSummary {
    final Duration maxProjectTracked;
    final ArrayList<TimesheetProjectWorkSummary> projects;

    public TimesheetProjectsSummary(Duration maxProjectTracked, ArrayList<TimesheetProjectWorkSummary> projects) {
        this.maxProjectTracked = maxProjectTracked;
        this.projects = projects;
    }

    public Duration getMaxProjectTracked() {
        return this.maxProjectTracked;
    }

    public ArrayList<TimesheetProjectWorkSummary> getProjects() {
        return this.projects;
    }

    public String toString() {
        return new StringBuilder("TimesheetProjectsSummary{maxProjectTracked=").append(this.maxProjectTracked).append(",projects=").append(this.projects).append("}").toString();
    }
}
