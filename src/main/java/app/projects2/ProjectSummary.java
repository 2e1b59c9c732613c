/*
 * A value pairing a list of project rows with a shared maximum time. Equality and hashing cover
 * both fields.
 */
package app.projects2;

import java.util.ArrayList;

public final class ProjectSummary {
    public final ArrayList list;
    public final long maxTime;

    public ProjectSummary(ArrayList list, long maxTime) {
        this.maxTime = maxTime;
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProjectSummary) {
                ProjectSummary that = (ProjectSummary) obj;
                // maxTime is compared first; the lists are then compared element by element
                // through ArrayList.equals.
                if (maxTime != that.maxTime) {
                    return false;
                }
                else if (!list.equals(that.list)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The long is folded the same way Long.hashCode does it. For example, maxTime 5 with an
        // empty list gives 5*31 + 1 = 156.
        return ((int)(maxTime ^ (maxTime >>> 32))) * 31 + list.hashCode();
    }

    @Override
    public final String toString() {
        return "ProjectSummary(maxTime=" + maxTime + ", list=" + list + ")";
    }
}
