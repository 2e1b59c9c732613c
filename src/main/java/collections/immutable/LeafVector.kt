/*
 * Keeps a persistent list of up to 32 elements in one array, and every change builds a new
 * LeafVector from a copy of that array. Once a change would pass 32 elements, it hands off to
 * PersistentVector, with a full 32-element root array and a fresh 32-slot tail. Bulk appends that
 * overflow go through the builder. The shared EMPTY instance stands for zero elements.
 */
package collections.immutable

import qm.TextUtils2

/**
 * Immutable list of at most 32 elements held in a single array.
 * Growing past 32 elements turns it into a [PersistentVector].
 */
internal class LeafVector internal constructor(
    internal val array: Array<Any?>
) : PersistentList() {


    override val size: Int
        get() = array.size

    override fun insertAt(index: Int, element: Any?): PersistentList {
        val array = this.array
        // index may equal size, which means inserting at the end, and that case is delegated to
        // append.
        TextUtils2.checkPositionIndex(index, array.size)

        when {
            index == array.size -> return append(element)

            // With room left, builds a size+1 array by copying the prefix before index and
            // shifting the suffix one slot right; e.g. inserting x at 1 into [a,b] gives [a,x,b].
            array.size < 32 -> {
                val result = arrayOfNulls<Any>(array.size + 1)
                array.copyInto(result, endIndex = index)
                array.copyInto(result, index + 1, index, array.size)
                result[index] = element
                return LeafVector(result)
            }

            else -> {
                // copy current array with one element loss
                val result = array.copyOf()
                // When full at 32, shifts slots index..30 one slot right inside the copy, so the
                // last element falls out of result and is read back from the untouched original at
                // 31.
                array.copyInto(result, index + 1, index, array.size - 1)
                result[index] = element
                // the dropped last element starts a new tail
                val newRoot = array[31]
                val newTail = arrayOfNulls<Any>(32)
                newTail[0] = newRoot
                return PersistentVector(result, array.size + 1, 0, newTail)
            }
        }
    }

    override fun append(element: Any?): PersistentList {
        val array = this.array
        // Below 32 the array grows by one; at exactly 32 the unchanged array becomes the root of a
        // PersistentVector of 33 elements, and element opens its tail.
        if (array.size < 32) {
            val result = array.copyOf(array.size + 1)
            result[array.size] = element
            return LeafVector(result)
        }

        val newTail = arrayOfNulls<Any>(32)
        newTail[0] = element
        return PersistentVector(array, array.size + 1, 0, newTail)
    }

    override fun appendAll(elements: Collection<Any?>): PersistentList {
        val array = this.array
        when {
            (array.size + elements.size <= 32) -> {
                // All elements fit in one leaf, so the copy is sized for them and filled in
                // iteration order from the old size.
                val result = array.copyOf(array.size + elements.size)
                val it = elements.iterator()
                var finalIndex = array.size
                while (it.hasNext()) {
                    result[finalIndex++] = it.next()
                }
                return LeafVector(result)
            }

            else -> {
                return builder().apply { addAll(elements) }.build()
            }
        }
    }

    override fun builder(): PersistentVectorBuilder = PersistentVectorBuilder(this, null, array, 0)

    // Returns the list without the elements that match the predicate.
    override fun filter(predicate: (Any?) -> Boolean): PersistentList {
        val array = this.array
        var newSize = array.size
        var removed = false
        var resultArray = array

        // Nothing is copied until the first match, after which kept elements are compacted into
        // the copy at newSize; e.g. dropping evens from [1,2,3,4] copies at index 1, then writes 3
        // to slot 1, giving [1,3].
        for (index in array.indices) {
            val element = array[index]
            if (predicate(element)) {
                if (!removed) {
                    resultArray = array.copyOf()
                    removed = true
                    newSize = index
                }
            } else {
                if (removed) {
                    resultArray[newSize++] = element
                }
            }
        }

        // With no match the list returns itself; when every element matched it returns EMPTY.
        return when (newSize) {
            array.size -> this
            0 -> EMPTY
            else -> {
                LeafVector(resultArray.copyOfRange(0, newSize))
            }
        }
    }

    override fun removeAt(index: Int): PersistentList {
        val array = this.array
        TextUtils2.checkElementIndex(index, array.size)

        if (array.size == 1) {
            return EMPTY
        }

        val result = array.copyOf(array.size - 1)
        // Shifts the elements after index one slot left over a copy that is one shorter.
        array.copyInto(result, index, index + 1, array.size)
        return LeafVector(result)
    }

    override operator fun get(index: Int): Any? {
        TextUtils2.checkElementIndex(index, size)
        return array[index]
    }

    override operator fun set(index: Int, element: Any?): PersistentList {
        val array = this.array
        TextUtils2.checkElementIndex(index, array.size)

        val result = array.copyOf()
        result[index] = element
        return LeafVector(result)
    }


    override fun indexOf(element: Any?): Int {
        return array.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return array.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        TextUtils2.checkPositionIndex(index, array.size)
        return ArrayIterator(array, index, array.size)
    }

    companion object {
        val EMPTY = LeafVector(emptyArray())
    }
}
