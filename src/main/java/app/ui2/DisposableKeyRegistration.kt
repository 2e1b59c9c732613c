/*
 * Adds an entry to the host state's entries under a freshly generated UUID string, paired with an
 * x3.f_2 built from elevation. It returns a CleanupHandle that holds the manager and that key.
 */
package app.ui2

import java.util.UUID

class DisposableKeyRegistration(val keyHolder: SnackbarManager, val elevation: Float) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        val hostState = keyHolder.hostState
        val key = UUID.randomUUID().toString()
        val entries = hostState.entries
        val iterator = entries.listIterator()
        // The scan leaves index at the first entry whose key matches, or at -1 when none does;
        // with a new random key, the add branch is the expected path.
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (iterator.next().first == key) {
                break
            }
            index++
        }
        if (index < 0) {
            entries.add(Pair(key, x3.f_2(elevation)))
        } else {
            entries.set(index, Pair(key, x3.f_2(elevation)))
        }
        return CleanupHandle(0, keyHolder, key)
    }
}
