/*
 * Neither field has a default, so JSON missing either one fails to decode.
 */
package app.jobdetails

import kotlinx.serialization.Serializable

@Serializable
data class JobDetailsInfo(
    val id: Long,
    val title: String
)
