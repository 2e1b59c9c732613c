/*
 * Stores distinct longs in insertion order in a growable array; add uses contains to reject
 * duplicates, and remove shifts later entries left so the used slots stay contiguous.
 */
package app.collections

// Array-backed set of longs; only the first [size] slots are in use.
class LongSet() {
    lateinit var values: LongArray
    var size: Int = 0
        private set

    fun add(value: Long) {
        if (contains(value)) {
            return
        }
        if (size >= values.size) {
            // Capacity at least doubles, and an empty array grows to size + 1 slots: with 4 of 4
            // slots used, the array becomes 8 long.
            values = values.copyOf(maxOf(size + 1, values.size * 2))
        }
        values[size] = value
        if (size >= this.size) {
            size = size + 1
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }
}
