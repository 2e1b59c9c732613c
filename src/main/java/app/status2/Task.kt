/*
 * Deep-link context carrying only an optional task id.
 */
package app.status2

import app.deeplink.ContextHolder

data class Task(
    val id: Long?
) : ContextHolder()
