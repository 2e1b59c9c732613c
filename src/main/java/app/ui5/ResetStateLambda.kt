/*
 * A singleton one-argument function that redraws a DrawTarget's line defaults through
 * ProtoHelpers.drawLineDefaults using AvatarColors.lineColor.
 */
package app.ui5

import app.colors.AvatarColors
import app.drawing.DrawTarget
import app.draratia.ProtoHelpers
import kotlin.jvm.internal.Lambda

object ResetStateLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    operator fun invoke(p0: DrawTarget): Unit {
        return ProtoHelpers.drawLineDefaults(p0, AvatarColors.lineColor, 0L, 0.0f, null, 126)
    }

    override operator fun invoke(collection: Any?): Any? {
        // The untyped entry point casts without checks, so any argument other than a DrawTarget
        // throws ClassCastException.
        return this.invoke(collection as DrawTarget)
    }

}
