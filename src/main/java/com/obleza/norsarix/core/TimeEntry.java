/*
 * Holds one time entry in final fields: id, project, task, start and stop Dates, a work summary,
 * and whether the entry is modifiable and deletable, with a list of PreventedReason for each. The
 * constructor stores every argument as given, and the getters return those same references, so
 * whoever holds them can still change the Dates and ArrayLists.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;

public class TimeEntry {
    /**
     * Fields are declared alphabetically, while the constructor and toString use the order id,
     * project, task, startTime, stopTime, workSummary, modifiable, deletable, modifiableReasons,
     * deletableReasons.
     */
    final boolean deletable;
    final ArrayList<PreventedReason> deletableReasons;
    final String id;
    final boolean modifiable;
    final ArrayList<PreventedReason> modifiableReasons;
    final MemberProject project;
    final Date startTime;
    final Date stopTime;
    final MemberTask task;
    final ReportWorkSummary workSummary;

    /**
     * Does no null or order checks: stopTime may be null or earlier than startTime, and both
     * reasons lists are kept as the objects passed in.
     */
    public TimeEntry(String id, MemberProject project, MemberTask task, Date startTime, Date stopTime, ReportWorkSummary workSummary, boolean modifiable, boolean deletable, ArrayList<PreventedReason> modifiableReasons, ArrayList<PreventedReason> deletableReasons) {
        this.id = id;
        this.project = project;
        this.task = task;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.workSummary = workSummary;
        this.modifiable = modifiable;
        this.deletable = deletable;
        this.modifiableReasons = modifiableReasons;
        this.deletableReasons = deletableReasons;
    }

    public boolean getDeletable() {
        return this.deletable;
    }

    public ArrayList<PreventedReason> getDeletableReasons() {
        return this.deletableReasons;
    }

    public String getId() {
        return this.id;
    }

    public boolean getModifiable() {
        return this.modifiable;
    }

    public ArrayList<PreventedReason> getModifiableReasons() {
        return this.modifiableReasons;
    }

    public MemberProject getProject() {
        return this.project;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getStopTime() {
        return this.stopTime;
    }

    public MemberTask getTask() {
        return this.task;
    }

    public ReportWorkSummary getWorkSummary() {
        return this.workSummary;
    }

    /**
     * StringBuilder.append(Object) prints null fields as "null"; because equals and hashCode are
     * not overridden, two entries with the same id still compare unequal.
     */
    public String toString() {
        return new StringBuilder("TimeEntry{id=").append(this.id).append(",project=").append(this.project).append(",task=").append(this.task).append(",startTime=").append(this.startTime).append(",stopTime=").append(this.stopTime).append(",workSummary=").append(this.workSummary).append(",modifiable=").append(this.modifiable).append(",deletable=").append(this.deletable).append(",modifiableReasons=").append(this.modifiableReasons).append(",deletableReasons=").append(this.deletableReasons).append("}").toString();
    }
}
