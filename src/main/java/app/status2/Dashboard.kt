/*
 * Deep-link context carrying an optional orgId and tab name.
 */
package app.status2

import app.deeplink.ContextHolder

data class Dashboard(
    override val orgId: Long?,
    val tab: String?
) : ContextHolder()
