/*
 * Constraint block whose invoke applies nothing to the given scope.
 */
package scheduledetails

object EmptyConstraints : (c4.e_2) -> Unit {
  override fun invoke(scope: c4.e_2) {
    // No-op
  }
}
