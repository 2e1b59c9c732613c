package action.empty

import app.compose.util.e_2
import app.compose.util.p_2

/** Links start, top and end to the parent. */
object SubmitConstraints : Function1<e_2, Unit> {
  override fun invoke(constraintScope: e_2) {
    val resultScope = constraintScope
    val ret = resultScope.d
    val rows = resultScope.c
    p_2.b(ret, rows.d, 0.0f, 6)
    p_2.b(resultScope.f, rows.f, 0.0f, 6)
    // Only this link differs from EditorConstraints, which links e instead.
    p_2.c(resultScope.g, rows.g, 0.0f, 6)
  }
}
