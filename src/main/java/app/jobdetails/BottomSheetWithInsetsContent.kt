/*
 * Wraps a sheet content lambda in InsetBottomSheetContent, with the integer kind deciding whether
 * the handle offset applies; the scope and back stack entry pass through unchanged.
 */
package app.jobdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui2.InsetBottomSheetContent

class BottomSheetWithInsetsContent(
    private val kind: Int,
    private val content: @Composable (ColumnScope, NavBackStackEntry) -> Unit
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(bottomSheetScope: ColumnScope, entry: NavBackStackEntry) {
        // Kind 0 enables handleOffset; any other value, such as 1, disables it.
        when (kind) {
            0 -> InsetBottomSheetContent(handleOffset = true) {
                content(bottomSheetScope, entry)
            }
            else -> InsetBottomSheetContent(handleOffset = false) {
                content(bottomSheetScope, entry)
            }
        }
    }
}
