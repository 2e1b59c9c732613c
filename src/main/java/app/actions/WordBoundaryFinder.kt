/*
 * Finds the text segment next to an offset with the BreakIterator in impl and returns it as the
 * start and end array from setRange. It is built with the no-argument constructor, so the result
 * is the shared buffer, and text must be assigned to x_text before searching.
 */
package app.actions

import android.content.IntentFilter
import java.text.BreakIterator

class WordBoundaryFinder : BoundaryFinder()
{
    companion object
    {
        @JvmField
        var instance: WordBoundaryFinder? = null
    }

    /**
     * Must be assigned before either search, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var impl: BreakIterator

    // This finder provides no implementation of these members.
    override fun getMode(): Int = throw AbstractMethodError()
    override fun onAttach() { throw AbstractMethodError() }
    override fun onDetach() { throw AbstractMethodError() }
    override fun createIntentFilter(): IntentFilter = throw AbstractMethodError()

    override fun nextBoundary(offset: Int): IntArray?
    {
        val length = text().length
        if (length <= 0) return null
        if (offset >= length)
            return null

        // Negative offsets start from 0. With boundaries at 0, 2, 3 and 5, offset 1 moves forward
        // to 2 and the result is [2, 3]; an offset already on a boundary, such as 3, gives [3, 5].
        val actualOffset = if (offset >= 0) offset else 0
        // advance to a boundary, then return the segment up to the following one
        var finger: Int
        var boundary = actualOffset
        while (true)
        {
            if (!impl.isBoundary(boundary))
            { // run to next boundary
                finger = impl.following(boundary)
                if (finger != BreakIterator.DONE)
                {
                    boundary = finger
                    continue
                }
                return null
            }
            // isBoundary(boundary)
            finger = impl.following(boundary)
            if (finger != BreakIterator.DONE)
                return setRange(boundary, finger)

            return null
        }
    }

    override fun previousBoundary(offset: Int): IntArray?
    {
        val length = text().length
        if (length <= 0) return null
        if (offset <= 0) return null
        // Offsets past the end start from length. With boundaries at 0, 2, 3 and 5, offset 4 steps
        // back to 3 and the result is [2, 3]; a boundary with nothing before it gives null.
        val actualOffset = if (offset <= length) offset else length

        // step back to a boundary, then return the segment from the preceding one
        var finger: Int
        var boundary = actualOffset
        while (true)
        {
            if (!impl.isBoundary(boundary))
            { // run to previous boundary
                finger = impl.preceding(boundary)
                if (finger != BreakIterator.DONE)
                {
                    boundary = finger
                    continue
                }
                return null
            }
            // isBoundary(boundary)
            finger = impl.preceding(boundary)
            if (finger != BreakIterator.DONE)
                return setRange(finger, boundary)

            return null
        }
    }
}
