package action.empty

import app.compose.util.e_2
import app.compose.util.p_2

/** Links start, top and bottom to the parent. */
object EditorConstraints : Function1<e_2, Unit> {
  override fun invoke(constraintScope: e_2) {
    val resultScope = constraintScope
    val ret = resultScope.d
    val rows = resultScope.c
    // All links use a zero margin.
    p_2.b(ret, rows.d, 0.0f, 6)
    p_2.b(resultScope.f, rows.f, 0.0f, 6)
    // Only this link differs from SubmitConstraints, which links g instead.
    p_2.c(resultScope.e, rows.e, 0.0f, 6)
  }
}
