/*
 * Ties a list of project ids to a list of site ids for one organization, plus the
 * isProjectTrackingRestrictedToSite flag. Both lists are kept by reference rather than copied, so
 * the rule reflects any later change made to them by the caller or through the getters.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

/**
 * Location rule of an organization linking projects to sites.
 */
// Value object
public class ProjectLocationRule {


    final long organizationId;
    final ArrayList<Long> projectIds;
    final ArrayList<Long> siteIds;
    final boolean isProjectTrackingRestrictedToSite;

    public ProjectLocationRule(
            long organizationId,
            ArrayList<Long> projectIds,
            ArrayList<Long> siteIds,
            boolean isProjectTrackingRestrictedToSite)
    {
        this.organizationId = organizationId;
        this.projectIds = projectIds;
        this.siteIds = siteIds;
        this.isProjectTrackingRestrictedToSite = isProjectTrackingRestrictedToSite;
    }

    /**
     * The getter keeps the is-prefixed field name, so it reads
     * getIsProjectTrackingRestrictedToSite rather than the usual
     * isProjectTrackingRestrictedToSite.
     */
    public boolean getIsProjectTrackingRestrictedToSite() {
        return isProjectTrackingRestrictedToSite;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public ArrayList<Long> getProjectIds() {
        return projectIds;
    }

    public ArrayList<Long> getSiteIds() {
        return siteIds;
    }

    @Override
    public String toString() {
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("ProjectLocationRule");
        __sbuf.append("{organizationId=").append(organizationId).append(",");
        __sbuf.append("projectIds=").append(projectIds).append(",");
        __sbuf.append("siteIds=").append(siteIds).append(",");
        // The flag prints as true or false, for example
        // ...,isProjectTrackingRestrictedToSite=true}.
        __sbuf.append("isProjectTrackingRestrictedToSite=");
        __sbuf.append(isProjectTrackingRestrictedToSite).append("}");
        return __sbuf.toString();
    }


}
