/*
 * Pairs an Organization with a list of its MemberProject values, and provides getters and a
 * toString.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

public class OrganizationProjects {
    final Organization organization;
    final  ArrayList<MemberProject> projects;
    public OrganizationProjects(Organization organization, ArrayList<MemberProject> projects) {
        this.organization = organization;
        this.projects = projects;
    }
    public Organization getOrganization() {
        return organization;
    }
    /**
     * Returns the list given to the constructor, not a copy, so callers who change it change this
     * object.
     */
    public ArrayList<MemberProject> getProjects() {
        return projects;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrganizationProjects{");
        builder.append("organization=");
        builder.append(organization);
        builder.append(",projects=");
        builder.append(projects);
        builder.append("}");
        return builder.toString();
    }
}
