/*
 * Value pairing a member id with an owner email address.
 */
package app.favorite

data class SolroLinRequest(
    val memberId: Long,
    val ownerEmail: String,
)
