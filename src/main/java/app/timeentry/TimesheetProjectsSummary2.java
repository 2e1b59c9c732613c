/*
 * Pairs a list of projects with a long, maxProjectTracked, and compares, hashes and prints by both
 * values. equals checks the long with == and the list with equals, so a null list makes equals and
 * hashCode throw.
 */
package app.timeentry;

import java.util.ArrayList;

public final class TimesheetProjectsSummary2 {
    public final long maxProjectTracked;
    public final ArrayList projects;

    /**
     * Parameters come as list then long, the reverse of the field order.
     */
    public TimesheetProjectsSummary2(ArrayList projects, long maxProjectTracked) {
        this.maxProjectTracked = maxProjectTracked;
        this.projects = projects;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimesheetProjectsSummary2)) {
            return false;
        }
        TimesheetProjectsSummary2 timesheetProjectsSummary = (TimesheetProjectsSummary2) obj;
        return this.maxProjectTracked == timesheetProjectsSummary.maxProjectTracked && this.projects.equals(timesheetProjectsSummary.projects);
    }

    public final int hashCode() {
        long tracked = this.maxProjectTracked;
        // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does;
        // 0x100000002 gives 2 ^ 1 = 3, so the result is projects.hashCode() + 93.
        return this.projects.hashCode() + (((int) (tracked ^ (tracked >>> 32))) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TimesheetProjectsSummary(maxProjectTracked=");
        sb.append(this.maxProjectTracked);
        sb.append(", projects=");
        sb.append(this.projects);
        sb.append(")");
        return sb.toString();
    }
}
