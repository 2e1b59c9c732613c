/*
 * Pairs a LocationPriority with ShimmerParams and a mutable flow of bounds that starts from the
 * given Rect.
 */
package ui.shimmer

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableStateFlow

internal class EffectState(
  val state: LocationPriority,
  val effect: ShimmerParams,
  bounds: Rect,
) {

  val effectFlow: MutableStateFlow<Rect> =
    MutableStateFlow(bounds)

  /**
   * Equality and hash use only state and effect, so instances whose effectFlow bounds differ still
   * compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as EffectState

    if (state != other.state) return false
    if (effect != other.effect) return false

    return true
  }

  override fun hashCode(): Int {
    var result = state.hashCode()
    result = 31 * result + effect.hashCode()
    return result
  }

}
