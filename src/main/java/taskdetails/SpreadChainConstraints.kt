/*
 * Constrains an element in a row, picked by mode. Mode 0 stretches it from the parent's start to
 * just before anchor and places it under otherAnchor. Any other mode fills the space between
 * anchor's end and otherAnchor's start, centred vertically in the parent.
 */
package taskdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.Dimens

internal class SpreadChainConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val otherAnchor: ConstrainedLayoutReference,
    private val mode: Int,
): Function1<ConstrainScope, Unit> {
    override operator fun invoke(spreadLeafRef: ConstrainScope) = with(spreadLeafRef) {
        if (mode == 0) {
            width = Dimension.fillToConstraints
            start.linkTo(parent.start, Dimens.edgeMargin)
            end.linkTo(anchor.start, Dimens.actionMargin)
            top.linkTo(otherAnchor.bottom, Dimens.titleMargin)
        }
        else {
            width = Dimension.fillToConstraints
            start.linkTo(anchor.end, Dimens.itemSpacing)
            end.linkTo(otherAnchor.start, Dimens.itemSpacing)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
