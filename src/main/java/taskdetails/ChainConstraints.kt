/*
 * Constrains an element against two anchors, picked by mode. Mode 0 puts it under anchor, starting
 * at anchor's start and stretching to just before otherAnchor. Any other mode fills the parent's
 * width inside margins and the vertical gap from below anchor to above otherAnchor.
 */
package taskdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.Dimens

internal class ChainConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val otherAnchor: ConstrainedLayoutReference,
    private val mode: Int,
): Function1<ConstrainScope, Unit> {
    override operator fun invoke(spreadLeafRef: ConstrainScope) = with(spreadLeafRef) {
        if (mode == 0) {
            width = Dimension.fillToConstraints
            start.linkTo(anchor.start)
            end.linkTo(otherAnchor.start, Dimens.actionMargin)
            top.linkTo(anchor.bottom, Dimens.itemSpacing)
        }
        else {
            start.linkTo(parent.start, Dimens.titleMargin)
            end.linkTo(parent.end, Dimens.titleMargin)
            top.linkTo(anchor.bottom, Dimens.titleMargin)
            bottom.linkTo(otherAnchor.top, Dimens.edgeMargin)
            // Height follows the constraints, so the element stretches to fill that vertical gap.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
