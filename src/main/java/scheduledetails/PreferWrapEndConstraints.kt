package scheduledetails

import app.compose.util.n_2
import app.compose.util.p_2

/** Links start and end to the parent and applies the "preferWrap" dimension. */
object PreferWrapEndConstraints : (c4.e_2) -> Unit {
  /**
   * Same as PreferWrapConstraints minus the top link to the parent.
   */
  override fun invoke(scope: c4.e_2) {
    val start = scope.e
    val parent = scope.c
    p_2.c(start, parent.e, 0.0f, 6)
    p_2.c(scope.g, parent.g, 0.0f, 6)
    scope.d(n_2("preferWrap"))
  }
}
