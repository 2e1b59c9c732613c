/*
 * Groups a list of per-member, per-project activity items under one date, together with the
 * group's own work summary and its task and note counts. The constructor stores each argument as
 * given, and the getters hand back those same references. That means the items list is shared with
 * whoever built the group. toString joins every field in declaration order for logging.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;

public class ReportTimeActivityGroup
{
    /* package */ final Date date;
    /* package */ final Member member;
    /* package */ final MemberProject project;
    /* package */ final ArrayList<ReportTimeActivityItem> items;
    /* package */ final ReportWorkSummary workSummary;
    /* package */ final int tasksCount;
    /* package */ final int notesCount;

    public ReportTimeActivityGroup(
            Date date,
            Member member,
            MemberProject project,
            ArrayList<ReportTimeActivityItem> items,
            ReportWorkSummary workSummary,
            int tasksCount,
            int notesCount) {
        this.date = date;
        this.member = member;
        this.project = project;
        // The list is kept by reference, not copied, so later changes to the caller's list show up
        // through getItems.
        this.items = items;
        this.workSummary = workSummary;
        this.tasksCount = tasksCount;
        this.notesCount = notesCount;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the stored list itself, so adding or removing entries here changes this group's
     * contents for every holder.
     */
    public ArrayList<ReportTimeActivityItem> getItems() {
        return items;
    }

    public Member getMember() {
        return member;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public MemberProject getProject() {
        return project;
    }

    public int getTasksCount() {
        return tasksCount;
    }

    public ReportWorkSummary getWorkSummary() {
        return workSummary;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportTimeActivityGroup{");
        sb.append("date=");
        sb.append(this.date);
        sb.append(",member=");
        sb.append(this.member);
        sb.append(",project=");
        sb.append(this.project);
        sb.append(",items=");
        sb.append(this.items);
        sb.append(",workSummary=");
        sb.append(this.workSummary);
        sb.append(",tasksCount=");
        sb.append(this.tasksCount);
        sb.append(",notesCount=");
        sb.append(this.notesCount);
        sb.append("}");
        return sb.toString();
    }
}
