/*
 * Disposing this handle, under the owner's lock, overwrites its slot in the owner's array only
 * while that slot still holds this handle.
 */
package app.flow5

import gr.l_2
import app.flow5.s_2
import app.flow5.y1_2
import kotlinx.coroutines.DisposableHandle

class BufferSlotHandle(
    val owner: y1_2,
    val index: Long,
    val item: Any?,
    val continuation: l_2
) : DisposableHandle {

    override fun dispose() {
        kotlin.synchronized(owner) {
            if (index < owner.p()) return
            val slots = owner.p!!
            // Masking wraps the index into the array: index 9 with 8 slots gives slot 1.
            val slot = slots[index.toInt() and (slots.size - 1)]
            if (slot !== this) return
            s_2.f(slots, index, s_2.b)
            owner.k()
        }
    }
}
