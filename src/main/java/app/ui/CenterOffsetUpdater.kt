/*
 * Each call recomputes two symmetric offset ranges and a stored position from the given
 * coordinates. Every 64-bit value is read as two 32-bit halves.
 */
package app.ui

class CenterOffsetUpdater(
    val xOffset: a0.e_2,
    val yOffset: a0.e_2,
    val positionState: n1.f1_2<g2.b_2>
) : (x2.v_2) -> Unit {
    override fun invoke(coordinates: x2.v_2) {
        val parent = coordinates.z()
        val childSize = parent?.k() ?: 0L
        val parentOfParent = coordinates.z()
        val targetTopLeft = parentOfParent?.c(coordinates, true)?.d() ?: 0L
        // Packed pairs: x in the high 32 bits, y in the low 32 bits
        val desiredX = Float.fromBits((targetTopLeft shr 32).toInt()) - (childSize shr 32).toInt()
        val desiredY = Float.fromBits((targetTopLeft and 4294967295L).toInt()) - (childSize and 4294967295L).toInt()
        // A negative difference is clamped to zero, so h receives 0 and 0. For example, 300f minus
        // 200 gives 100, so h receives -50 and 50.
        val offX = if (desiredX < 0f) 0f else desiredX
        val offY = if (desiredY < 0f) 0f else desiredY
        xOffset.h(-(offX * 0.5f), offX * 0.5f)
        yOffset.h(-(offY * 0.5f), offY * 0.5f)
        // Packs half of the coordinates' integer width and height as float bits. For example, 80
        // by 40 becomes (40f, 20f).
        val center = ((coordinates.k() shr 32).toInt().toFloat() / 2f).toRawBits().toLong() shl 32 or
                (((coordinates.k() and 4294967295L).toInt().toFloat() / 2f).toRawBits().toLong() and 4294967295L)
        val centerInRoot = coordinates.e(center)
        val updatedPosition = g2.b_2(
            coordinates.z()?.v(centerInRoot) ?: 0L
        )
        positionState.value = updatedPosition
    }
}
