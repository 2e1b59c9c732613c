package app.compose

import app.lambdas.Details
import app.reports2.OrganizationEntry
import kotlin.jvm.functions.Function1

/**
 * Equality still compares only the four fields. hashCode agrees with it because the null slot adds
 * 0, so the result is the four-field hash times 31.
 */
data class OrgSelectorState(
    val progress: Details,
    val organizations: List<*>,
    val selected: OrganizationEntry?,
    val onOrganizationSelect: Function1<*, *>,
) {
    // A trailing onAddOrganization slot is always null and still takes part in hashing and text.
    override fun hashCode(): Int =
        (((progress.hashCode() * 31 + organizations.hashCode()) * 31 + (selected?.hashCode() ?: 0)) * 31 +
            onOrganizationSelect.hashCode()) * 31

    override fun toString(): String =
        "State(progress=" + progress + ", organizations=" + organizations + ", selected=" + selected +
            ", onOrganizationSelect=" + onOrganizationSelect + ", onAddOrganization=null)"
}
