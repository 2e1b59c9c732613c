/*
 * Immutable pairing of sync status with the site list; prints as Data(...).
 */
package app.schedule

import app.reports2.DataStatus2

data class SitesState(
    val status: DataStatus2,
    val sites: List<SiteData>,
) {
    override fun toString() = "Data(status=$status, sites=$sites)"
}
