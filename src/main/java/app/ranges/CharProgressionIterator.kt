/*
 * Walks characters from start toward end in steps of step, and stops once the value equal to end
 * has been returned.
 */
package app.ranges

import java.util.NoSuchElementException

class CharProgressionIterator(start: Char, private val end: Char, private val step: Int) : Iterator<Char> {

    private var hasNext = true
    private var nextValue = 0

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = nextValue
        // Returning end clears hasNext, so a further call to next reads end again and throws.
        if (value == end.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            nextValue += step
        }
        return value.toChar()
    }

    init {
        // The progression is empty when step's sign disagrees with the order, e.g. start 'c', end
        // 'a', step 1.
        hasNext = if (step > 0) start <= end else start >= end
        nextValue = if (hasNext) start.code else end.code
    }
}
