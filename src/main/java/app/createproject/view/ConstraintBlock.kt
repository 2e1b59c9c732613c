/*
 * Builds constraints for one ConstraintLayout child from two references, chosen by variant: 0
 * sizes the child vertically between them, and any other number sizes it horizontally. Because it
 * is a function object, an instance can be passed directly to constrainAs and kept with remember.
 */
package app.createproject.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.ui.theme.Spacing

class ConstraintBlock(
    val topRef: ConstrainedLayoutReference,
    val bottomRef: ConstrainedLayoutReference,
    val variant : Int
) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        when (variant) {
            // Fills the height between topRef and bottomRef
            0 -> {
                p1.start.linkTo(p1.parent.start)
                p1.end.linkTo(p1.parent.end)
                p1.top.linkTo(topRef.bottom)
                p1.bottom.linkTo(bottomRef.top, Spacing.Large)
                // fillToConstraints sets the height to the space left between the top and bottom
                // links, not to the height of the content.
                p1.height = Dimension.fillToConstraints
            }
            // Fills the width between bottomRef's end and topRef's start
            else -> {
                p1.end.linkTo(topRef.start, Spacing.Small)
                p1.start.linkTo(bottomRef.end, Spacing.Medium)
                p1.top.linkTo(p1.parent.top, Spacing.Medium)
                p1.bottom.linkTo(p1.parent.bottom, Spacing.Medium)
                p1.width = Dimension.fillToConstraints
            }
        }
    }
}
