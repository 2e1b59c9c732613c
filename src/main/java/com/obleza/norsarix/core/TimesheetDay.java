/*
 * Groups one day's Date with its ReportWorkSummary and the list of TimeEntry objects for that day.
 * The constructor order is date, workSummary, timeEntries, matching toString; the list is the same
 * object passed in, and no check ties the summary to the entries.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;

public class TimesheetDay {
    final Date date;
    final ArrayList<TimeEntry> timeEntries;
    final ReportWorkSummary workSummary;

    public TimesheetDay(Date date, ReportWorkSummary workSummary, ArrayList<TimeEntry> timeEntries) {
        this.date = date;
        this.workSummary = workSummary;
        this.timeEntries = timeEntries;
    }

    public Date getDate() {
        return this.date;
    }

    public ArrayList<TimeEntry> getTimeEntries() {
        return this.timeEntries;
    }

    public ReportWorkSummary getWorkSummary() {
        return this.workSummary;
    }

    public String toString() {
        return new StringBuilder("TimesheetDay{date=").append(this.date).append(",workSummary=").append(this.workSummary).append(",timeEntries=").append(this.timeEntries).append("}").toString();
    }
}
