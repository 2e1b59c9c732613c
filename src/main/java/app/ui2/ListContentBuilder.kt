/*
 * Builds one of two single-argument callbacks, chosen by the private opcode that each public
 * constructor fixes. Opcode 0 emits list items into a k0.k_2 scope. Opcode 1 records layout
 * coordinates and derives a size from the window's visible frame. The four generic fields are
 * reused differently for each opcode, so what a field means depends on which constructor built the
 * instance.
 */
package app.ui2

import android.graphics.Rect
import app.ui3.oa_2

class ListContentBuilder private constructor(
    val opcode: Int,
    val offset: Int,
    val source: Any?,
    val view: Any?,
    val callback: Any?,
    val holder: Any?
) : (Any?) -> Any? {

    constructor(items: List<*>, selected: Any?, onItemClick: Function1<*, *>, itemContent: v1.c_2, offset: Int) :
        this(0, offset, items, selected, onItemClick, itemContent)

    constructor(coordinatesHolder: z2.k2_2, keyboardHost: oa_2, offset: Int, widthState: n1.m1_2, heightState: n1.m1_2) :
        this(1, offset, coordinatesHolder, keyboardHost, widthState, heightState)

    override fun invoke(arg1: Any?): Any? {
        when (opcode) {
            0 -> {
                val list = source as List<*>
                val onItemClick = callback as Function1<*, *>
                val content = holder as v1.c_2
                val scope = arg1 as k0.k_2
                val count = list.size
                val contentType = ContentTypeLambda(list, 0)
                val itemContent = ItemContentLambda(list, view, onItemClick, content, offset)
                // Passes the item count with no key function, a content type lambda and the
                // wrapped item lambda; both lambdas capture the same list.
                scope.o(count, null, contentType, v1.c_2(2039820996, itemContent, true))
                return Unit
            }
            else -> {
                val coordinatesHolder = source as z2.k2_2
                val keyboardHost = view as oa_2
                val widthState = callback as n1.m1_2
                val contentRequestedSize = holder as n1.m1_2
                val coordinates = arg1 as x2.v_2
                // Stores the high 32 bits of the packed k() value, as an int, in the width state.
                widthState.j((coordinates.k() shr 32).toInt())

                // The coordinates are stored before the frame is measured, and the size step below
                // reads them back from the holder.
                coordinatesHolder.a = coordinates

                val rootView = keyboardHost.a
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val top = rect.top
                val bottom = rect.bottom
                val current = coordinatesHolder.a
                if (current != null) {
                    // Takes the larger of two spans: from the frame top to g(current).b, and from
                    // g(current).d to the frame bottom. It truncates that span to an int, then
                    // subtracts offset. With top 0, bottom 2000, b 300 and d 800, max(300, 1200)
                    // is 1200, and subtracting an offset of 16 gives 1184.
                    contentRequestedSize.j(
                        maxOf(
                            x2.s1_2.g(current).b - top,
                            bottom - top - x2.s1_2.g(current).d
                        ).toInt() - offset
                    )
                }
                return Unit
            }
        }
    }
}
