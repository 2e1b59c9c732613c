/*
 * Holds one row of a time-activity report: a member, a project, that pair's work summary, and task
 * and note counts. Every field is final and set once by the constructor. The getters return the
 * stored values directly, and toString prints all five in declaration order.
 */
package com.obleza.norsarix.core;

public class ReportTimeActivityItem
{
    /* package */ final Member member;
    /* package */ final MemberProject project;
    /* package */ final ReportWorkSummary workSummary;
    /* package */ final int tasksCount;
    /* package */ final int notesCount;

    /**
     * No argument is checked: a null member, project or summary is stored and later printed as
     * "null" by toString, and the counts accept any int, including negatives.
     */
    public ReportTimeActivityItem(
            Member member,
            MemberProject project,
            ReportWorkSummary workSummary,
            int tasksCount,
            int notesCount) {
        this.member = member;
        this.project = project;
        this.workSummary = workSummary;
        this.tasksCount = tasksCount;
        this.notesCount = notesCount;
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
        sb.append("ReportTimeActivityItem{");
        sb.append("member=");
        sb.append(this.member);
        sb.append(",project=");
        sb.append(this.project);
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
