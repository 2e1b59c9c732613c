package app.image

import app.function.NullaryFunction
import kotlin.jvm.internal.Lambda

open class NullProvider(arity: Int) : Lambda<Any?>(arity), NullaryFunction {
    /**
     * Always null; the companion is the shared zero-argument instance.
     */
    override fun invoke(): Any? {
        return null
    }

    companion object : NullProvider(0)
}
