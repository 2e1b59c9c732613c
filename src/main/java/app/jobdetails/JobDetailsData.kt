/*
 * Every field defaults, so decoding {} yields null, null and true.
 */
package app.jobdetails

import kotlinx.serialization.Serializable

@Serializable
data class JobDetailsData(
    val taskId: Long? = null,
    val jobDetailsInfo: JobDetailsInfo? = null,
    val isModal: Boolean = true
)
