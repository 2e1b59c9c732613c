/*
 * Wraps flow c so that each collection passes the collector and stored block d, wrapped together
 * in m2_2, to c.
 */
package jr

class o2_2(val c: v1_2<Any?>, m: suspend j_2<Any?>.() -> Unit) : v1_2<Any?> {
    val d: suspend j_2<Any?>.() -> Unit = m

    override suspend fun d(collector: j_2<Any?>): Nothing {
        c.d(m2_2(collector, d))
    }
}
