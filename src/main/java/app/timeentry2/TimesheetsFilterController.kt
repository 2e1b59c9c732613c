/*
 * Stages member and date range filter edits for a TimesheetsModel and pushes them in one batch.
 * The update methods change the local values and set pending only when the new value differs from
 * what the model holds. applyChanges then writes the member, range and organization to the model,
 * reverts a rejected range, and reloads.
 */
package app.timeentry2

import androidx.core.view.l_2
import app.report2.WeekReportLoader
import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.sync3.toDateRangeModel
import app.sync3.toMemberModel
import com.obleza.norsarix.core.DateRange
import com.obleza.norsarix.core.TimesheetsModel

class TimesheetsFilterController (
    val presenter: WeekReportLoader
) {
    /**
     * The cast runs on every access, so a presenter whose source is not a TimesheetsModel throws
     * ClassCastException.
     */
    private val source: TimesheetsModel
        get() = presenter.source as TimesheetsModel

    var organization: OrganizationEntry? = null

    var member: ReportMember? = source.filterMember().toMemberModel()

    var range: DateRange2? = source.dateFilter.effectiveDateRange.toDateRangeModel()

    /**
     * Once true, this stays true until applyChanges, even if a later update restores the model's
     * value.
     */
    private var pending = false

    fun updateRange(newRange: DateRange2?) {
        if (range != newRange) {
            l_2.S("TimesheetsModel", "range [${range?.startDay};${range?.endDay}] -> [${newRange?.startDay};${newRange?.endDay}]")
            range = newRange

            val effectiveRange = source.dateFilter.effectiveDateRange

            // Example: the effective range is [1;7] and the new range is [8;14], so pending
            // becomes true; switching back to [1;7] afterwards changes range but leaves pending
            // set.
            if (newRange != effectiveRange.toDateRangeModel()) {
                pending = true
            }
        }
    }

    fun updateMember(newMember: ReportMember?) {
        if (member != newMember) {
            l_2.S("TimesheetsModel", "member $member -> $newMember")
            member = newMember

            // A null new member compares a null id with the model's id, so it sets pending unless
            // that id is also null.
            if (newMember?.id == source.filterMember().id) {
                // don't reset
            } else {
                pending = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyChanges(p: TimesheetsFilterController) = with(p) {
            with(p.presenter) {
                with(p.source) {
                    if (pending) {
                        member?.run {
                            setFilterMember(getMember())
                        }
                        range?.run {
                            val endDay = endDay
                            val startDay = startDay

                            // A rejected range is logged, and the local range reverts to the
                            // effective range.
                            if (!dateFilter.setRange(DateRange(startDay, endDay))) {
                                val effectiveRange = dateFilter.effectiveDateRange
                                l_2.S("TimesheetsModel", "rejected range[ $startDay, $endDay], reverting to $effectiveRange")
                                p.range = effectiveRange.toDateRangeModel()
                            }
                        }
                        // Runs on every pending apply, so a null organization clears the model's
                        // organization filter.
                        setFilterOrganization(organization?.getOrganization())
                        pending = false

                        // reload runs only when a member is set; pending is cleared either way.
                        if (member != null) {
                            reload()
                        }
                    } else {
                        // nothing to apply
                    }
                }
            }
        }
    }
}
