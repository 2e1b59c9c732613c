/*
 * Handles a keyboard action: kind 0 passes the focus requester to h1_2.f, and any other kind calls
 * a(true) on it. The argument must be an r0.u0_2.
 */
package app.forms2

import app.coroutines2.h1_2

class KeyboardActionHandler(val focusRequester: f2.k_2, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        o as r0.u0_2
        when (kind) {
            0 -> h1_2.f(focusRequester)
            else -> (focusRequester as f2.n_2).a(true)
        }
        return qn.n0_2.a
    }
}
