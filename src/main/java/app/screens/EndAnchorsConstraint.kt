/*
 * Pins a child to the parent's end edge, vertically centred.
 */
package app.screens

import androidx.constraintlayout.compose.ConstrainScope

internal val EndAnchorsConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
