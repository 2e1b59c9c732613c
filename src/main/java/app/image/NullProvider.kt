/*
 * A zero-argument function, exposed as its companion singleton, that always returns null.
 */
package app.image

import kotlin.jvm.internal.Lambda

open class NullProvider(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object : NullProvider(0)
}
