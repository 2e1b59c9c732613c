/*
 * A one-argument function, exposed as its companion singleton, that casts its argument to
 * AsyncImagePainter.State and throws ClassCastException for any other type.
 */
package app.image

import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.Lambda

open class StateCaster(arity: Int) : Lambda<AsyncImagePainter.State>(arity), Function1<Any, AsyncImagePainter.State> {
    override fun invoke(p1: Any): AsyncImagePainter.State {
        return p1 as AsyncImagePainter.State
    }

    companion object : StateCaster(1)
}
