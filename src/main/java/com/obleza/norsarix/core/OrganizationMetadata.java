/*
 * Combines an Organization with a time zone string and a startWeekOn WeekDay, and provides getters
 * and a toString.
 */
package com.obleza.norsarix.core;

public class OrganizationMetadata {
    final Organization organization;
    /**
     * Kept as a String. Nothing here parses or validates it, so any text is stored as given.
     */
    final String timeZone;
    final WeekDay startWeekOn;
    public OrganizationMetadata(Organization organization, String timeZone, WeekDay startWeekOn) {
        this.organization = organization;
        this.timeZone = timeZone;
        this.startWeekOn = startWeekOn;
    }
    public Organization getOrganization() {
        return organization;
    }
    public WeekDay getStartWeekOn() {
        return startWeekOn;
    }
    public String getTimeZone() {
        return timeZone;
    }
    @Override
    public String toString() {
        // Produces OrganizationMetadata{organization=..,timeZone=..,startWeekOn=..}.
        StringBuilder builder = new StringBuilder();
        builder.append("OrganizationMetadata{");
        builder.append("organization=");
        builder.append(organization);
        builder.append(",timeZone=");
        builder.append(timeZone);
        builder.append(",startWeekOn=");
        builder.append(startWeekOn);
        builder.append("}");
        return builder.toString();
    }
}
