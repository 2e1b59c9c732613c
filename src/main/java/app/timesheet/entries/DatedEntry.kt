/*
 * Callback carrying an optional report member together with a date.
 */
package app.timesheet.entries

import app.reports2.ReportMember
import java.util.Date

class DatedEntry(val source: ReportMember?, val date: Date) : WidgetCallback
