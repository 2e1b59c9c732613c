/*
 * Holds one organization id with a list of site ids and a list of Shift values, read through
 * getters. The lists are kept by reference, not copied, so edits made to them elsewhere show
 * through here.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

/**
 * Passive location rule of an organization: the allowed sites and the shifts.
 */
// Value object
public class PassiveLocationRule {


    final long organizationId;
    final ArrayList<Long> siteIds;
    final ArrayList<Shift> shifts;

    public PassiveLocationRule(
            long organizationId,
            ArrayList<Long> siteIds,
            ArrayList<Shift> shifts)
    {
        this.organizationId = organizationId;
        this.siteIds = siteIds;
        this.shifts = shifts;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public ArrayList<Shift> getShifts() {
        return shifts;
    }

    public ArrayList<Long> getSiteIds() {
        return siteIds;
    }

    @Override
    public String toString() {
        // For id 7, sites [3, 4] and empty shifts the result is
        // PassiveLocationRule{organizationId=7,siteIds=[3, 4],shifts=[]}.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("PassiveLocationRule");
        __sbuf.append("{organizationId=").append(organizationId).append(",");
        __sbuf.append("siteIds=").append(siteIds).append(",");
        __sbuf.append("shifts=");
        __sbuf.append(shifts).append("}");
        return __sbuf.toString();
    }


}
