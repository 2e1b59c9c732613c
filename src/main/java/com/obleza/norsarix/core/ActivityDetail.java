/*
 * Holds a MemberTask, its ReportWorkSummary and a list of ActivityNote entries, all as final
 * references set once by the constructor.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

public class ActivityDetail {
    final ArrayList<ActivityNote> notes;
    final MemberTask task;
    final ReportWorkSummary worked;

    public ActivityDetail(MemberTask task, ReportWorkSummary worked, ArrayList<ActivityNote> notes) {
        this.task = task;
        this.worked = worked;
        this.notes = notes;
    }

    /**
     * Returns the list itself, not a copy; callers share it with this object, and toString prints
     * it in its current state.
     */
    public ArrayList<ActivityNote> getNotes() {
        return this.notes;
    }

    public MemberTask getTask() {
        return this.task;
    }

    public ReportWorkSummary getWorked() {
        return this.worked;
    }

    @Override
    public String toString() {
        // The notes and the closing brace are appended last.
        StringBuilder builder = new StringBuilder().append("ActivityDetail{task=").append(this.task).append(",worked=").append(this.worked).append(",notes=");
        return builder.append(this.notes).append("}").toString();
    }
}
