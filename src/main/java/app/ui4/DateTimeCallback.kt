/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 turns picked epoch
 * milliseconds into a Date. Any other kind fills a report list scope with a tab header and its
 * card sections. The first, second and argument values are cast differently for each kind, so they
 * must match the types that branch expects or the cast throws.
 */
package app.ui4

import app.calendar.GroupingType
import app.calendar.MemberScope
import app.calendar.ReportScreenState
import app.calendar.TabContent
import app.calendar.TabHeaderContent
import app.calendar.TnaReportViews
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

internal class DateTimeCallback(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
    private val flag: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val time = first as LocalTime
                val cb = second as Function1<Date, Unit>
                val millis = p1 as Long
                val instant = Instant.ofEpochMilli(millis)
                // The milliseconds are read as a UTC calendar date, so 0 gives 1970-01-01 whatever
                // the device zone is.
                val localDate = instant.atZone(ZoneOffset.UTC).toLocalDate()

                // With flag set, the stored time is placed on that date in the system zone, e.g.
                // 09:30 on 1970-01-01 local time; otherwise the result is UTC midnight, so 0 stays
                // Date(0).
                if (flag) {
                    val localDateTime = time.atDate(localDate)
                    val zonedDateTime = localDateTime.atZone(ZoneId.systemDefault())
                    val epochMillis = zonedDateTime.toInstant().toEpochMilli()
                    val selectedDate = Date(epochMillis)

                    cb.invoke(selectedDate)
                } else {
                    val localDateTime = localDate.atStartOfDay(ZoneOffset.UTC)
                    val instant2 = localDateTime.toInstant()
                    val selectedDate = Date(instant2.toEpochMilli())

                    cb.invoke(selectedDate)
                }
            }
            else -> {
                val state = first as ReportScreenState
                val tabState = second as TabContent
                val scope = p1 as k0.k_2

                hq.a_2.J(scope, v1.c_2(-912277704, TabHeaderContent(tabState, state, flag), true), 3)
                if (flag) {
                    var enabled = false
                    if (state.memberFilter.memberScope() == MemberScope.ME) {
                        // Under MemberScope.ME, sections are enabled unless the selected tab's
                        // grouping is PROJECT; a missing grouping also counts as enabled.
                        val grouping = state.groupings[state.selectedTab()]
                        if (grouping?.type != GroupingType.PROJECT) {
                            enabled = true
                        }
                    } else {
                        enabled = true
                    }
                    TnaReportViews.addSections(scope, tabState.cards, enabled, true)
                } else {
                    TnaReportViews.addSections(scope, tabState.cards, true, false)
                }
            }
        }

    }
}
