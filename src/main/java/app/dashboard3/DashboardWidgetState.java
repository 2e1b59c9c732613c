/*
 * Immutable value with seven fields covering the dashboard widget's feature availability, pinning,
 * visit and dismissal counters, and an eligibility timestamp. Equals compares all seven fields,
 * hashCode mixes all seven, and toString labels the output State rather than the class name.
 */
package app.dashboard3;

public final class DashboardWidgetState {

    public final boolean isFeatureEnabledForUser;
    public final boolean isFeatureSupported;
    public final boolean isPinned;
    public final boolean seenPinned;
    public final int visitsCount;
    public final long eligibleAfterDismissTimestamp;
    public final int dismissedCount;

    public DashboardWidgetState(boolean isFeatureEnabledForUser,boolean isFeatureSupported,boolean isPinned,boolean seenPinned,int visitsCount,long eligibleAfterDismissTimestamp,int dismissedCount) {
        this.isFeatureEnabledForUser = isFeatureEnabledForUser;
        this.isFeatureSupported = isFeatureSupported;
        this.isPinned = isPinned;
        this.seenPinned = seenPinned;
        this.visitsCount = visitsCount;
        this.eligibleAfterDismissTimestamp = eligibleAfterDismissTimestamp;
        this.dismissedCount = dismissedCount;
    }

    /**
     * The same reference returns true. Null or any other type fails the instanceof test and
     * returns false. Otherwise the seven fields are compared in declaration order, stopping at the
     * first difference.
     */
    @Override public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DashboardWidgetState) {
                DashboardWidgetState other = (DashboardWidgetState)obj;
                if (this.isFeatureEnabledForUser != other.isFeatureEnabledForUser) {
                    return false;
                }

                if (this.isFeatureSupported != other.isFeatureSupported) {
                    return false;
                }

                if (this.isPinned != other.isPinned) {
                    return false;
                }

                if (this.seenPinned != other.seenPinned) {
                    return false;
                }

                if (this.visitsCount != other.visitsCount) {
                    return false;
                }

                if (this.eligibleAfterDismissTimestamp != other.eligibleAfterDismissTimestamp) {
                    return false;
                }

                if (this.dismissedCount != other.dismissedCount) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // Each boolean contributes 1231 for true or 1237 for false, and the running sum is
        // multiplied by 31 before each next field. Int overflow wraps silently, which only changes
        // the hash value. For example, all four flags false with zero visits adds 1237 at each
        // flag step.
        int result = (((((isFeatureEnabledForUser ? 1231 : 1237) * 31 + (isFeatureSupported ? 1231 : 1237)) * 31 + (isPinned ? 1231 : 1237)) * 31 + (seenPinned ? 1231 : 1237)) * 31
                + visitsCount) * 31;
        long timestamp = eligibleAfterDismissTimestamp;
        // The timestamp is folded like Long.hashCode, its high 32 bits XORed into the low 32,
        // before dismissedCount is added last.
        result = (result + (int)(timestamp ^ timestamp >>> 32)) * 31 + dismissedCount;
        return result;
    }

    @Override public String toString() {
        // Starts with "State(", not the class name, which matters when searching logs.
        return "State(isFeatureEnabledForUser=" + isFeatureEnabledForUser + ", isFeatureSupported=" + isFeatureSupported + ", isPinned=" + isPinned + ", seenPinned=" +
                seenPinned + ", visitsCount=" + visitsCount + ", eligibleAfterDismissTimestamp=" + eligibleAfterDismissTimestamp + ", dismissedCount=" + dismissedCount + ")";
    }
}
