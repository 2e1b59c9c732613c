/*
 * Immutable task record holding the task's id, the id of the project it belongs to, its summary,
 * status and due indicator, with a toString that prints every field.
 */
package com.obleza.norsarix.core;

public class Task {
    /**
     * Values are stored as given; nothing here checks that projectId points to an existing project
     * or that the summary is non-null.
     */
    public Task(long id, long projectId, String summary, TaskStatus status, TaskDue due) {
        this.id = id;
        this.projectId = projectId;
        this.summary = summary;
        this.status = status;
        this.due = due;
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
    public TaskStatus getStatus() {
        return status;
    }
    public TaskDue getDue() {
        return due;
    }

    @Override
    public String toString() {
        return "Task{" +
                "id=" + id + "," +
                "projectId=" + projectId + "," +
                "summary=" + summary + "," +
                "status=" + status + "," +
                "due=" + due +
                "}";
    }

    final long id;
    final long projectId;
    final String summary;
    final TaskStatus status;
    /**
     * Final fields let the package read values directly without any setter.
     */
    final TaskDue due;
}
