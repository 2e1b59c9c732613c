/*
 * Runs a keyboard action. Variants 0 and 1 call a(true) on focusRequester cast to f2.n_2, other
 * variants pass it to h1_2.f, and every call returns qn.n0_2.a.
 */
package app.ui.content

import app.coroutines2.h1_2

class KeyboardActionCallback(
    @JvmField val focusRequester: f2.k_2,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        when (variant) {
            0 -> {
                (focusRequester as f2.n_2).a(true)
            }

            1 -> {
                (focusRequester as f2.n_2).a(true)
            }

            else -> {
                h1_2.f(focusRequester)
            }
        }
        return qn.n0_2.a
    }
}
