package app.ranges

import java.util.NoSuchElementException

class CharProgressionIterator(start: Char, private val end: Char, private val step: Int) : Iterator<Char> {

    private var finished = true
    private var nextValue = 0

    /**
     * finished is true while elements remain, despite its name.
     */
    override fun hasNext(): Boolean = finished

    override fun next(): Char {
        val value = nextValue
        if (value == end.code) {
            if (!finished) throw NoSuchElementException()
            finished = false
        }
        else {
            nextValue += step
        }
        return value.toChar()
    }

    init {
        // Empty when start lies past end in the step direction.
        finished = if (step > 0) start <= end else start >= end
        // For an empty range, nextValue starts at end.
        nextValue = if (finished) start.code else end.code
    }
}
