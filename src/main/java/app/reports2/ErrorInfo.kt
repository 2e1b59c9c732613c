/*
 * Describes an error with a required title, an optional message, detail list and extra info, and a
 * fatal flag; all five fields decide equality.
 */
package app.reports2

class ErrorInfo(
    val title: String,
    val message: String?,
    val details: ArrayList<ErrorDetails>?,
    val moreInfo: String?,
    val fatal: Boolean
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo) return false

        if (title != other.title) return false
        if (message != other.message) return false
        // Lists compare element by element in order, so the same details in another order are
        // unequal; two null lists are equal.
        if (details != other.details) return false
        if (moreInfo != other.moreInfo) return false
        return fatal == other.fatal
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (moreInfo?.hashCode() ?: 0)
        // Each null adds 0, and true and false add different constants, so flipping fatal changes
        // the hash.
        result = 31 * result + (if (fatal) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        return "CoreError(title=$title, message=$message, details=$details, moreInfo=$moreInfo, fatal=$fatal)"
    }
}
