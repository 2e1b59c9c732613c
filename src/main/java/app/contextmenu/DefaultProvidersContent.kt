/*
 * A composable wrapper that lays out the providers and the menu content inside one Box, which
 * passes its minimum constraints to both children. A position callback built around the shared
 * mutable state is attached to the supplied modifier.
 */
package app.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import calendar.CalendarCallback
import y0.MenuContent

class DefaultProvidersContent(
    val layoutState: Modifier,
    val measurePolicy: MutableState<*>,
    val providers: @Composable () -> Unit,
    val menuContent: MenuContent,
    val contentWrapper: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // remember keeps a single callback instance across recompositions, so each recomposition
        // does not attach a new listener.
        val function = remember { CalendarCallback(measurePolicy, 4) }
        val modifier = layoutState.onGloballyPositioned(function)
        Box(modifier = modifier, propagateMinConstraints = true) {
            providers()
            menuContent.Content(contentWrapper)
        }
    }
}
