package app.forms2

import app.placement.DrawScope
import app.placement.LayoutMeasureBlock
import kotlin.jvm.functions.Function1

class LayoutPlacement(
    private val first: LayoutMeasureBlock,
    private val spacing: Int,
    private val topOffset: Int,
    private val second: LayoutMeasureBlock,
    private val gap: Int,
    private val third: LayoutMeasureBlock?,
    private val bottomGap: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // First: at the left edge, offset down by topOffset + spacing
        scope.place(first, 0, spacing + topOffset, 0.0F)

        // Second: to the right of the first, offset down by spacing + gap
        scope.place(second, first.width, gap + spacing, 0.0F)

        // Third (optional): below the first, after bottomGap
        val third = third
        if (third != null) {
            // The third block's y adds first's height to first's offset; for example, height 40,
            // bottomGap 8, spacing 4 and topOffset 2 give y 54.
            scope.place(third, 0, first.height + bottomGap + spacing + topOffset, 0.0F)
        }
    }
}
