/*
 * Holds report totals for today and the week, plus optional earned and billed amounts.
 */
package app.flow10

import app.reports2.MonetaryValue

data class ReportStats(
    val today: Long?,
    val week: Long?,
    val earned: MonetaryValue?,
    val billed: MonetaryValue?,
) {
    override fun toString() = "Stats(today=$today, week=$week, earned=$earned, billed=$billed)"
}
