/*
 * Finds the navigation event dispatcher for the current composition. A value provided through the
 * composition local wins; otherwise the host view tree is searched for a tagged one, and the
 * result is null if neither source has one.
 */
package navigation.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import c7.NavigationEventDispatcher
import com.obleza.Norsarix.R
import es.ContextHolder

object NavigationEventDispatcherLookup {
    /**
     * The default is null, so a composition without a provider falls through to the view tree
     * search.
     */
    val navigationDispatcherLocal = compositionLocalOf<NavigationEventDispatcher?> {
        null
    }

    @Composable
    fun findNavigationEventDispatcher(): NavigationEventDispatcher? {
        val inCompositionDispatcher = navigationDispatcherLocal.current
        return inCompositionDispatcher ?: findViewTreeAppNavigationDispatcher(LocalView.current)
    }

    // Walks up the view hierarchy and returns the first dispatcher stored as a view tag.
    private fun findViewTreeAppNavigationDispatcher(view: View): NavigationEventDispatcher? {
        var current: View? = view
        while (current != null) {
            val dispatcher =
                current.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavigationEventDispatcher
            if (dispatcher != null) {
                return dispatcher
            }
            // ContextHolder.findParent supplies each parent, and a parent that is not a View ends
            // the walk with null.
            current = ContextHolder.findParent(current) as? View
        }
        return null
    }
}
