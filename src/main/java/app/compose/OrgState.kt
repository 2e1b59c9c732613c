/*
 * Pairs an optional new organization with an optional old name.
 */
package app.compose

import app.reports2.OrganizationEntry

data class OrgState(val newOrg: OrganizationEntry?, val oldOrgName: String?) {

    override fun toString(): String = "State(newOrg=$newOrg, oldOrgName=$oldOrgName)"
}
