/*
 * Immutable holder of two project lists, myProjects and teamProjects, with equality, hashing and
 * text built from both lists.
 */
package app.projects;

import java.util.ArrayList;

public final class ProjectsData {
    public final ArrayList myProjects;
    public final ArrayList teamProjects;

    public ProjectsData(ArrayList myProjects, ArrayList teamProjects) {
        this.myProjects = myProjects;
        this.teamProjects = teamProjects;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectsData)) {
            return false;
        }
        ProjectsData projectsData = (ProjectsData) obj;
        // Lists are compared by content with ArrayList.equals, so order matters: [a, b] and [b, a]
        // are not equal.
        return this.myProjects.equals(projectsData.myProjects) && this.teamProjects.equals(projectsData.teamProjects);
    }

    @Override
    public final int hashCode() {
        // hash = 31 * myProjects.hashCode() + teamProjects.hashCode(); a null list throws
        // NullPointerException here.
        return this.teamProjects.hashCode() + (this.myProjects.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text begins with "Data(" rather than the class name, for example Data(myProjects=[],
        // teamProjects=[]).
        StringBuilder builder = new StringBuilder("Data(myProjects=");
        builder.append(this.myProjects);
        builder.append(", teamProjects=");
        builder.append(this.teamProjects);
        builder.append(")");
        return builder.toString();
    }
}
