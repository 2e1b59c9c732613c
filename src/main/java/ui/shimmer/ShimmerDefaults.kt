/*
 * Provides the default shimmer animation settings and a composition local for the shimmer's shape,
 * which defaults to CircleShape.
 */
package ui.shimmer

import app.lambdas.f0_2
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

public object ShimmerDefaults {

  /**
   * The three colors line up with offsets 0, 0.5 and 1, so the band is fully opaque in the middle
   * and at 0.25 alpha at both edges.
   */
  public val shimmerAnimation: LocationPriority = LocationPriority(
    infiniteRepeatable(
      animation = keyframes<Float> {
        // Each 2,300 ms cycle rises from 0 to 1 over the first 800 ms, eased by f0_2.c, and holds
        // at 1 for the last 1,500 ms before restarting at 0.
        durationMillis = 2_300

        0f at 0 using f0_2.c
        1f at 800
        1f at 2_300
      },
      repeatMode = RepeatMode.Restart,
    ),
    listOf(
      Color.d.copy(
        alpha = 0.25f,
      ),
      Color.d.copy(
        alpha = 1.0f,
      ),
      Color.d.copy(
        alpha = 0.25f,
      ),
    ),
    listOf(0f, 0.5f, 1f),
    400,
  )

  public val shimmerShape: ProvidableCompositionLocal<Shape> =
    staticCompositionLocalOf<Shape> { CircleShape }

}
