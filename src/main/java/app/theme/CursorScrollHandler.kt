/*
 * Runs after each text layout. It first forwards the layout to onTextLayout, then finds the cursor
 * rectangle at the selection start. When scrollToCursor is set, it launches a coroutine asking
 * scrollState to bring that enlarged rectangle into view.
 */
package app.theme

import app.compose3.ParagraphBundle
import app.coroutines.CoroutineScope
import app.coroutines.launch
import app.runtime.MutableState
import app.scroll.ContentScale
import app.text.AnnotatedStringEdit

private class CursorScrollHandler(
    private val onTextLayout: (ParagraphBundle) -> Unit,
    private val scrollToCursor: Boolean,
    private val scope: CoroutineScope,
    private val state: MutableState<AnnotatedStringEdit>,
    private val scrollState: ContentScale,
) : (ParagraphBundle) -> Unit {

    override fun invoke(it: ParagraphBundle) {
        onTextLayout(it)
        // the selection start is packed into the upper 32 bits
        val selection = state.value.selection
        val cursorRect = it.getCursorRect((selection shr 32).toInt())
        // extend the cursor rect downward by its own height
        val rect = cursorRect.run {
            // Example: top 10 and bottom 30 give a new bottom of 50, and top stays at 10.
            copy(bottom = bottom - top + bottom)
        }
        if (scrollToCursor) {
            scope.launch { scrollState.bringIntoView(rect) }
        }
    }
}
