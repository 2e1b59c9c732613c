/*
 * Wraps a Project with two final booleans, trackable and locations;
 * ProjectsService.metadataForProject returns values of this type.
 */
package com.obleza.norsarix.core;

/**
 * Project metadata contains fields that are necessary for application-specific project logic.
 */
// Value object
public class ProjectMetadata {


    final Project project;
    final boolean trackable;
    final boolean locations;

    public ProjectMetadata(
            Project project,
            boolean trackable,
            boolean locations)
    {
        this.project = project;
        this.trackable = trackable;
        this.locations = locations;
    }

    /**
     * The boolean getters use the get prefix, so callers write getLocations() and getTrackable()
     * rather than is-style names.
     */
    public boolean getLocations() {
        return locations;
    }

    public Project getProject() {
        return project;
    }

    public boolean getTrackable() {
        return trackable;
    }

    @Override
    public String toString() {
        // Nests the Project's own toString, giving
        // ProjectMetadata{project=Project{...},trackable=false,locations=true}.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("ProjectMetadata");
        __sbuf.append("{project=").append(project).append(",");
        __sbuf.append("trackable=").append(trackable).append(",");
        __sbuf.append("locations=");
        __sbuf.append(locations).append("}");
        return __sbuf.toString();
    }


}
