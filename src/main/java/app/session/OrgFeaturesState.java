/*
 * Immutable value holding four organization feature flags, with equality, hashing and text all
 * built from the four fields. NONE has every flag false.
 */
package app.session;

public final class OrgFeaturesState {
    public static final OrgFeaturesState NONE = new OrgFeaturesState(false, false, false, false);
    public final boolean hasLocationTracking;
    public final boolean hasProjects;
    public final boolean hasWorkBreaks;
    public final boolean hasWorkOrders;

    public OrgFeaturesState(boolean hasLocationTracking, boolean hasProjects, boolean hasWorkBreaks, boolean hasWorkOrders) {
        this.hasLocationTracking = hasLocationTracking;
        this.hasProjects = hasProjects;
        this.hasWorkBreaks = hasWorkBreaks;
        this.hasWorkOrders = hasWorkOrders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof OrgFeaturesState)) {
            return false;
        }
        OrgFeaturesState organizationFeatures = (OrgFeaturesState) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.hasLocationTracking != organizationFeatures.hasLocationTracking) {
            return false;
        }
        if (this.hasProjects != organizationFeatures.hasProjects) {
            return false;
        }
        if (this.hasWorkBreaks != organizationFeatures.hasWorkBreaks) {
            return false;
        }
        return this.hasWorkOrders == organizationFeatures.hasWorkOrders;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1231 when true and 1237 when false, folded with 31 in field order. For
        // NONE this gives ((1237·31+1237)·31+1237)·31+1237 = 38079808, well inside int range.
        // Equal objects share all four flags, so they hash alike.
        return ((((((this.hasLocationTracking ? 1231 : 1237) * 31) + (this.hasProjects ? 1231 : 1237)) * 31) + (this.hasWorkBreaks ? 1231 : 1237)) * 31) + (this.hasWorkOrders ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OrgFeaturesState(hasLocationTracking=" + this.hasLocationTracking + ", hasProjects=" + this.hasProjects + ", hasWorkBreaks=" + this.hasWorkBreaks + ", hasWorkOrders=" + this.hasWorkOrders + ")";
    }
}
