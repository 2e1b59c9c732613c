/*
 * Holds a project filter: a search term, a DomainProjectFilterType and a flag saying whether
 * filtered tasks exist. All three are kept in final fields with getters and a toString.
 */
package com.obleza.norsarix.core;

public class DomainDataFilterProject {
    /*package*/ final String term;
    /*package*/ final DomainProjectFilterType projectType;
    /*package*/ final boolean hasFilteredTasks;

    /**
     * No argument is checked, so a null term or project type is kept as is.
     */
    public DomainDataFilterProject(
            String term,
            DomainProjectFilterType projectType,
            boolean hasFilteredTasks) {
        this.term = term;
        this.projectType = projectType;
        this.hasFilteredTasks = hasFilteredTasks;
    }

    public boolean getHasFilteredTasks() {
        return this.hasFilteredTasks;
    }

    public DomainProjectFilterType getProjectType() {
        return this.projectType;
    }

    public String getTerm() {
        return this.term;
    }

    @Override
    public String toString() {
        // The project type prints through its own toString, which for an enum is its constant
        // name.
        return "DomainDataFilterProject{" +
                "term=" + this.term +
                ",projectType=" + this.projectType +
                ",hasFilteredTasks=" + this.hasFilteredTasks +
        "}";
    }
}
