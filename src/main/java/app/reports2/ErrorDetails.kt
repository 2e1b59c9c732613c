/*
 * Pairs an error reason with its details text; both strings decide equality and hashing. For
 * example, reason "a" (hash 97) and details "b" (hash 98) hash to 31*97+98 = 3105.
 */
package app.reports2

class ErrorDetails(
    val reason: String,
    val details: String)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDetails) return false

        if (reason != other.reason) return false
        return details == other.details
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorDetails(reason=$reason, details=$details)"
    }
}
