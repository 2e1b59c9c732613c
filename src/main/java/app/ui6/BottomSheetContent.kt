package app.ui6

import androidx.compose.runtime.Composable
import app.ui2.InsetBottomSheetContent
import i0.b0_2
import x6.t_2

/**
 * The caller picks the inset mode through an Int case.
 */
class BottomSheetContent(
    private val case: Int,
    private val content: @Composable b0_2.(t_2) -> Unit,
) {
    // Case 0 keeps the bottom insets, every other case leaves them out
    @Composable
    fun Content(scope: b0_2, entry: t_2) =
        when (case) {
            0 -> InsetBottomSheetContent(bottomInsets = true) { content(scope, entry) }
            else -> InsetBottomSheetContent(bottomInsets = false) { content(scope, entry) }
        }
}
