/*
 * Holds a task's id, the projectId it is filed under, and a summary string, with getters and a
 * field-by-field toString.
 */
package com.obleza.norsarix.core;

public class MemberTask {
    final long id;
    final long projectId;
    final String summary;
    public MemberTask(long id, long projectId, String summary) {
        this.id = id;
        this.projectId = projectId;
        this.summary = summary;
    }
    public long getId() {
        return id;
    }
    public long getProjectId() {
        return projectId;
    }
    public String getSummary() {
        return summary;
    }
    @Override
    public String toString() {
        // Yields MemberTask{id=..,projectId=..,summary=..}. A null summary is printed as null, not
        // skipped.
        StringBuilder builder = new StringBuilder();
        builder.append("MemberTask{");
        builder.append("id=");
        builder.append(id);
        builder.append(",projectId=");
        builder.append(projectId);
        builder.append(",summary=");
        builder.append(summary);
        builder.append("}");
        return builder.toString();
    }
}
