/*
 * Describes one membership in an Organization. Occupation, industry, role, plan and orgSize are
 * plain fields, alongside an OrganizationStatus and two expiry Dates for a trial and a premium
 * trial. All nine fields are final and set by the single constructor. Getters return them as
 * stored, and toString prints them in declaration order.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class Membership {
    final Organization organization;
    final String occupation;
    final String industry;
    final String role;
    /**
     * A plain int with no range check, so zero or negative values are kept as given.
     */
    final int orgSize;
    final String plan;
    final  OrganizationStatus status;
    /**
     * Neither Date is copied or null-checked. Both are returned as the same objects, and a null
     * one prints as null in toString.
     */
    final Date trialExpiresOn;
    final Date premiumTrialExpiresOn;
    public Membership(Organization organization, String occupation, String industry, String role, int orgSize, String plan, OrganizationStatus status, Date trialExpiresOn, Date premiumTrialExpiresOn) {
        this.organization = organization;
        this.occupation = occupation;
        this.industry = industry;
        this.role = role;
        this.orgSize = orgSize;
        this.plan = plan;
        this.status = status;
        this.trialExpiresOn = trialExpiresOn;
        this.premiumTrialExpiresOn = premiumTrialExpiresOn;
    }
    public String getIndustry() {
        return industry;
    }
    public String getOccupation() {
        return occupation;
    }
    public int getOrgSize() {
        return orgSize;
    }
    public Organization getOrganization() {
        return organization;
    }
    public String getPlan() {
        return plan;
    }
    public Date getPremiumTrialExpiresOn() {
        return premiumTrialExpiresOn;
    }
    public String getRole() {
        return role;
    }
    public OrganizationStatus getStatus() {
        return status;
    }
    public Date getTrialExpiresOn() {
        return trialExpiresOn;
    }
    @Override
    public String toString() {
        // Output looks like
        // Membership{organization=..,occupation=..,...,premiumTrialExpiresOn=..}, using each
        // field's own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("Membership{");
        builder.append("organization=");
        builder.append(organization);
        builder.append(",occupation=");
        builder.append(occupation);
        builder.append(",industry=");
        builder.append(industry);
        builder.append(",role=");
        builder.append(role);
        builder.append(",orgSize=");
        builder.append(orgSize);
        builder.append(",plan=");
        builder.append(plan);
        builder.append(",status=");
        builder.append(status);
        builder.append(",trialExpiresOn=");
        builder.append(trialExpiresOn);
        builder.append(",premiumTrialExpiresOn=");
        builder.append(premiumTrialExpiresOn);
        builder.append("}");
        return builder.toString();
    }
}
