/*
 * Pairs member and site data statuses, and is busy while either of them is syncing.
 */
package app.map.ui

import app.reports2.DataStatus2

internal data class RecentStatus(
    val memberStatus: DataStatus2,
    val sitesStatus: DataStatus2,
) {
    val isBusy = memberStatus.isSyncing || sitesStatus.isSyncing
}
