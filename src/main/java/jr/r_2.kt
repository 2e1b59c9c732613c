/*
 * Forwards values from a source flow downstream inside a select loop. Each pass races the next
 * value received from the buffered channel against a timeout clause built from q_2. The loop
 * continues only while the select returns true.
 */
package jr

import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
class r_2(val i: Long, val j: app.notification.events.SourceFlow) : suspend gr.a0_2.(j_2<Any?>) -> Unit {

    override suspend fun invoke(scope: gr.a0_2, downstream: j_2<Any?>) {
        val timeout = i
        // A timeout of zero or less throws before anything is collected; for example, i = 0
        // compares as 0 <= 0.
        if (yq.b_2.c(timeout, 0L) <= 0) {
            throw gr.h2_2("Timed out immediately", null)
        }
        // With SUSPEND, a full buffer suspends the producer instead of dropping values.
        val buffered = s_2.g(j, 0, ir.a_2.SUSPEND)
        val channelFlow = buffered as? kr.e_2<Any?>
        // Reuses the buffered flow when it is already a kr.e_2, otherwise wraps it, then starts
        // producing into scope.
        val values = (channelFlow ?: kr.g_2(buffered, null, 0, null, 14)).i(scope)
        var result: Any?
        // Keeps selecting until the channel is closed or the timeout fires
        do {
            val select = or.e_2(coroutineContext)
            val clause = values.b()
            val onReceive = b6.a_2(10, downstream, null)
            select.f(
                or.c_2(select, clause.d as ir.h_2<*>, ir.d_2.c, ir.e_2.c, null, onReceive, clause.f as ((Any?, Any?, Any?) -> Any?)?),
                false,
            )
            or.h_2.a(select, gr.d0_2.G(timeout), q_2(timeout, null))
            result = if (or.e_2.j.get(select) is or.c_2) select.c() else select.d()
        } while (result as Boolean)
    }
}
