package app.actions

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import focus.FocusSearch
import graphics.RectConversions
import java.util.ArrayList
import java.util.Collections

/**
 * Finds the next view to take focus inside a view hierarchy.
 */
class FocusSearcher {

    /**
     * These rects and the list are shared by every search on this instance, so one instance runs
     * one search at a time.
     */
    val focusedRect = Rect()
    val offsetRect = Rect()
    val candidateRect = Rect()
    val focusSorter =  FocusSorter(PositionComparator())
    val focusables = ArrayList<View>()

    /**
     * Returns the next view to focus among [candidates] in [direction], starting from
     * [focusedNode], from [sourceRect], or from an edge of the visible area of [root].
     *
     * @return The next focusable view, or null if none exists.
     */
    fun findNextFocus(
        direction: Int,
        sourceRect: Rect?,
        focusedNode: View?,
        root: ViewGroup,
        candidates: ArrayList<View>
    ): View? {
        val focusedRect = this.focusedRect

        if (focusedNode != null) {
            // The focused rect is converted to root coordinates, the same space candidate rects
            // are converted to.
            focusedNode.getFocusedRect(focusedRect)
            root.offsetDescendantRectToMyCoords(focusedNode, focusedRect)
        } else if (sourceRect != null) {
            focusedRect.set(sourceRect)
        } else {
            // Start from the top-left or the bottom-right of the visible area
            when (direction) {
                View.FOCUS_DOWN -> {
                    val scrollY = root.scrollY
                    val scrollX = root.scrollX
                    // A zero-size rect at the top-left of the visible area, so every visible view
                    // lies after it.
                    focusedRect.set(scrollX, scrollY, scrollX, scrollY)
                }
                 View.FOCUS_FORWARD -> {
                     // In RTL, forward traversal starts from the bottom-right instead of the
                     // top-left.
                     if (root.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                         setRectToVisibleEnd(root, focusedRect)
                     } else {
                         val scrollY = root.scrollY
                         val scrollX = root.scrollX
                         focusedRect.set(scrollX, scrollY, scrollX, scrollY)
                     }
                }
                View.FOCUS_UP -> {
                    setRectToVisibleEnd(root, focusedRect)
                }
                 View.FOCUS_BACKWARD -> {
                     if (root.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                         val scrollY = root.scrollY
                         val scrollX = root.scrollX
                         focusedRect.set(scrollX, scrollY, scrollX, scrollY)
                     } else {
                         setRectToVisibleEnd(root, focusedRect)
                     }
                }
                View.FOCUS_LEFT -> {
                    setRectToVisibleEnd(root, focusedRect)
                }
                View.FOCUS_RIGHT -> {
                    val scrollY = root.scrollY
                    val scrollX = root.scrollX
                    focusedRect.set(scrollX, scrollY, scrollX, scrollY)
                }
            }
        }
        // The four arrow directions go straight to geometric search, any other value except
        // FORWARD and BACKWARD throws, and only FORWARD and BACKWARD use the sorted order.
        if (direction != View.FOCUS_FORWARD && direction != View.FOCUS_BACKWARD) {
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT &&
                direction != View.FOCUS_UP && direction != View.FOCUS_DOWN) {
                throw IllegalArgumentException("Unknown direction: $direction")
            }
            return findNearestInDirection(direction, focusedRect, focusedNode, root, candidates)
        }
        candidates.also { focusableViews ->
            focusSorter.run {
                try {
                    prepare(focusableViews, root)
                    Collections.sort(focusableViews, this)
                } finally {
                    // The sorter caches are cleared in finally, so no state carries into the next
                    // sort even when sorting throws.
                    this.groupCache.clear()
                    this.parentCache.reset()
                    this.rectCache.clear()
                    this.orderCache.clear()
                }
            }
        }
        val sortedViewsSize = candidates.size
        // Fewer than two candidates returns null, even when the single candidate is not the
        // focused view.
        if (sortedViewsSize < 2) {
            return null
        }
        when (direction) {
            View.FOCUS_BACKWARD -> {
                if (focusedNode != null) {
                    // BACKWARD wraps to the last view when the focused view is first, missing from
                    // the list, or null.
                    val previousIndex = candidates.indexOf(focusedNode)
                    if (previousIndex > 0) {
                        return candidates[previousIndex - 1]
                    }
                }
                return candidates[sortedViewsSize - 1]
            }
            View.FOCUS_FORWARD -> {
                if (focusedNode != null) {
                    // FORWARD wraps to the first view when the focused view is last, missing from
                    // the list, or null.
                    val nextIndex = candidates.lastIndexOf(focusedNode)
                    if (nextIndex >= 0 && nextIndex + 1 < sortedViewsSize) {
                        return candidates[nextIndex + 1]
                    }
                }
                return candidates[0]
            }
            View.FOCUS_LEFT, View.FOCUS_RIGHT, View.FOCUS_UP, View.FOCUS_DOWN -> return findNearestInDirection(
                direction,
                focusedRect,
                focusedNode,
                root,
                candidates
            ) ?: candidates[sortedViewsSize - 1]
        }
        return candidates.last()
    }

    /**
     * Finds the next focusable view after [focusedNode] in [direction] by traversal order,
     * falling back to a search among all focusables of the search root.
     */
    fun findNextFocusCandidate(direction: Int, focusedNode: View?, root: ViewGroup): View? {
        var findBetween: ViewGroup = root
        if (focusedNode != null && focusedNode !== root) {
            // The outermost ancestor below root that blocks touchscreen focus becomes the search root
            var blockingGroup: ViewGroup? = null
            var parent = focusedNode.parent
            while (parent is ViewGroup) {
                if (parent === root) {
                    if (blockingGroup != null) {
                        findBetween = blockingGroup
                    }
                    break
                }
                // A blocking group counts only on devices that report a touchscreen.
                if (parent.touchscreenBlocksFocus &&
                    focusedNode.context.packageManager.hasSystemFeature("android.hardware.touchscreen")
                ) {
                    blockingGroup = parent
                }
                parent = parent.parent
            }
        }

        var foundFocusInside: View? = null
        var searchFrom = FocusTraversal.next(focusedNode, findBetween, direction)
        // A second pointer advancing at half speed detects loops in the traversal order
        var skipSlowStep = true
        var slowSearchFrom = searchFrom
        while (searchFrom != null) {
            // A view qualifies when it is focusable and visible and, in touch mode, also focusable
            // in touch mode.
            if (searchFrom.isFocusable && searchFrom.visibility == View.VISIBLE &&
                (!searchFrom.isInTouchMode || searchFrom.isFocusableInTouchMode)
            ) {
                foundFocusInside = searchFrom
                break
            }
            searchFrom = FocusTraversal.next(searchFrom, findBetween, direction)
            // The slow pointer moves every other iteration; if it meets the fast one, the order
            // has a cycle and the walk stops with no result.
            if (!skipSlowStep) {
                slowSearchFrom = if (slowSearchFrom != null) {
                    FocusTraversal.next(slowSearchFrom, findBetween, direction)
                } else {
                    null
                }
                if (slowSearchFrom === searchFrom) {
                    break
                }
            }
            skipSlowStep = !skipSlowStep
        }
        if (foundFocusInside != null) return foundFocusInside

        val focusables = this.focusables
        try {
            focusables.clear()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                FocusTraversal.collectFocusables(findBetween, focusables, findBetween.isInTouchMode)
            } else {
                // In both paths, the collection mode follows the touch mode of the search root.
                findBetween.addFocusables(
                    focusables,
                    direction,
                    if (findBetween.isInTouchMode) View.FOCUSABLES_TOUCH_MODE else View.FOCUSABLES_ALL,
                )
            }
            return if (focusables.isNotEmpty()) {
                // Falls back to the ordered or geometric search over every focusable collected
                // under the search root.
                findNextFocus(direction, sourceRect = null, focusedNode, findBetween, focusables)
            } else {
                null
            }
        } finally {
            // Cleared again so the reused list keeps no view references between calls.
            focusables.clear()
        }
    }

    /**
     * Find the nearest view in the specified direction that the passed view can gain focus.
     *
     * @param root      The root tree to search
     * @param direction Direction to look.
     * @param focusedNode      The view that currently has focus.
     * @param focusedRect    The focused rectangle in the coordinates of [root]
     * @return The nearest focusable view
     */
    private fun findNearestInDirection(
        direction: Int,
        focusedRect: Rect,
        focusedNode: View?,
        root: ViewGroup,
        candidates: ArrayList<View>
    ): View? {
        // initialize the best candidate to something impossible
        // (so the first plausible view will become the best choice)
        val offset = offsetRect.also { it.set(focusedRect) }
        when (direction) {
            View.FOCUS_LEFT -> {
                // For FOCUS_LEFT with a focused rect spanning x 100..150, the start rect becomes
                // 151..201, wholly on the wrong side, so any candidate truly to the left beats it.
                offset.offset(focusedRect.width() + 1, 0)
            }
            View.FOCUS_RIGHT -> {
                offset.offset(-(focusedRect.width() + 1), 0)
            }
            View.FOCUS_UP -> {
                offset.offset(0, focusedRect.height() + 1)
            }
            View.FOCUS_DOWN -> {
                offset.offset(0, -(focusedRect.height() + 1))
            }
        }
        var closestNode: View? = null
        val candidatesSize = candidates.size
        val rectToCandidates = candidateRect
        for (artifactIndex in 0 until candidatesSize) {
            val candidate = candidates[artifactIndex]
            // skip the focused view and the root itself
            if (candidate == focusedNode || candidate == root) continue
            candidate.getFocusedRect(rectToCandidates)
            root.offsetDescendantRectToMyCoords(candidate, rectToCandidates)
            // keep the candidate when it beats the current best rectangle
            val candidateBounds = RectConversions.toBounds(rectToCandidates)
            // Rebuilt every iteration because offset is replaced whenever a better candidate is
            // found.
            val bestBounds = RectConversions.toBounds(offset)
            val focusedBounds = RectConversions.toBounds(focusedRect)
            val focusDirection = FocusSearch.toFocusDirection(direction)
            // If toFocusDirection returns null, 1 is passed as the direction value.
            if (FocusSearch.isBetterCandidate(
                    candidateBounds, bestBounds, focusedBounds, focusDirection?.value ?: 1)
            ) {
                offset.set(rectToCandidates)
                closestNode = candidate
            }
        }
        return closestNode
    }

    companion object {

        @JvmField
        val searchFilter = FocusFilter(0)

        /** Sets [rect] to the bottom-right corner of the visible area of [root]. */
        @JvmStatic
        fun setRectToVisibleEnd(root: ViewGroup, rect: Rect) {
            val scrollY = root.scrollY
            // For example, height 800 scrolled by 200 gives y 1000, the bottom edge of the visible
            // area.
            val height = root.height + scrollY
            val scrollX = root.scrollX
            val width = root.width + scrollX
            rect.set(width, height, width, height)
        }
    }
}
