/*
 * Records a time of activity with the MemberProject and MemberTask that were tracked, each final
 * and read through getters.
 */
package com.obleza.norsarix.core;

import java.util.Date;

/**
 * Recent activity: when it happened and the tracked project and task.
 */
// Value object
public class ReportRecentActivity {


    final Date activeAt;
    final MemberProject trackedProject;
    final MemberTask trackedTask;

    public ReportRecentActivity(
            Date activeAt,
            MemberProject trackedProject,
            MemberTask trackedTask)
    {
        // The Date is stored by reference and java.util.Date is mutable, so changing the caller's
        // Date object later also changes activeAt here.
        this.activeAt = activeAt;
        this.trackedProject = trackedProject;
        this.trackedTask = trackedTask;
    }

    public Date getActiveAt() {
        return activeAt;
    }

    public MemberProject getTrackedProject() {
        return trackedProject;
    }

    public MemberTask getTrackedTask() {
        return trackedTask;
    }

    @Override
    public String toString() {
        // activeAt is printed with Date.toString, which renders it in the JVM default time zone.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("ReportRecentActivity");
        __sbuf.append("{activeAt=").append(activeAt).append(",");
        __sbuf.append("trackedProject=").append(trackedProject).append(",");
        __sbuf.append("trackedTask=").append(trackedTask);
        __sbuf.append("}");
        return __sbuf.toString();
    }


}
