/*
 * Bundles three one-argument callbacks, chosen by mode. Mode 0 passes each list element to x2.e1.j
 * with x 0 and y (value - d) / 2. Mode 1 forwards value and the stored content to hq.a_2.p. Any
 * other mode sets next_schedule_time_override to Long.MAX_VALUE on the workspec row whose id is
 * the payload string and whose generation is value. The first constructor always sets mode 1.
 */
package app.ui3

import java.io.Serializable
import java.util.ArrayList

class ModeDispatchFunction : Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val value: Int
    @JvmField val payload: Any?

    constructor(value: Int, payload: v1.c_2) {
        this.mode = 1
        this.value = value
        this.payload = payload
    }

    constructor(payload: Serializable, value: Int, mode: Int) {
        this.mode = mode
        this.payload = payload
        this.value = value
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val placeables = payload as ArrayList<*>
                val placementScope = o as x2.e1
                val size = placeables.size
                // Center each placeable vertically.
                for (i in 0 until size) {
                    val placeable = placeables[i] as x2.f1_2
                    val height = placeable.d
                    // Integer division: value 50 and d 21 give y 14.
                    x2.e1.j(placementScope, placeable, 0, (value - height) / 2)
                }
                return qn.n0_2.a
            }
            1 -> {
                val itemContent = payload as v1.c_2
                val listScope = o as k0.k_2
                hq.a_2.p(listScope, value, null, itemContent, 6)
            }
            else -> {
                val id = payload as String
                val generation = value
                val connection = o as u7.a_2
                val statement = connection.R0("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)")
                try {
                    statement.P(1, id)
                    statement.h(2, generation)
                    statement.M0()
                } finally {
                    statement.close()
                }
            }
        }
        return qn.n0_2.a
    }
}
