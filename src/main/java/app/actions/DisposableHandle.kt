/*
 * Undoes one registration when disposed. `kind` chooses which of three removals `dispose`
 * performs, using `instance` as the owner and `argument` as the listener to remove.
 */
package app.actions

import android.content.Context
import listeners.ListenerRegistry
import navhost.DestinationListener
import navhost.NavigationHost
import runtime.DisposableResult

/**
 * A [DisposableResult] that undoes a registration when disposed.
 */
class DisposableHandle(@JvmField val kind: Int, @JvmField val instance: Any?, @JvmField val argument: Any?): DisposableResult {

    override fun dispose() {
        when (kind) {
            // Matches `ConfigurableCallback` kind 0, which registers on `applicationContext`.
            // Removing from the same context is what makes the pair cancel out.
            0    -> (instance as Context).applicationContext.unregisterComponentCallbacks(argument as ConfigurationCallbacks)
            // Any kind other than 0 or 1 falls through to removing a function from
            // `ListenerRegistry.callbacks`.
            1    -> (instance as NavigationHost).navHostController.removeListener(argument as DestinationListener)
            else -> (instance as ListenerRegistry).callbacks.remove(argument as Function1<*, *>)
        }
    }
}
