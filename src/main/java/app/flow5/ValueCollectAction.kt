/*
 * Wraps one of two no-argument suspend actions. The first emits and then clears a pending value
 * held in an ObjectRef. The second reads a state from a d0_2 store and returns it paired with
 * true.
 */
package app.flow5

import app.data.d0_2
import app.data.e1
import app.data.x0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ValueCollectAction private constructor(
    private val kind: Int,
    private val collector: FlowCollector<Any?>?,
    private val holder: Any,
) : suspend () -> Any? {

    constructor(
        collector: FlowCollector<Any?>,
        holder: Ref.ObjectRef<Any?>,
    ) : this(0, collector, holder)

    constructor(store: d0_2) : this(1, null, holder = store)

    override suspend fun invoke(): Any? {
        if (kind == 0) {
            // Emits the pending value, with the null placeholder turned back into null, then clears it
            val latest = holder as Ref.ObjectRef<Any?>
            val value = latest.element
            // If emit throws, the clear below is skipped and the value stays pending.
            collector!!.emit(if (value === NULL) null else value)
            latest.element = null
            return Unit
        }
        val store = holder as d0_2
        val state: e1 =
            try {
                d0_2.g(store, true) as e1
            } catch (t: Throwable) {
                val version = (store.h().a() as Number).toInt()
                x0_2(version, t)
            }
        return Pair(state, true)
    }
}
