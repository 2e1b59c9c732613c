/*
 * Iterates a trie of 32-slot arrays by keeping path, one node per level from the root at path[0]
 * to the current leaf at path[height - 1], with shift stepping 5 per level. The constructor fills
 * the path for the start index, or for the last element when starting at the end. next and
 * previous then refill only the levels below the one whose slot changed.
 */
package collections.immutable

import br.ListIteratorBase
import qm.TextUtils2

// Walks the leaves of a trie of 32-element arrays, keeping the path from the root to the current leaf.
internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int, size: Int, var height: Int
) : ListIteratorBase<E>(index, size, 1) {

    var path: Array<Any?> = arrayOfNulls(height)
    var atEnd: Boolean = (index == size)

    init {
        path[0] = root
        fillPath(if (atEnd) index - 1 else index, 1)
    }


    fun currentElement(): E {
        // The low five bits of index pick the slot within the leaf.
        val i = index and 31
        val currentArray = path[height - 1] as Array<E>
        return currentArray[i]
    }

    fun fillPath(index: Int, fromHeight: Int) {
        var shift = (height - fromHeight) * 5

        for (h in fromHeight..<height) {
            path[h] = (path[h - 1] as Array<Any?>)[TextUtils2.indexAtShift(index, shift)]
            shift -= 5
        }
    }

    fun resetPath(diffIndex: Int) {
        var shift = 0

        // Counts the trailing levels whose slot equals diffIndex (0 after stepping forward, 31
        // after stepping back); e.g. stepping forward onto 32, the first index of a new leaf,
        // refills only the leaf.
        while (TextUtils2.indexAtShift(index, shift) == diffIndex) {
            shift += 5
        }
        val height = (height - 1) - (shift / 5)
        if (shift > 0) {
            fillPath(index, height + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentElement()

        // Reaching size leaves path on the last leaf, so previous can return it without a refill.
        if (++index == size) {
            atEnd = true
            return result
        }

        resetPath(0)

        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (atEnd) {
            atEnd = false
            return currentElement()
        }

        resetPath(31)

        return currentElement()
    }
}
