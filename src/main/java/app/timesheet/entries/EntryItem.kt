/*
 * Callback pairing an optional report member with one time entry's details.
 */
package app.timesheet.entries

import app.reports2.ReportMember
import app.timeentry.TimeEntryDetails

class EntryItem(val source: ReportMember?, val entry: TimeEntryDetails) : WidgetCallback
