/*
 * Applies semantics by handing the incoming SemanticsConfiguration and the stored MeasureState to
 * SemanticsUtils.apply, then returns Done.
 */
package app.dispatch4

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.compose.util.MeasureState
import app.compose.util.SemanticsUtils
import base.Done

class SemanticsApplier(
    val measurer: MeasureState,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(config: Any?): Any? {
        SemanticsUtils.apply(config as SemanticsConfiguration, measurer)
        return Done.INSTANCE
    }
}
