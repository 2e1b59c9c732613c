package app.lambdas

/** Fixed pair of values; equal to any [MatchablePair] holding equal values. */
class ImmutablePair(override val first: Any?, override val second: Any?) : MatchablePair {
    /**
     * A null argument matches a stored value that is also null.
     */
    override fun matches(last: Any?, episodes: Any?) = (last == first && episodes == second)

    override fun equals(other: Any?): Boolean =
        other is MatchablePair && first == other.first && second == other.second

    /**
     * Null halves hash as 0. For example, hashes 1 and 2 give 1 * 31 + 2 = 33.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
