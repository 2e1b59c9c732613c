/*
 * Debounces flow o. Upstream values arrive through a channel, and each loop pass selects between
 * receiving the next value and a timeout for the pending value. The pending value sits in a holder
 * that the loop, the receive handler and the timeout handler all share, and a done marker in it
 * ends the loop.
 */
package jr

import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
class p_2(val j: (Any?) -> Long, val o: i_2<Any?>) : suspend gr.a0_2.(j_2<Any?>) -> Unit {

    override suspend fun invoke(scope: gr.a0_2, downstream: j_2<Any?>) {
        // Upstream values are produced into a rendezvous channel
        val producer = a1.s_2(19, o, null)
        val channel = ho.a_2.b(0, 4, ir.a_2.SUSPEND)
        val context = gr.d0_2.z(scope, un.i_2.c)
        val values = ir.u_2(context, channel)
        values.f0(gr.b0_2.DEFAULT, values, producer)
        // Holds the pending value; null means nothing is pending, the DONE marker ends collection
        val lastValue = kotlin.jvm.internal.i0_2()
        while (lastValue.c !== kr.c_2.d) {
            val timeoutMillis = kotlin.jvm.internal.h0_2()
            val current = lastValue.c
            if (current != null) {
                val nullMarker = kr.c_2.b
                // j receives null when the holder stores the null marker, so null elements still
                // count as pending values.
                timeoutMillis.c = j(if (current === nullMarker) null else current)
                if (timeoutMillis.c < 0L) {
                    throw IllegalArgumentException("Debounce timeout should not be negative")
                }
                // A zero timeout emits at once and clears the holder, so no timeout clause is
                // registered below for that value.
                if (timeoutMillis.c == 0L) {
                    val pending = lastValue.c
                    downstream.emit(if (pending === nullMarker) null else pending)
                    lastValue.c = null
                }
            }
            val select = or.e_2(coroutineContext)
            // The timeout clause is added only while a value is still pending; with nothing
            // pending the select waits solely on the channel.
            if (lastValue.c != null) {
                or.h_2.a(select, timeoutMillis.c, n_2(downstream, lastValue, null))
            }
            val clause = values.b()
            val onReceive = a0.h_2(downstream, lastValue, null)
            select.f(
                or.c_2(select, clause.d as ir.h_2<*>, ir.d_2.c, ir.e_2.c, null, onReceive, clause.f as ((Any?, Any?, Any?) -> Any?)?),
                false,
            )
            if (or.e_2.j.get(select) is or.c_2) select.c() else select.d()
        }
    }
}
