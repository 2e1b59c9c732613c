package app.navigation4

import android.os.Bundle

/**
 * Handle to a navigation result held by a [NavStateHolder].
 *
 * [saveHandle] records the handle's [id] under a key in the "navRestoreKeys" bundle of the
 * collector's saved state, waits for the result and removes that key again afterwards,
 * whether the wait succeeds or throws.
 */
class ResultHandle(
    val id: String, val resultEntry: NavStateHolder,
) {
    var savedKey: String? = null

    /**
     * Suspends until the result held by [resultEntry] is available and returns it.
     */
    suspend fun awaitRestore(): Any? {
        return resultEntry.state.await()
    }

    /**
     * Saving again under the same key is allowed; any other key throws IllegalStateException while
     * savedKey is set.
     */
    suspend fun saveHandle(key: String, handler: RestoredHandleCollector): Any? {
        val existing = savedKey
        check(existing == null || existing == key) {
            "Result handle already saved. Use removeFromRestore to remove it first."
        }
        savedKey = key
        val savedStateHandle = handler.savedStateHandle
        val current = savedStateHandle.a("navRestoreKeys") as Bundle? ?: Bundle()
        // The stored bundle is copied and the copy is set back, so the stored bundle is never
        // changed in place.
        val updated = Bundle(current).apply {
            putString(key, id)
        }
        savedStateHandle.b(updated, "navRestoreKeys")
        try {
            return awaitRestore()
        } finally {
            removeFromRestore(handler)
        }
    }

    fun removeFromRestore(handler: RestoredHandleCollector) {
        // A handle that was never saved, or a missing bundle, leaves the saved state untouched.
        if (savedKey != null) {
            val savedStateHandle = handler.savedStateHandle
            val bundle = savedStateHandle.a("navRestoreKeys") as Bundle?
            if (bundle != null) {
                val updated = Bundle(bundle)
                updated.remove(savedKey)
                savedStateHandle.b(updated, "navRestoreKeys")
            }
            savedKey = null
        }
    }
}
