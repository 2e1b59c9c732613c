/*
 * Holds an occupation, organization size, industry and role, and compares by all four.
 */
package app.reports2

class OrgMembership(
    val occupation: String?,
    val orgSize: Int,
    val industry: String,
    val role: String)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrgMembership) return false

        if (occupation != other.occupation) return false
        if (industry != other.industry) return false
        if (role != other.role) return false
        return orgSize == other.orgSize
    }

    override fun hashCode(): Int {
        // A null occupation hashes to 0 through Kotlin's nullable hashCode extension.
        var result = occupation.hashCode()
        result = 31 * result + industry.hashCode()
        result = 31 * result + role.hashCode()
        // orgSize goes in unchanged as the last term.
        result = 31 * result + orgSize
        return result
    }

    override fun toString(): String {
        return "OrgMembership(occupation=$occupation, industry=$industry, role=$role, orgSize=$orgSize)"
    }
}
