/*
 * Lays out children left to right and wraps to a new line when the next child plus itemSpacing
 * would pass the width limit read from the constraints. f measures each child and grows the
 * current line, calling finishLine whenever a line is full and once more at the end. finishLine
 * moves the line's data into the per-line lists and resets the running holders it shares with f
 * through their c fields. The lines, offsets and final width then go to FlowRowChildLayout for
 * placement, and the intrinsic size methods delegate to n7.a_2.
 */
package app.ui3

class FlowRowMeasurePolicy(val itemSpacing: Float, val lineSpacing: Float) : x2.o0_2 {

    companion object {
        // Closes the current line: records its height and y offset, widens the row and starts a new line.
        @JvmStatic
        fun finishLine(
            lines: ArrayList<Any?>,
            totalHeight: kotlin.jvm.internal.g0_2,
            measureScope: x2.q0_2,
            lineSpacing: Float,
            currentLine: ArrayList<x2.f1_2>,
            lineHeights: ArrayList<Int>,
            currentLineHeight: kotlin.jvm.internal.g0_2,
            lineOffsets: ArrayList<Int>,
            maxWidth: kotlin.jvm.internal.g0_2,
            currentLineWidth: kotlin.jvm.internal.g0_2
        ) {
            // Line spacing goes only between lines, so the first line starts at 0. For example,
            // heights 40 and 30 with h0(lineSpacing) of 8 give offsets 0 and 48 and a total of 78.
            if (!lines.isEmpty()) {
                totalHeight.c = measureScope.h0(lineSpacing) + totalHeight.c
            }
            lines.add(0, rn.r_2.Y0(currentLine))
            lineHeights.add(currentLineHeight.c)
            lineOffsets.add(totalHeight.c)
            totalHeight.c += currentLineHeight.c
            maxWidth.c = Math.max(maxWidth.c, currentLineWidth.c)
            currentLine.clear()
            currentLineWidth.c = 0
            currentLineHeight.c = 0
        }
    }

    override fun b(scope: x2.q_2, list: List<*>, i: Int): Int
    {
        return n7.a_2.d(this, scope, list, i)
    }

    override fun f(measureScope: x2.q0_2, list: List<*>, j: Long): x2.p0_2
    {
        val lines = ArrayList<Any?>()
        val lineHeights = ArrayList<Int>()
        val lineOffsets = ArrayList<Int>()
        val maxWidth = kotlin.jvm.internal.g0_2()
        val totalHeight = kotlin.jvm.internal.g0_2()
        val currentLine = ArrayList<x2.f1_2>()
        val currentLineWidth = kotlin.jvm.internal.g0_2()
        val currentLineHeight = kotlin.jvm.internal.g0_2()
        val childConstraints = x3.b_2.b(x3.a_2.h(j), 0, 13)
        val size = list.size
        for (i in 0 until size)
        {
            val placeable = (list.get(i) as x2.n0_2).s(childConstraints)
            val empty = currentLine.isEmpty()
            val spacing = itemSpacing
            if (!empty)
            {
                // A line wraps only when it already holds a child, so a child wider than the limit
                // still gets a line to itself. With limit 100, spacing 8 and widths 40, 40, 30:
                // 8+40+40=88 fits, while 8+88+30=126 closes the line and 30 starts the next.
                if (measureScope.h0(spacing) + currentLineWidth.c + placeable.c > x3.a_2.h(j))
                {
                    finishLine(lines, totalHeight, measureScope, lineSpacing, currentLine, lineHeights, currentLineHeight, lineOffsets, maxWidth, currentLineWidth)
                }
            }
            // This is checked again after a possible finishLine, so spacing is added only between
            // children on the same line.
            if (!currentLine.isEmpty())
            {
                currentLineWidth.c = measureScope.h0(spacing) + currentLineWidth.c
            }
            currentLine.add(placeable)
            currentLineWidth.c += placeable.c
            currentLineHeight.c = Math.max(currentLineHeight.c, placeable.d)
        }
        if (!currentLine.isEmpty())
        {
            finishLine(lines, totalHeight, measureScope, lineSpacing, currentLine, lineHeights, currentLineHeight, lineOffsets, maxWidth, currentLineWidth)
        }

        // A bounded limit is used as the width outright; only an unbounded one falls back to the
        // widest line, kept at least j(j).
        val width = if (x3.a_2.h(j) != Int.MAX_VALUE) x3.a_2.h(j) else Math.max(maxWidth.c, x3.a_2.j(j))
        val height = Math.max(totalHeight.c, x3.a_2.i(j))
        val childLayout = FlowRowChildLayout(lines, measureScope, itemSpacing, width, lineOffsets)
        return measureScope.u(width, height, rn.y_2.c, childLayout)
    }

    override fun g(scope: x2.q_2, list: List<*>, i: Int): Int
    {
        return n7.a_2.g(this, scope, list, i)
    }

    override fun h(scope: x2.q_2, list: List<*>, i: Int): Int
    {
        return n7.a_2.i(this, scope, list, i)
    }

    override fun j(scope: x2.q_2, list: List<*>, i: Int): Int
    {
        return n7.a_2.b(this, scope, list, i)
    }
}
