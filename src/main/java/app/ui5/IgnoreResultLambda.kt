/*
 * A singleton one-argument function that casts its argument to DrawTarget and returns Unit without
 * using it.
 */
package app.ui5

import app.drawing.DrawTarget
import kotlin.jvm.internal.Lambda

object IgnoreResultLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    operator fun invoke(p0: DrawTarget): Unit = Unit

    override operator fun invoke(collection: Any?): Any? {
        return this.invoke(collection as DrawTarget)
    }

}
