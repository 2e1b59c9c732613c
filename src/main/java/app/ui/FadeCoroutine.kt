/*
 * Runs one float animation as a suspend block, and which constructor built it decides the form.
 * The first form animates the given Animatable to 1 when startEmpty is true and to 0 otherwise,
 * then calls onFinished after the animation returns. The second form snaps its state's animatable
 * to 0 if startEmpty is set, then animates it to 1 with a block built from onFinished. Its finally
 * step calls d(false) on the state even when animating throws or is cancelled.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

public class FadeCoroutine private constructor(
    private val kind: Int,
    private val startEmpty: Boolean,
    private val content: Any?,
    private val animation: AnimationSpec<Float>,
    private val onFinished: Any?
) : suspend (CoroutineScope) -> Any? {

    public constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        startEmpty: Boolean,
        animation: a0.h3_2<Float>,
        onFinished: () -> Unit
    ) : this(0, startEmpty, animatable, animation, onFinished)

    public constructor(
        startEmpty: Boolean,
        state: m0.u_2,
        animation: AnimationSpec<Float>,
        onFinished: k2.c_2
    ) : this(1, startEmpty, state, animation, onFinished)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind != 0) {
            val state = this.content as m0.u_2
            try {
                // Restarts from zero before animating up when requested
                if (this.startEmpty) {
                    state.p.snapTo(0.0f)
                }
                state.p.animateTo(
                    1.0f,
                    this.animation,
                    block = a0.x2_2(16, this.onFinished as k2.c_2, state)
                )
            } finally {
                state.d(false)
            }
            return Unit
        }
        val animatable = this.content as Animatable<Float, AnimationVector1D>
        val targetValue = if (!this.startEmpty) 0.0f else 1.0f
        animatable.animateTo(targetValue, this.animation)
        (this.onFinished as () -> Unit).invoke()
        return Unit
    }
}
