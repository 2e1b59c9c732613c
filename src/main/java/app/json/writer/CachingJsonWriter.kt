/*
 * Wraps another f_2 and forwards every call to it unchanged, returning itself so chained calls
 * stay on the wrapper; value() additionally records the current path in pathValues before
 * forwarding to the delegate's H0.
 */
package app.json.writer

import codec.d_2
import codec.f_2
import java.io.IOException

class CachingJsonWriter(private val delegate: f_2) : f_2 {
    /**
     * Keeps insertion order; a repeated path overwrites its value but keeps its first position,
     * and close() leaves entries in place.
     */
    val pathValues = linkedMapOf<String, Any?>()

    override fun A(value: Double): f_2 = apply { delegate.A(value) }

    override fun H(value: String): f_2 = apply { delegate.H(value) }

    override fun H0(): f_2 = apply { delegate.H0() }

    override fun L0(name: String?): f_2 = apply { delegate.L0(name) }

    override fun O(value: d_2): f_2 = apply { delegate.O(value) }

    override fun a0(value: Boolean): f_2 = apply { delegate.a0(value) }

    override fun beginArray(): f_2 = apply { delegate.beginArray() }

    override fun beginObject(): f_2 = apply { delegate.beginObject() }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun endArray(): f_2 = apply { delegate.endArray() }

    override fun endObject(): f_2 = apply { delegate.endObject() }

    override val path: String
        get() = delegate.path

    override fun u(value: Long): f_2 = apply { delegate.u(value) }

    override fun v(value: Int): f_2 = apply { delegate.v(value) }

    // Records the current path and writes a null in its place.
    override fun value(): f_2 {
        // Read before the delegate call, so the key is the path as it stood before H0 runs.
        val path = delegate.path
        pathValues[path] = null
        delegate.H0()
        return this
    }
}
