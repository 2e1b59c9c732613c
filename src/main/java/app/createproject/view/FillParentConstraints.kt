/*
 * Pins a child across the parent's full width and to its bottom edge.
 */
package app.createproject.view

import androidx.constraintlayout.compose.ConstrainScope

val FillParentConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
