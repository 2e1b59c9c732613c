/*
 * Value type for one dated entry: a date, a member project, the work summary for it and a list of
 * details, with field-wise equality, hashing and a printable form.
 */
package app.reports2;

import java.util.ArrayList;
import java.util.Date;

public final class ActivitySummary2 {
    public final Date date;
    public final ReportMemberProject project;
    public final ReportWorkSummary2 worked;
    public final ArrayList details;

    public ActivitySummary2(Date date, ReportMemberProject project, ReportWorkSummary2 worked, ArrayList details) {
        this.date = date;
        this.project = project;
        this.worked = worked;
        this.details = details;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Each of the four fields is compared with equals; for the date this compares the
            // millisecond instant.
            return (obj instanceof ActivitySummary2) && this.date.equals(((ActivitySummary2) obj).date) && this.project.equals(((ActivitySummary2) obj).project) && this.worked.equals(((ActivitySummary2) obj).worked) && this.details.equals(((ActivitySummary2) obj).details);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds ((date*31 + project)*31 + worked)*31 + details; int overflow simply wraps.
        return this.details.hashCode() + ((this.worked.hashCode() + ((this.project.hashCode() + (this.date.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is ActivitySummary, without the 2.
        return "ActivitySummary(date=" + this.date + ", project=" + this.project + ", worked=" + this.worked + ", details=" + this.details + ")";
    }
}
