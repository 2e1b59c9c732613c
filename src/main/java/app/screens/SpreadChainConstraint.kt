/*
 * Builds ConstraintLayout constraints for a child placed between two references, with kind
 * choosing the axis and the margins. Kind 0 spans horizontally from startAnchor's end to
 * endAnchor's start and centres the child vertically. Every other kind spans vertically from
 * startAnchor's bottom to endAnchor's top. The spanning dimension uses fillToConstraints, so the
 * child takes exactly the space left between the anchors.
 */
package app.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.Dimens

internal class SpreadChainConstraint(
    private val kind: Int,
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val r = scope
        when (kind) {
            // In ConstrainedLayoutContent the anchors are the avatar and the footer, so the text
            // column fills the gap between them and ends itemSpacing before the footer.
            0 -> {
                r.start.linkTo(startAnchor.end)
                r.end.linkTo(endAnchor.start, margin = Dimens.itemSpacing)
                r.top.linkTo(r.parent.top)
                r.bottom.linkTo(r.parent.bottom)
                r.width = Dimension.fillToConstraints
            }
            1 -> {
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
                r.top.linkTo(startAnchor.bottom)
                // Kinds 1 and 2 differ only in this bottom margin: a fixed 20.dp here, and
                // Dimens.sectionSpacing in kind 2.
                r.bottom.linkTo(endAnchor.top, margin = 20.dp)
                r.height = Dimension.fillToConstraints
            }
            2 -> {
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
                r.top.linkTo(startAnchor.bottom)
                r.bottom.linkTo(endAnchor.top, margin = Dimens.sectionSpacing)
                r.height = Dimension.fillToConstraints
            }
            else -> {
                // Any kind above 2, or a negative one, also insets both sides by screenPadding and
                // fills the width between those insets.
                r.start.linkTo(r.parent.start, margin = Dimens.screenPadding)
                r.end.linkTo(r.parent.end, margin = Dimens.screenPadding)
                r.top.linkTo(startAnchor.bottom)
                r.bottom.linkTo(endAnchor.top, margin = Dimens.sectionSpacing)
                r.height = Dimension.fillToConstraints
                r.width = Dimension.fillToConstraints
            }
        }
    }
}
