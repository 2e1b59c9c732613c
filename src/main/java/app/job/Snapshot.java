/*
 * Plain holder grouping a flag, a JobDetails2, a MemberJobInfo and a TaskItem. It defines no
 * equals or hashCode, so instances compare by identity.
 */
package app.job;

import app.reports2.TaskItem;

public final class Snapshot {
    public final boolean flagged;
    public final JobDetails2 status;
    public final MemberJobInfo details;
    public final TaskItem category;

    public Snapshot(boolean flagged, JobDetails2 status, MemberJobInfo details, TaskItem category) {
        this.flagged = flagged;
        this.status = status;
        this.details = details;
        this.category = category;
    }
}
