/*
 * Holds optional member and date-range filter parameters.
 */
package calendar2

import app.reports2.DateRange2
import app.reports2.ReportMember
import java.util.Date

private data class Params(val member: ReportMember?, val range: DateRange2?) {
    /**
     * A single date becomes a one-day range from that date to itself, and a null date gives a null
     * range.
     */
    constructor(member: ReportMember?, date: Date?) : this(member, date?.let { DateRange2(it, it) })
}
