/*
 * Supplies a lazy list with its item count, keys, content types and key lookups, and composes each
 * item. Most lookups go to the interval content; key and index lookups go to the key-index map.
 * The item count is the number of intervals. d composes one item by passing its key, its index,
 * the drag controller's item list and a content lambda to m0.b0_2.b. Equality and hashing use only
 * the interval content.
 */
package app.items

import ui.f1_2
import ui.h0_2
import n1.p_2
import n1.u_2
import n1.v_2

class ListItemProviderImpl(
    val itemsState: DragController,
    val intervalContent: ContentScope,
    val itemScope: Site2,
    val keyIndexMap: f1_2,
) : h0_2 {

    override fun getItemCount(): Int {
        return intervalContent.intervals().size
    }

    // Falls back to the interval content's default key when the key map has none.
    override fun a(index: Int): Any? {
        return keyIndexMap.b(index)
            ?: intervalContent.defaultKey(index)
    }

    override fun b(index: Int): Any? {
        return intervalContent.contentType(index)
    }

    override fun c(key: Any?): Int {
        return keyIndexMap.a(key)
    }

    override fun d(index: Int, key: Any?, composer: p_2, changed: Int) {
        val composerImpl = composer as u_2
        composerImpl.b0(-462424778)
        // Change flags: 4 or 2 for the index, 32 or 16 for the key and 256 or 128 for this
        // provider, merged with the caller's mask.
        val dirty = (if (composerImpl.e(index)) 4 else 2) or
            changed or
            (if (composerImpl.i(key)) 32 else 16) or
            (if (composerImpl.g(this)) 256 else 128)
        // 0x93 keeps bit 0 and the low bit of each pair; 146 is the state where all three report
        // 2, 16 and 128.
        if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
            if (v_2.f()) {
                v_2.i(
                    "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item" +
                        " (LazyListItemProvider.kt:76)",
                )
            }
            // Moves the key bits down into the first slot and the index bits up into the second;
            // for example, dirty 0x12 gives 0xc12.
            m0.b0_2.b(
                key,
                index,
                itemsState.itemList,
                v1.d_2.e(-824725566, ItemContentLambda(this, index), composerImpl),
                composerImpl,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70),
            )
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            composerImpl.S()
        }
        // A z_2 holding this provider, index, key and changed is stored only when a recompose
        // scope is returned.
        val recomposeScope = composerImpl.t()
        if (recomposeScope != null) {
            recomposeScope.d = com.google.maps.android.compose.z_2(this, index, key, changed)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemProviderImpl) return false
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
