/*
 * Holds a projects list and an insertion-ordered task map, and derives equality, hashing and the
 * string form from both of them.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.List;

public final class ProjectTaskData {
    public final Object projects;
    public final LinkedHashMap tasks;

    public ProjectTaskData(List projects, LinkedHashMap tasks) {
        this.projects = projects;
        this.tasks = tasks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProjectTaskData)) {
                return false;
            }
            ProjectTaskData projectTaskData = (ProjectTaskData) obj;
            // The two objects match only when both fields are equal by their own equals, so a null
            // projects field here throws NullPointerException.
            if (!this.projects.equals(projectTaskData.projects) || !this.tasks.equals(projectTaskData.tasks)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, tasks hashing to 5 and projects hashing to 2 give 5 + 2 * 31 = 67, and
        // overflow wraps as ordinary int arithmetic.
        return this.tasks.hashCode() + (this.projects.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Data(projects=" + this.projects + ", tasks=" + this.tasks + ")";
    }
}
