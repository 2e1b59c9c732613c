package app.featureflags;

/**
 * Holds the same four flags as FeatureFlags under other names. equals checks for ConfigState only,
 * so the two types never compare equal.
 */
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
        if (!(obj instanceof ConfigState)) {
            return false;
        }
        ConfigState configState = (ConfigState) obj;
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
        boolean jsWrapper = this.useJsWrapper;
        // Starts at the true value and switches to 1237 only when the approval flag is off.
        int lastHash = 1231;
        boolean endDrivingUpdate = this.useEndDrivingUpdate;
        boolean dashboardWidget = this.promoteDashboardWidget;
        boolean approvalPromo = this.timesheetApprovalPromoEnabled;
        int partialHash = ((jsWrapper ? 1231 : 1237) * 31) + (endDrivingUpdate ? 1231 : 1237);
        int widgetHash = dashboardWidget ? 1231 : 1237;
        if (!approvalPromo) {
            lastHash = 1237;
        }
        // All true gives ((1231*31+1231)*31+1231)*31+1231 = 37895104, which stays within int.
        return ((partialHash * 31) + widgetHash) * 31 + lastHash;
    }

    @Override
    public final String toString() {
        return "ConfigState(useJsWrapper=" + this.useJsWrapper + ", useEndDrivingUpdate=" + this.useEndDrivingUpdate + ", promoteDashboardWidget=" + this.promoteDashboardWidget + ", timesheetApprovalPromoEnabled=" + this.timesheetApprovalPromoEnabled + ')';
    }

}
