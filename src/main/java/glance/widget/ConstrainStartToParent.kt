package glance.widget

import app.compose.util.p_2

// Links start, top and bottom to the parent.
object ConstrainStartToParent : (c4.e_2) -> Unit {

    /**
     * Every link uses a zero margin, so the avatar sits flush with the parent's start.
     */
    override fun invoke(scope: c4.e_2) {
        val parent = scope.c
        p_2.b(scope.d, parent.d, 0.0f, 6)
        p_2.c(scope.e, parent.e, 0.0f, 6)
        p_2.c(scope.g, parent.g, 0.0f, 6)
    }
}
