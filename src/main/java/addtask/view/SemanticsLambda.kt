/*
 * Applies u_2.a to a SemanticsConfiguration with the stored measurer. Both values of k do the same
 * thing, and every call returns Unit.
 */
package addtask.view

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.compose.util.r_2
import app.compose.util.u_2
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    val measurer: r_2,
    val k: Int
) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (k) {
            0 -> {
                // p1 must be a SemanticsConfiguration or the cast throws.
                u_2.a(p1 as SemanticsConfiguration, measurer)
            }

            else -> {
                u_2.a(p1 as SemanticsConfiguration, measurer)
            }
        }
        return Unit
    }
}
