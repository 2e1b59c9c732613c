/*
 * Holds project IDs, site IDs and whether tracking is limited to sites.
 */
package app.flow6

import ar.b_2

data class ProjectRule(
    val projects: b_2<Long>,
    val sites: b_2<Long>,
    val isTrackingRestrictedToSite: Boolean
)
