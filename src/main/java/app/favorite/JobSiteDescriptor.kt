/*
 * Value holding a job site's ids, name and optional visit time.
 */
package app.favorite

data class JobSiteDescriptor(
    val id: Long,
    val orgId: Long,
    val name: String,
    val visitTime: Long?,
)
