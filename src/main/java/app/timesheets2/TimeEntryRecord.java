/*
 * Time entry state that pairs a duration in milliseconds with the entry's details.
 */
package app.timesheets2;

import app.timeentry.TimeEntryDetails;

public final class TimeEntryRecord implements TimeEntryState {
    public final long durationMillis;
    public final TimeEntryDetails project;

    public TimeEntryRecord(long durationMillis, TimeEntryDetails timeEntry) {
        this.durationMillis = durationMillis;
        this.project = timeEntry;
    }
}
