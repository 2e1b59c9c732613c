/*
 * Passes count and an l0.f_2 wrapping the shared placeholder item to the a method of the grid
 * scope's d property.
 */
package app.gridstatus

import placeholders.PlaceholderSingletons

public class PlaceholderGridContent(private val count: Int) : (l0.g_2) -> Unit {

    override fun invoke(gridScope: l0.g_2) {
        val item = PlaceholderSingletons.item
        val intervals = gridScope.d
        val interval = l0.f_2(null, l0.g_2.e, l0.s_2.c, item)
        intervals.a(count, interval)
    }

}
