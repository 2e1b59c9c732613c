/*
 * Adapts JobDetailsUiModule.Content to the bottom sheet content signature, ignoring the scope and
 * back stack entry that invoke receives and forwarding the modifier and sheet handler fixed at
 * construction.
 */
package app.jobdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

class JobDetailsSheetContent(
    private val module: JobDetailsUiModule,
    private val modifier: Modifier,
    private val navHandler: JobDetailsSheet
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(bottomSheetScope: ColumnScope, entry: NavBackStackEntry) {
        module.Content(modifier, navHandler)
    }
}
