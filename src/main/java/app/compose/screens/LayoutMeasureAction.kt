/*
 * Wraps a layout step as a one-argument function: invoking it passes the received LayoutScope, the
 * stored items and the measured-value map to the renderer's layoutItems.
 */
package app.compose.screens

import app.compose.util.MeasureState
import app.layout.LayoutScope
import kotlin.jvm.internal.Lambda

class LayoutMeasureAction(private val renderer: MeasureState,
                          private val items: List<Any?>, private val measuredValues: LinkedHashMap<Any?, Any?>,
                          private val caseIndex: Int
): Lambda<Unit>(1), Function1<LayoutScope, Unit> {
    override fun invoke(layoutScope: LayoutScope) {
        // Every caseIndex value runs the same call.
        when (caseIndex) {
            0 -> { renderer.layoutItems(layoutScope, items, measuredValues) }
            1-> { renderer.layoutItems(layoutScope, items, measuredValues) }
            else -> { renderer.layoutItems(layoutScope, items, measuredValues) } }
    }
}
