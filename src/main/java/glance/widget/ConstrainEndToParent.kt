package glance.widget

import app.compose.util.p_2
import app.theme.Dimens

// Links end (with a margin), top and bottom to the parent.
object ConstrainEndToParent : (c4.e_2) -> Unit {

    override fun invoke(scope: c4.e_2) {
        val parent = scope.c
        // Only the end link has a margin. Top and bottom follow the parent with none.
        p_2.b(scope.f, parent.f, Dimens.edgeMargin, 4)
        p_2.c(scope.e, parent.e, 0.0f, 6)
        p_2.c(scope.g, parent.g, 0.0f, 6)
    }
}
