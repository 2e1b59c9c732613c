/*
 * Caches bitmaps under parcelable keys and also keeps a growable int array of three- or four-int
 * groups that can be sorted in place. put adds each bitmap to its key's list, which it keeps in
 * descending size order. The cache holds bitmaps only through weak references, and the eleventh
 * put after a sweep triggers evictCollected, which drops entries whose bitmaps are gone. The int
 * array is a separate path: addTriple and addQuad append to it, and sortRange uses swap to reorder
 * three-int groups.
 */
package app.bitmapcache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

internal class BitmapCache() {

    constructor(capacity: Int) : this() {
        rads = IntArray(capacity)
    }

    private val storage = LinkedHashMap<ParcelableKey, MutableList<CacheEntry>>()
    /**
     * Counts puts since the last sweep. The put parameter of the same name shadows it, which is
     * why put writes this.size.
     */
    private var size = 0

    @Synchronized
    fun put(key: ParcelableKey, value: Bitmap, extras: Map<*, *>, size: Int) {
        val set = storage.getOrPut(key) {
            mutableListOf()
        }
        val identityHash = System.identityHashCode(value)
        val entry = CacheEntry(identityHash, WeakReference(value), extras, size)
        // entries stay ordered by descending size; a bitmap already present is replaced in place
        var inserted = false
        for (i in set.indices) {
            val entry2 = set[i]
            // Example: sizes [100, 50] and a new size of 70 skip index 0 and insert at index 1,
            // giving [100, 70, 50].
            if (size < entry2.size) {
                continue
            }
            // The identity hash plus the reference check let a bitmap that is put again replace
            // its own entry instead of adding a second one.
            if (entry2.identityHash == identityHash && entry2.bitmapRef.get() == value) {
                set[i] = entry
            } else {
                set.add(i, entry)
            }
            inserted = true
            break
        }
        if (!inserted) {
            set.add(entry)
        }

        val s = this.size
        this.size = s + 1
        // s is the count before this put, so the sweep runs on the eleventh put after a reset, and
        // evictCollected sets the counter back to zero.
        if (s >= 10) {
            evictCollected()
        }
    }

    fun evictCollected() {
        size = 0
        val iterator = storage.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // A list of zero or one entries is either kept or dropped whole. firstOrNull on an
            // empty list gives null, which counts as collected.
            if (entries.size <= 1) {
                val collected = entries.firstOrNull()?.bitmapRef?.get() == null
                if (collected) {
                    iterator.remove()
                }
                continue
            }
            var evictedCount = 0
            repeat(entries.size) {
                // Each removal shifts later entries left, and the offset keeps index on the next
                // unvisited entry. For [A collected, B, C collected], indices 0, 0 and 1 are
                // visited.
                val index = it - evictedCount
                val entry = entries[index]
                val isCollected = entry.bitmapRef.get() == null
                if (isCollected) {
                    entries.removeAt(index)
                    evictedCount++
                }
            }
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * Only the capacity constructor creates it. The appenders double it when it fills.
     */
    private lateinit var rads: IntArray
    private var radsSize = 0

    fun swap(left: Int, right: Int) {
        var temp = rads[left]
        rads[left] = rads[right]
        rads[right] = temp

        temp = rads[left + 1]
        rads[left + 1] = rads[right + 1]
        rads[right + 1] = temp

        temp = rads[left + 2]
        rads[left + 2] = rads[right + 2]
        rads[right + 2] = temp
    }

    // quicksort over triples, ordered by the first value and then the second
    fun sortRange(left: Int, right: Int) {
        // left and right are starts of triples, and right is inclusive. The last triple is the
        // pivot, and p marks the end of the part that is smaller than or equal to it.
        if (left < right) {
            val pivot = right
            var p = left - 3
            var i = left

            while (i < right) {
                val r = rads[i]
                val r2 = rads[right]
                if (r < r2 || (r == r2 && rads[i + 1] <= rads[right + 1])) {
                    p += 3
                    swap(p, i)
                }
                i += 3
            }

            // Places the pivot at p + 3, so the recursive halves exclude it: left through p, and p
            // + 6 through right.
            swap(p + 3, pivot)
            sortRange(left, p)
            sortRange(p + 6, right)
        }
    }

    fun addTriple(r: Int, g: Int, b: Int) {
        var s = radsSize
        var storage = rads
        s += 3
        // Grows once the new length reaches the size, not only when it exceeds it. For example,
        // capacity 6 holding one triple doubles to 12 before the second triple is written.
        if (s >= storage.size) {
            storage = storage.copyOf(storage.size * 2)
            rads = storage
        }
        // Stores r + b and g + b before b, so sortRange orders by those sums. For example, (1, 2,
        // 3) is stored as 4, 5, 3.
        storage[radsSize] = r + b
        storage[radsSize + 1] = g + b
        storage[radsSize + 2] = b
        radsSize = s
    }

    fun addQuad(r: Int, g: Int, b: Int, a: Int) {
        var storage = rads
        var s = radsSize
        s += 4
        if (s >= storage.size) {
            storage = storage.copyOf(storage.size * 2)
            rads = storage
        }
        storage[radsSize] = r
        storage[radsSize + 1] = g
        storage[radsSize + 2] = b
        storage[radsSize + 3] = a
        radsSize = s
    }
}
