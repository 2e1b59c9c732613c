/*
 * Semantics block that passes each configuration with the stored owner to c4.u_2.a.
 */
package taskdetails

import androidx.compose.ui.semantics.SemanticsConfiguration

import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    private val owner: c4.r_2,
    private val kind: Int
) : Lambda<Unit>(1), (SemanticsConfiguration) -> Unit {
    override fun invoke(semanticsConfiguration: SemanticsConfiguration) {
        c4.u_2.a(semanticsConfiguration, owner)
    }
}
