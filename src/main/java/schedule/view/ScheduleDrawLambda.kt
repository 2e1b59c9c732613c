/*
 * Wraps the style id, color value and grid state into a ScheduleDrawLambdaBody and passes it to
 * onDraw of the DrawCacheScope it receives.
 */
package schedule.view

import drawing.DrawCacheScope
import kotlin.jvm.functions.Function1

class ScheduleDrawLambda(
    val styleId: Int,
    val colorValue: Long,
    val drawStyle: ScheduleGridState
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val cVar = p1 as DrawCacheScope

        // The result of onDraw is returned unchanged.
        return cVar.onDraw(
            ScheduleDrawLambdaBody(
                styleId,
                colorValue,
                drawStyle
            )
        )
    }
}
