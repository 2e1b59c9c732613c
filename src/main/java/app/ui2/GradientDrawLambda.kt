/*
 * Builds a two-stop GradientBrush from the start and end colors, wraps it in a LambdaDispatcher
 * with 3, and returns the result of passing that to the received context's a call.
 */
package app.ui2

import app.callbacks.LambdaDispatcher
import app.theme.AvatarColors
import app.theme.GradientBrush

class GradientDrawLambda(
    val startColor: Long,
    val endColor: Long
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val context = p1 as e2.c_2
        val boxedColors = listOf(
            AvatarColors(startColor),
            AvatarColors(endColor)
        )
        val brush = GradientBrush(boxedColors, null, 0L, 9187343241974906880L)
        val r = context.a(
            LambdaDispatcher(brush, 3)
        )
        return r
    }
}
