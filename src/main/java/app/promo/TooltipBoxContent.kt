/*
 * Composable lambda body for a tooltip box. It builds the content from TooltipLambda using the
 * text, content color and density. It reads the current shapes from the composition. It then
 * passes these, with the background and border colors, to the box call.
 */
package app.promo

import ui.compose.TooltipLambda

internal class TooltipBoxContent(
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val text: String,
    private val density: v3.k_2,
) : (j1.x_2, n1.p_2, Int) -> Unit
{
    override fun invoke(
        tooltipBoxScope: j1.x_2,
        composer: n1.p_2,
        int: Int,
    ) {
        val modifier = androidx.compose.foundation.layout.a_2.n(a2.p_2.a, 0f, 0f, 2)
        // Reads the current shapes from the composition
        val shapes = (composer as n1.u_2).k(d1.i7_2.a) as d1.h7_2
        val content = v1.d_2.e(-2036759282, TooltipLambda(text, contentColor, density), composer)
        // The last argument is (int and 0xe) or 0x30c00030, since Kotlin infix calls share
        // precedence and group left to right.
        j1.v_2.a(
            tooltipBoxScope,
            modifier,
            j1.e_2(backgroundColor),
            0f,
            shapes.a,
            contentColor,
            borderColor,
            4,
            0f,
            content,
            composer,
            int and 0xe or 0x30c00030,
        )
    }
}
