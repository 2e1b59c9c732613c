/*
 * Holds one organization membership: id, name, size, plus optional occupation, industry, role.
 */
package app.analytics2

data class Membership(
    val orgId: String,
    val orgName: String,
    val occupation: String?,
    val industry: String?,
    val role: String?,
    val orgSize: Int
)
