/*
 * Single-argument lambda whose kind picks the behavior: kinds 0 and 1 both cast the argument to
 * x2.e1 and pass it with the list and map to the owner's e, returning Unit. Any other kind is a
 * descendant-traversal visitor that reuses the owner, list and map fields with other types.
 */
package taskdetails

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DragAndDropCallback(
    private val owner: Any,
    private val kind: Int,
    private val list: Any,
    private val map: Any,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (owner as c4.r_2).e(p1 as x2.e1, list as List<*>, map as LinkedHashMap<*, *>)
                return Unit
            }

            1 -> {
                (owner as c4.r_2).e(p1 as x2.e1, list as List<*>, map as LinkedHashMap<*, *>)
                return Unit
            }

            else -> {
                // Stops at the first registered drag-and-drop target that matches the event
                val traversable = p1 as TraversableNode
                // The visited node is also cast to d2.e_2, the type checked against the manager's
                // set.
                val node = traversable as d2.e_2
                val action: TraverseDescendantsAction
                if ((z2.e_2.y(list as d2.e_2).dragAndDropManager as d2.a_2).b.contains(node)
                    && c4.a_2.k(node, com.bumptech.glide.c_2.E(map as androidx.fragment.app.r0_2))
                ) {
                    (owner as Ref.ObjectRef<Any?>).element = traversable
                    // The matching node is written to the shared ObjectRef for the caller to read
                    // after traversal, and cancelling keeps only the first match.
                    action = TraverseDescendantsAction.CancelTraversal
                } else {
                    // Without a match the ObjectRef is left untouched and the visit moves on.
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                return action
            }
        }
    }
}
