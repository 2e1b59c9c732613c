/*
 * Pins an item to its parent's bottom with the theme spacing as margin and to start and end with
 * padding, leaving its top free.
 */
package schedule.view

import androidx.constraintlayout.compose.ConstrainScope
import app.theme.Dimens

object RowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(item: ConstrainScope) {
        item.run {
            bottom.linkTo(parent.bottom, margin = Dimens.spacing)
            start.linkTo(parent.start, margin = Dimens.padding)
            end.linkTo(parent.end, margin = Dimens.padding)
        }
    }
}
