/*
 * Holds an organization filter: a search term and a flag saying whether filtered projects exist.
 * Both are kept in final fields with getters and a toString.
 */
package com.obleza.norsarix.core;

public class DomainDataFilterOrganization {
    /*package*/ final String term;
    /*package*/ final boolean hasFilteredProjects;

    public DomainDataFilterOrganization(
            String term,
            boolean hasFilteredProjects) {
        // The term is stored without trimming or a null check, so a null term prints as "null".
        this.term = term;
        this.hasFilteredProjects = hasFilteredProjects;
    }

    public boolean getHasFilteredProjects() {
        return this.hasFilteredProjects;
    }

    public String getTerm() {
        return this.term;
    }

    @Override
    public String toString() {
        return "DomainDataFilterOrganization{" +
                "term=" + this.term +
                ",hasFilteredProjects=" + this.hasFilteredProjects +
        "}";
    }
}
