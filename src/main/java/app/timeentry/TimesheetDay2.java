/*
 * Holds a Date, a ReportWorkSummary2 and a list of time entries, and builds equality, hashing and
 * text from all three fields. equals and hashCode call methods on every field, so none of them may
 * be null.
 */
package app.timeentry;

import app.coroutines2.h1_2;

import java.util.ArrayList;
import java.util.Date;

import app.reports2.ReportWorkSummary2;

public final class TimesheetDay2 {
    public final Date date;
    public final ReportWorkSummary2 summary;
    public final ArrayList timeEntries;

    public TimesheetDay2(Date date, ReportWorkSummary2 reportWorkSummary, ArrayList timeEntries) {
        this.date = date;
        this.summary = reportWorkSummary;
        this.timeEntries = timeEntries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimesheetDay2)) {
            return false;
        }
        TimesheetDay2 timesheetDay = (TimesheetDay2) obj;
        return this.date.equals(timesheetDay.date) && this.summary.equals(timesheetDay.summary) && this.timeEntries.equals(timesheetDay.timeEntries);
    }

    public final int hashCode() {
        // Folds the three hashes as (date * 31 + summary) * 31 + entries; for example, hashes 1, 2
        // and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.timeEntries.hashCode() + ((this.summary.hashCode() + (this.date.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TimesheetDay(date=");
        sb.append(this.date);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", timeEntries=");
        // The text starts with TimesheetDay rather than the class's own name, and the returned
        // string comes from h1_2.s, given the closing parenthesis, the builder and the list.
        return h1_2.s(")", sb, this.timeEntries);
    }
}
