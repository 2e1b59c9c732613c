/*
 * Deep-link context carrying optional orgId, memberId and date.
 */
package app.status2

import app.deeplink.ContextHolder
import java.util.Date

data class Schedule(
    override val orgId: Long?,
    val memberId: Long?,
    val date: Date?,
) : ContextHolder()
