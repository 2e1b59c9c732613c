/*
 * Equality key made of a Float and a form field value, compared by both fields.
 */
package app.lambdas

class PairKey(@JvmField val value: Float, @JvmField var state: FormFieldValue) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is PairKey && other.value.equals(value) && other.state == state) {
            return true
        }
        return false
    }

    /**
     * Both fields feed equals, so equal keys get equal hashes. Float.equals makes NaN equal to
     * NaN.
     */
    override fun hashCode(): Int {
        val valueHash = value.hashCode() * 961
        return state.hashCode() + valueHash
    }
}
