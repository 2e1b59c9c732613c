/*
 * Snapshot that pairs a Member with an activeAt Date, the MemberProject and MemberTask it tracks,
 * and an online flag. Every field is final and set by the one constructor.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class MemberStatus {
    final  Member member;
    final  Date activeAt;
    final MemberProject trackedProject;
    final MemberTask trackedTask;
    final  boolean online;
    public MemberStatus(Member member, Date activeAt, MemberProject trackedProject, MemberTask trackedTask, boolean online) {
        this.member = member;
        // The Date is stored without a copy, and getActiveAt returns that same object, so a caller
        // who mutates it changes this status.
        this.activeAt = activeAt;
        this.trackedProject = trackedProject;
        this.trackedTask = trackedTask;
        this.online = online;
    }
    public Date getActiveAt() {
        return activeAt;
    }
    public Member getMember() {
        return member;
    }
    public boolean getOnline() {
        return online;
    }
    public MemberProject getTrackedProject() {
        return trackedProject;
    }
    public MemberTask getTrackedTask() {
        return trackedTask;
    }
    @Override
    public String toString() {
        // Prints the fields in declaration order, for example
        // MemberStatus{member=..,activeAt=..,trackedProject=null,...,online=true}. A null project
        // or task shows as null.
        StringBuilder builder = new StringBuilder();
        builder.append("MemberStatus{");
        builder.append("member=");
        builder.append(member);
        builder.append(",activeAt=");
        builder.append(activeAt);
        builder.append(",trackedProject=");
        builder.append(trackedProject);
        builder.append(",trackedTask=");
        builder.append(trackedTask);
        builder.append(",online=");
        builder.append(online);
        builder.append("}");
        return builder.toString();
    }
}
