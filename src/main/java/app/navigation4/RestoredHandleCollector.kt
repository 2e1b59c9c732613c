package app.navigation4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.flow5.r0_2

/**
 * Emits a [ResultHandle] for every key stored in the "navRestoreKeys" bundle of
 * [savedStateHandle] whose result id is still present in [navigationResultRegistry].
 * Each emitted handle has its [ResultHandle.savedKey] set to the key it was stored under.
 */
class RestoredHandleCollector(
    val savedStateHandle: SavedStateHandle,
    val navigationResultRegistry: NavStateCache
) {
    val restoredResults: r0_2<ResultHandle> = r0_2 {
        val delegate = savedStateHandle.a("navRestoreKeys") as Bundle?
        if (delegate == null || delegate.isEmpty) return@r0_2
        delegate.keySet()
            .mapNotNull { key ->
                delegate.getString(key)?.let { stored ->
                    (navigationResultRegistry.cache[stored] as NavStateHolder?)
                        ?.let { holder -> ResultHandle(stored, holder) }
                        ?.apply {
                            // The same key is reused, so a later saveHandle with that key passes
                            // its check.
                            savedKey = key
                        }
                }
            }.forEach { emit(it) }
    }
}
