/*
 * Tests whether a node's a field is an instance of one of two types, chosen by kind; the companion
 * holds one shared predicate per kind.
 */
package app.constants2

import jb.a0_2
import jb.r_2
import jb.y_2

internal class NodeTypePredicate(private val kind: Int) : (r_2) -> Boolean {
    override fun invoke(node: r_2): Boolean {
        return when (kind) {
            0 -> node.a is a0_2
            else -> node.a is y_2
        }
    }

    companion object {
        internal val isFirstKind: (r_2) -> Boolean = NodeTypePredicate(0)
        internal val isSecondKind: (r_2) -> Boolean = NodeTypePredicate(1)
    }
}
