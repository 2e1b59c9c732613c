/*
 * Supplies constraints for one element relative to an anchor: mode 0 puts it at the parent's end,
 * top-aligned with the anchor, and any other mode centres it horizontally below the anchor.
 */
package taskdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.Dimens

internal class AnchorConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val mode: Int,
): Function1<ConstrainScope, Unit> {
    override operator fun invoke(spreadLeafRef: ConstrainScope) = with(spreadLeafRef) {
        if (mode != 0) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchor.bottom)
        }
        else {
            end.linkTo(parent.end, Dimens.edgeMargin)
            top.linkTo(anchor.top)
        }
    }
}
