/*
 * A collector wrapper whose emit behavior is chosen by c, passing on the value or a derived value
 * to d.
 */
package jr

import app.callback.UiState
import app.promo.PromoState
import app.session.ActiveSession
import app.session.SessionState

@Suppress("UNCHECKED_CAST")
class t0_2(val d: j_2<Any?>, val c: Int) : j_2<Any?> {

    suspend fun a(flow: i_2<Any?>) {
        s_2.p(d, flow)
    }

    override suspend fun emit(value: Any?) {
        when (c) {
            // A flow value is collected in full into d before emit returns.
            0 -> a(value as i_2<Any?>)
            1 -> {
                // Only true is passed on; false is dropped.
                if (value as Boolean) {
                    d.emit(value)
                }
            }
            2 -> {
                val state = value as PromoState
                // Emits true only when the promo is enabled and still at the INITIAL step.
                d.emit(state.enabled && state.currentStep == UiState.INITIAL)
            }
            else -> {
                // Sessions that are not active are dropped.
                val session = (value as SessionState).userSessionState as? ActiveSession
                if (session != null) {
                    d.emit(session)
                }
            }
        }
    }
}
