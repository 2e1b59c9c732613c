/*
 * Rereads itemsState on every invocation and casts its value to a list of back stack entries, so
 * each result reflects the state's current contents.
 */
package app.forms2

import app.compose3.Collections2
import app.navigation3.BackStackEntry
import app.runtime.AnimatedOffset

// Mode 0 selects from the whole list; any other mode keeps only entries whose navigator is "composable".
class ComposableFilterProvider(
    private val itemsState: AnimatedOffset,
    private val mode: Int
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        if (mode == 0) {
            return Collections2.select(itemsState.getValue() as List<BackStackEntry>)
        }
        val entries = itemsState.getValue() as List<BackStackEntry>
        // A new list is built on each call. Source order is kept, and an empty source gives an
        // empty list.
        val filtered = ArrayList<BackStackEntry>()
        for (entry in entries) {
            if ((entry as BackStackEntry).destination.navigatorName == "composable") {
                filtered.add(entry as BackStackEntry)
            }
        }
        return filtered
    }
}
