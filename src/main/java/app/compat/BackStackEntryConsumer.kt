/*
 * Callback for a back stack entry: sets both shared flags so the caller sees an entry was handled,
 * then has the controller pop that entry with the fixed skip flag and route deque.
 */
package app.compat

import app.collections.SavedStateDeque
import app.navigation3.BackStackEntry
import kotlin.jvm.internal.Ref

class BackStackEntryConsumer(
    @JvmField val foundAnySkippingBackStack: Ref.BooleanRef,
    @JvmField val skippedBackStack: Ref.BooleanRef,
    @JvmField val navController: BackStackController,
    @JvmField val popUpToBackStackSkipped: Boolean,
    @JvmField val popUpRoutes: SavedStateDeque
) : Function1<BackStackEntry, Any?> {
    override fun invoke(p1: BackStackEntry): Any? {
        foundAnySkippingBackStack.element = true
        skippedBackStack.element = true

        navController.popEntry(p1, popUpToBackStackSkipped, popUpRoutes)

        return Unit
    }
}
