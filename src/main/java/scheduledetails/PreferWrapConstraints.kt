package scheduledetails

import app.compose.util.n_2
import app.compose.util.p_2

/** Links start, end and top to the parent and applies the "preferWrap" dimension. */
object PreferWrapConstraints : (c4.e_2) -> Unit {
  override fun invoke(scope: c4.e_2) {
    val start = scope.e
    val parent = scope.c
    p_2.c(start, parent.e, 0.0f, 6)
    p_2.c(scope.g, parent.g, 0.0f, 6)
    // The top link is what this adds over PreferWrapEndConstraints.
    p_2.b(scope.d, parent.d, 0.0f, 6)
    scope.d(n_2("preferWrap"))
  }
}
