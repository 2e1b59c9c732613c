/*
 * Holds one dashboard summary snapshot; every value except dataStatus may be null.
 */
package app.dashboard3

import app.reports2.DataStatus2

data class DashboardSummaryData(
    val today: Long?,
    val week: Long?,
    val spent: String?,
    val earned: String?,
    val lastUpdated: Long?,
    val dataStatus: DataStatus2
)
