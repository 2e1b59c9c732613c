/*
 * Used as a callback that writes the node's local-to-screen transform into the values of the given
 * MatrixHelper.
 */
package app.callbacks

import graphics.MatrixHelper
import layout.LayoutCoordinates

internal class LocalToScreenMapper(val node: ScreenshotsState): Function1<MatrixHelper, Unit> {

    /**
     * A missing or detached layout leaves the values exactly as the caller passed them.
     */
    override fun invoke(localToScreenMatrix: MatrixHelper) {
        val values = localToScreenMatrix.values
        val coordinates = node.layoutCoordinates.value as LayoutCoordinates?
        var attachedCoordinates: LayoutCoordinates? = null
        if (coordinates != null) {
            val attached = coordinates.isAttached()
            if (attached) {
                attachedCoordinates = coordinates
            }
            if (attachedCoordinates != null) {
                attachedCoordinates.transformToScreen(values)
            }
        }
    }
}
