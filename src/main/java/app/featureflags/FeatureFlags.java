/*
 * Immutable set of four feature switches compared by value. equals checks the flags in declaration
 * order and stops at the first mismatch. hashCode and toString read the same fields.
 */
package app.featureflags;

public final class FeatureFlags {
    public final boolean useJsWrappers;
    public final boolean useEndDrivingUpdate;
    public final boolean promoteDashboardWidget;
    public final boolean promoteTimesheetsApproval;

    public FeatureFlags(boolean useJsWrappers, boolean useEndDrivingUpdate, boolean promoteDashboardWidget, boolean promoteTimesheetsApproval) {
        this.useJsWrappers = useJsWrappers;
        this.useEndDrivingUpdate = useEndDrivingUpdate;
        this.promoteDashboardWidget = promoteDashboardWidget;
        this.promoteTimesheetsApproval = promoteTimesheetsApproval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, and a ConfigState holding the same flags is not equal
        // here.
        if (!(obj instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags featureFlags = (FeatureFlags) obj;
        if (this.useJsWrappers != featureFlags.useJsWrappers) {
            return false;
        }
        if (this.useEndDrivingUpdate != featureFlags.useEndDrivingUpdate) {
            return false;
        }
        if (this.promoteDashboardWidget != featureFlags.promoteDashboardWidget) {
            return false;
        }
        return this.promoteTimesheetsApproval == featureFlags.promoteTimesheetsApproval;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1231 if true or 1237 if false, combined as ((a*31+b)*31+c)*31+d. Example:
        // all false gives 1237*30784 = 38079808, and all true gives 1231*30784 = 37895104. Both
        // fit in an int.
        return (((this.useJsWrappers ? 1231 : 1237) * 31 + (this.useEndDrivingUpdate ? 1231 : 1237)) * 31 + (this.promoteDashboardWidget ? 1231 : 1237)) * 31 + (this.promoteTimesheetsApproval ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FeatureFlags(useJsWrappers=" + this.useJsWrappers + ", useEndDrivingUpdate=" + this.useEndDrivingUpdate + ", promoteDashboardWidget=" + this.promoteDashboardWidget + ", promoteTimesheetsApproval=" + this.promoteTimesheetsApproval + ")";
    }
}
