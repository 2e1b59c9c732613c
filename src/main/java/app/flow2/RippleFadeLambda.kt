/*
 * Animates the ripple's Animatable c to targetAlpha with the given spec when invoked, suspending
 * until that animation ends.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class RippleFadeLambda(
    val ripple: k0.v_2,
    val targetAlpha: Float,
    val animationSpec: AnimationSpec<Float>
) {
    suspend operator fun invoke() {
        (ripple.c as Animatable<Float, AnimationVector1D>).animateTo(
            targetAlpha,
            animationSpec
        )
    }
}
