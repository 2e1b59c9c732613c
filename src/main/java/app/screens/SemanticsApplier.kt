/*
 * Semantics callback that sets the configuration's designInfoProvider to the stored
 * ConstraintLayout Measurer, so the design info is reachable through that configuration.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

private class SemanticsApplier(
    private val kind: Int,
    private val config: Measurer,
) : Lambda<Unit>(1), (SemanticsConfiguration) -> Unit {
    override fun invoke(o: SemanticsConfiguration) {
        o.designInfoProvider = config
    }
}
