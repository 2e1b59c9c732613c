/*
 * Outlines a shape whose top corners curve inward by one radius while the sides and bottom follow
 * the bounds; one lazily created rectangle frames both arcs.
 */
package calendar

import android.graphics.RectF
import h2.l0_2
import h2.p0_2

class RoundedTopShape(val radius: Float) : p0_2 {
  override fun a(size: Long, layoutDirection: x3.n_2, density: x3.c_2): l0_2 {
    val radius = density.Z(this.radius)
    val path = h2.l_2.a()
    val androidPath = path.a
    path.reset()
    path.e()

    // Concave arcs at both top corners; the top edge lies one radius below the bounds.
    if (path.b == null) {
      path.b = RectF()
    }
    path.b!!.set(0f, -radius, radius * 2, radius)
    androidPath.arcTo(path.b!!, 180f, -90f, false)

    // The size packs the width's float bits into its upper 32 bits and the height's into its lower
    // 32.
    val width = Float.fromBits((size shr 32).toInt())
    path.c(width - radius, radius)

    if (path.b == null) {
      path.b = RectF()
    }
    path.b!!.set(width - radius * 2, -radius, width, radius)
    androidPath.arcTo(path.b!!, 90f, -90f, false)

    val height = Float.fromBits((size and 0xffffffffL).toInt())
    path.c(width, height)
    path.c(0f, height)
    path.c(0f, radius)
    path.a()

    return h2.f0_2(path)
  }
}
