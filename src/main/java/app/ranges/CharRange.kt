/*
 * Inclusive character range with value equality: all empty ranges equal each other and hash to -1,
 * while non-empty ranges compare by first and last.
 */
package app.ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last || first == other.first && last == other.last)


    override fun hashCode(): Int =
        if (first > last) -1 else 31 * first.code + last.code

    
    override fun toString(): String = "$first..$last"

    private companion object {
        init {
            // Empty range: first is greater than last
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
