/*
 * Takes the platform's drag events for a view and sends them into a tree of drag target nodes
 * rooted at rootNode. Start and end events walk the tree with traversal actions. Entered, location
 * and exited events go only to the root, which passes them down to its children. After the start
 * walk, each node in interestedNodes gets onDragStarted, and the set is emptied when the drag
 * ends.
 */
package app.dragdrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import androidx.fragment.app.r0_2
import app.actions.DragStartedAction
import app.actions.MultiCaseFunction1
import app.collection.BaseIterator
import app.collection.LocationPriority
import app.collection.SetIterator
import app.support.ControlFlow
import app.support.NodeTraversal
import kotlin.jvm.internal.Ref

class DragAndDropListener : View.OnDragListener, DragAndDropManager {

    val rootNode = DragTargetNode().apply { dragKey = 0L }
    val interestedNodes = LocationPriority(0)

    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    /**
     * Returns false for every action except two. On start, the result tells the platform whether
     * this view wants the rest of the drag's events; on drop, the result is reported as the drop's
     * outcome.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragAndDropEvent = r0_2(event)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // The root is visited first; its descendants only if it asks to continue.
                val interested = Ref.BooleanRef()
                val startedAction = DragStartedAction(dragAndDropEvent, rootNode, interested)
                if (startedAction.invoke(rootNode) == ControlFlow.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, startedAction)
                }
                val isInterested = interested.element
                // The flag is read before these calls, so nodes notified here cannot change the
                // value returned for the start event.
                val iterator: BaseIterator = SetIterator(interestedNodes)
                while (iterator.hasNext()) {
                    (iterator.next() as DragTargetNode).onDragStarted(dragAndDropEvent)
                }
                return isInterested
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.onDragEntered(dragAndDropEvent)
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.onDragLocation(dragAndDropEvent)
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.onDragExited(dragAndDropEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val endedAction = MultiCaseFunction1(dragAndDropEvent, 6)
                if (endedAction.invoke(rootNode) == ControlFlow.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, endedAction)
                }
                // Emptied after the end walk, so nodes from the finished drag are not sent
                // onDragStarted when the next drag begins.
                interestedNodes.clear()
            }

            DragEvent.ACTION_DROP -> {
                return rootNode.onDrop(dragAndDropEvent)
            }
        }

        return false
    }
}
