/*
 * Adapts semantics setup to a one-argument function: each invocation passes the received
 * SemanticsConfiguration and the stored MeasureState to SemanticsHelper.applySemantics, whatever
 * caseIndex is.
 */
package app.compose.screens

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.compose.util.MeasureState
import app.compose.util.SemanticsHelper
import kotlin.jvm.internal.Lambda

class SemanticsAction(private val semanticsOwner: MeasureState, private val caseIndex: Int) : Lambda<Unit>(1),
    Function1<SemanticsConfiguration, Unit> {
    override fun invoke(configuration: SemanticsConfiguration) {
        when (caseIndex) {
            0 -> SemanticsHelper.applySemantics(configuration, semanticsOwner)
            1->   SemanticsHelper.applySemantics(configuration, semanticsOwner)
            else -> SemanticsHelper.applySemantics(configuration, semanticsOwner)
        }
    }
}
