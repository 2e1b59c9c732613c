/*
 * Collects AsyncImagePainter states from a flow and hands each one to the painter's updateState,
 * so the painter follows the flow's latest state.
 */
package app.image

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.a_2

class PainterStateCollector(val painter: AsyncImagePainter) : FlowCollector<AsyncImagePainter.State>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() {
            return a_2(2, painter, AsyncImagePainter::class.java, "updateState", "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4)
        }

    override suspend fun emit(value: AsyncImagePainter.State) {
        painter.updateState(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode go through functionDelegate, so any collector with an equal
        // delegate counts as the same, not only this instance.
        return (other is FlowCollector<*>) &&
            (other is FunctionAdapter) &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
