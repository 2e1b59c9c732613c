/*
 * Event holding whether a new organization was created. Two instances are equal exactly when their
 * flags match, and they then share a hash code.
 */
package app.zenvilio;

public final class FinishOrgSelection implements OrgSelectionEvent {
    public final boolean createdNewOrg;

    public FinishOrgSelection(boolean createdNewOrg) {
        this.createdNewOrg = createdNewOrg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishOrgSelection)) {
            return false;
        }
        FinishOrgSelection other = (FinishOrgSelection) obj;
        return this.createdNewOrg == other.createdNewOrg;
    }

    public final int hashCode() {
        if (this.createdNewOrg) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this hash
            // matches the boxed flag's hash.
            return 1231;
        }
        return 1237;
    }

    public final String toString() {
        return "FinishOrgSelection(createdNewOrg=" + this.createdNewOrg + ")";
    }
}
