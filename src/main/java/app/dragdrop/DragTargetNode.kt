/*
 * Builds a tree of drop targets in which each node passes drag events on to its headChild and
 * tailChild. Start and entered events prefer tailChild, location and drop prefer headChild, and
 * exited goes to both. headChild is chosen in onDragLocation and sent entered and exited events
 * whenever it changes. onDragExited clears only headChild, while reset clears both children.
 */
package app.dragdrop

import androidx.fragment.app.r0_2
import app.geometry.isPointInBounds
import app.layout.MapUiModel
import app.modifier.ModifierNode
import app.search.DropTargetFinder
import app.support.DragNodeBase
import app.support.LayoutAwareNode
import app.support.NodeTraversal
import kotlin.jvm.internal.Ref

class DragTargetNode : ModifierNode(), DragNodeBase, LayoutAwareNode {

    var dragKey: Long = 0

    var headChild: DragTargetNode? = null

    var tailChild: DragTargetNode? = null

    override fun reset() {
        tailChild = null
        headChild = null
    }

    fun onDragStarted(event: r0_2) {
        if (tailChild != null) {
            tailChild!!.onDragStarted(event)
        } else {
            headChild?.onDragStarted(event)
        }
    }

    fun onDragEntered(event: r0_2) {
        if (tailChild != null) {
            tailChild!!.onDragEntered(event)
        } else {
            headChild?.onDragEntered(event)
        }
    }

    fun onDragLocation(event: r0_2) {
        // Example: the pointer moves from A's bounds into B's. A fails the bounds check, so the
        // search runs and finds B. B then gets entered and location events, A gets exited, and
        // headChild becomes B.
        val previousHeadTarget = headChild
        val currentHeadTarget = if (previousHeadTarget?.isPointInBounds(
                com.bumptech.glide.c_2.E(event)
            ) == true
        ) {
            previousHeadTarget
        } else {
            // Searches the descendants for a target only while this node is attached.
            val found: DragNodeBase? = if (!node.isAttached) {
                null
            } else {
                val result = Ref.ObjectRef<Any?>()
                NodeTraversal.traverseDescendants(this, DropTargetFinder(result, 2, this, event))
                result.element as DragNodeBase?
            }
            found as DragTargetNode?
        }

        val lastTailTarget = tailChild

        // Four cases. Gaining a target from none: the new target is entered and the tail is
        // exited. Losing every target: the tail is entered and the old target is exited. Switching
        // targets: the new one is entered and the old one exited. Same target: location goes to
        // it, or to the tail when there is none.
        if (currentHeadTarget != null && previousHeadTarget == null) {
            currentHeadTarget.onDragEntered(event)
            currentHeadTarget.onDragLocation(event)
            lastTailTarget?.onDragExited(event)
        } else if (currentHeadTarget == null && previousHeadTarget != null) {
            lastTailTarget?.let {
                it.onDragEntered(event)
                it.onDragLocation(event)
            }
            previousHeadTarget.onDragExited(event)
        } else if (currentHeadTarget != previousHeadTarget) {
            currentHeadTarget?.let {
                it.onDragEntered(event)
                it.onDragLocation(event)
            }
            previousHeadTarget?.onDragExited(event)
        } else currentHeadTarget?.onDragLocation(event)
            ?: lastTailTarget?.onDragLocation(event)

        headChild = currentHeadTarget
    }

    fun onDragExited(event: r0_2) {
        tailChild?.onDragExited(event)
        headChild?.onDragExited(event)
        headChild = null
    }

    fun onDrop(event: r0_2): Boolean {
        // Tries the head target first, then the tail, and yields false when neither child exists.
        return headChild?.onDrop(event) ?: (tailChild?.onDrop(event) ?: false)
    }

    override fun updateModifier(value: MapUiModel) {
    }

    override val value: Site2
        get() = Site2

    /**
     * Only stores the key in dragKey; nothing else in this node reads it.
     */
    override fun setKey(value: Long) {
        dragKey = value
    }
}
