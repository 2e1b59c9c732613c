/*
 * Pins a child to the parent's start edge and centres it vertically.
 */
package app.screens

import androidx.constraintlayout.compose.ConstrainScope

internal val EdgeAnchorsConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
