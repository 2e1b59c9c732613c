/*
 * Pairs a destination with an optional lazily resolved graph and builds back stack entries for
 * that destination by matching routes against the graph.
 */
package app.compat

import android.net.Uri
import app.navigation3.NavBackStackEntry
import app.navigation3.NavDestination
import app.navigation3.NavGraph

class NavigationController(
    @JvmField val destination: NavDestination
) {
    @JvmField var version: Int = 0
    @JvmField var graphRoute: String? = null
    @JvmField var lazyGraph: Lazy<NavGraph?>? = null
    @JvmField val backStack: ArrayList<Any?> = ArrayList()
    @JvmField val argumentsByRoute: LinkedHashMap<String, Any?> = LinkedHashMap()

    /**
     * Yields null if no graph is set, the graph resolves to null, or the route's arguments don't
     * match; the route is wrapped in a fixed URI before matching.
     */
    fun createBackStackEntry(route: String): NavBackStackEntry? {
        val graph = lazyGraph?.value ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/$route")
        val args = graph.matchArguments(uri, argumentsByRoute) ?: return null
        val segments = graph.matchingSegmentCount(uri)
        return NavBackStackEntry(destination, args, graph.isExactLink, segments, false, -1)
    }
}
