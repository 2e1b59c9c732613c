/*
 * Callback that sets the shared flag, then passes the controller the entry's destination, the
 * fixed arguments and the check-list entries from the last stop up to this entry; the shared index
 * holds where that run starts.
 */
package app.compat

import android.os.Bundle
import app.navigation3.BackStackEntry
import kotlin.jvm.internal.Ref

class BackStackEntryDispatcher(
    @JvmField val dispatchedInGraph: Ref.BooleanRef,
    @JvmField val checkList: ArrayList<BackStackEntry>,
    @JvmField val checkListIndex: Ref.IntRef,
    @JvmField val navController: BackStackController,
    @JvmField val navigateArgs: Bundle?
) : Function1<BackStackEntry, Any?> {
    override fun invoke(p1: BackStackEntry): Any? {
        dispatchedInGraph.element = true
        val index = checkList.indexOf(p1)
        // Entries from the last handled position up to and including this one
        val backStackEntries: List<BackStackEntry>
        if (index != -1) {
            val end = index + 1
            // With index 2 stored and the entry found at 4, entries 2 to 4 are passed and the
            // index becomes 5.
            backStackEntries = checkList.subList(checkListIndex.element, end)
            checkListIndex.element = end
        } else {
            backStackEntries = emptyList()
        }
        navController.addEntry(p1.destination, navigateArgs, p1, backStackEntries)

        return Unit
    }
}
