/*
 * Pins an item to its parent's top, start and end, each with the theme padding as margin, leaving
 * its bottom unconstrained.
 */
package schedule.view

import androidx.constraintlayout.compose.ConstrainScope
import app.theme.Dimens

object ItemConstraints : (ConstrainScope) -> Unit {
    override fun invoke(item: ConstrainScope) {
        item.run {
            top.linkTo(parent.top, margin = Dimens.padding)
            start.linkTo(parent.start, margin = Dimens.padding)
            end.linkTo(parent.end, margin = Dimens.padding)
        }
    }
}
