/*
 * Pins a child across the parent's full width at its top.
 */
package app.createproject.view

import androidx.constraintlayout.compose.ConstrainScope

val ParentConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
