/*
 * Funnels navigation work from a ViewModel through sendAction: submit wraps an action in an
 * ActionCollector, and resolve puts a request into pendingActions and then reads resultEvents for
 * its answer. actionFlow hands every item read from pendingActions to its collectors. enabled is a
 * busy flag that sendAction clears before each action and sets again afterwards.
 */
package app.navigation4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.d0_2
import ir.h_2
import java.util.concurrent.atomic.AtomicBoolean
import app.flow5.r0_2
import lr.q_2
import pr.c_2

class ActionHandler(
    val viewModel: ViewModel
) {

    val enabled = AtomicBoolean(true)
    val mutex: c_2 = pr.d_2.a()

    val pendingActions: h_2<Any> = ho.a_2.b(0, 6, null)

    val resultEvents: h_2<Any?> = ho.a_2.b(-1, 6, null)

    val actionFlow: r0_2<Any> = r0_2 {
        for (action in pendingActions) {
            emit(action)
        }
    }

    /**
     * Runs [action] while holding [mutex]. While [enabled] is switched off,
     * [NavArgumentException] is thrown instead; it is switched back on when the action ends.
     */
    suspend fun <T : Any?> sendAction(action: suspend () -> T?): T? {
        iu.d_2.a.a("about to send action while mutex.locked=${mutex.j()} and enabled=${enabled.get()}")
        mutex.i()
        // This is set only after this call has switched enabled off. A call that throws because
        // another action is running therefore leaves that action's flag untouched.
        var acquired = false
        try {
            // enabled is set back to true in the finally block once the action ends.
            if (!enabled.compareAndSet(true, false)) {
                throw NavArgumentException("The NavigationActionHandler is not able to handle events now.")
            }
            acquired = true
            val response = action()
            iu.d_2.a.a("sending action $response")
            return response
        } finally {
            if (acquired) {
                enabled.set(true)
            }
            mutex.p(null)
        }
    }

    fun submit(action: NavigationAction) {
        d0_2.y(viewModel.viewModelScope, q_2.a.Y0(), null, {
            sendAction { ActionCollector(this@ActionHandler, action)() }
        }, 2)
    }

    suspend fun resolve(request: NavArgsProvider): ResultHandle? {
        try {
            return d0_2.J(q_2.a.Y0()) {
                sendAction {
                    pendingActions.h(request)
                    // The first item read from resultEvents is returned as the result. Null is
                    // returned only if the loop ends without an item.
                    for (result in resultEvents) {
                        return@sendAction result
                    }
                    null
                }
            } as ResultHandle?
        } catch (e: NavArgumentException) {
            return null
        }
    }
}
