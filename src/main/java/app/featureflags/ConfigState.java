/*
 * Immutable value of four feature switches. equals compares them field by field, hashCode folds
 * them with 31, and toString lists them by name. The fields are final and both equals and hashCode
 * read the same four fields, so equal instances always have equal hash codes.
 */
package app.featureflags;

public final class ConfigState {

    public final boolean useJsWrapper;
    public final boolean useEndDrivingUpdate;
    public final boolean promoteDashboardWidget;
    public final boolean timesheetApprovalPromoEnabled;

    public ConfigState(boolean useJsWrapper, boolean useEndDrivingUpdate, boolean promoteDashboardWidget, boolean timesheetApprovalPromoEnabled) {
        this.useJsWrapper = useJsWrapper;
        this.useEndDrivingUpdate = useEndDrivingUpdate;
        this.promoteDashboardWidget = promoteDashboardWidget;
        this.timesheetApprovalPromoEnabled = timesheetApprovalPromoEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null. Only a ConfigState passes, so a FeatureFlags with the same
        // four values is never equal to it.
        if (!(obj instanceof ConfigState)) {
            return false;
        }
        ConfigState configState = (ConfigState) obj;
        // Comparisons stop at the first flag that differs, in declaration order.
        if (this.useJsWrapper != configState.useJsWrapper) {
            return false;
        }
        if (this.useEndDrivingUpdate != configState.useEndDrivingUpdate) {
            return false;
        }
        if (this.promoteDashboardWidget != configState.promoteDashboardWidget) {
            return false;
        }
        return this.timesheetApprovalPromoEnabled == configState.timesheetApprovalPromoEnabled;
    }

    @Override
    public final int hashCode() {
        // Gives the same value as FeatureFlags.hashCode for matching flags: 1231 per true and 1237
        // per false, folded with 31.
        // All true gives ((1231*31+1231)*31+1231)*31+1231 = 37895104, which stays within int.
        return (((this.useJsWrapper ? 1231 : 1237) * 31 + (this.useEndDrivingUpdate ? 1231 : 1237)) * 31 + (this.promoteDashboardWidget ? 1231 : 1237)) * 31 + (this.timesheetApprovalPromoEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Example output: ConfigState(useJsWrapper=true, useEndDrivingUpdate=false,
        // promoteDashboardWidget=false, timesheetApprovalPromoEnabled=true).
        return "ConfigState(useJsWrapper=" + this.useJsWrapper + ", useEndDrivingUpdate=" + this.useEndDrivingUpdate + ", promoteDashboardWidget=" + this.promoteDashboardWidget + ", timesheetApprovalPromoEnabled=" + this.timesheetApprovalPromoEnabled + ')';
    }

}
