/*
 * Callback carrying an optional report member, a date and an integer index.
 */
package app.timesheet.entries

import app.reports2.ReportMember
import java.util.Date

class IndexedDatedEntry(val source: ReportMember?, val date: Date, val index: Int) : WidgetCallback
