/*
 * Describes one switch emitted by switchOrganization. oldOrganization is null unless the previous
 * entry was kept, and newOrganization may be null.
 */
package app.session

import app.reports2.OrganizationEntry

/**
 * Represents an organization change within the app session.
 */
data class OrgChangeEvent(
    val oldOrganization: OrganizationEntry?,
    val newOrganization: OrganizationEntry?,
    val userInitiated: Boolean
) {
    override fun toString(): String =
        "OrgChangeEvent(old=" + oldOrganization + ", new=" + newOrganization +
            ", userInitiated=" + userInitiated + ")"
}
