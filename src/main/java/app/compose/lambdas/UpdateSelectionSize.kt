/*
 * Animates the runner toward the offset unpacked from size, using the default offset spec.
 */
package app.compose.lambdas

import app.geometry.Offset
import app.lambdas.AnimationRunner

internal class UpdateSelectionSize(
    private val store: AnimationRunner,
    private val size: Long,

    ) {
    suspend fun run() {
        store.animate(
            target = Offset(size),
            animationSpec = OffsetSpecs.Default
        )
    }
}
