/*
 * Holds a dispatcher provider as a single public property and has no behavior of its own.
 */
package report2

import app.ui2.CoroutineDispatchersProvider

class ReportDispatchers(
  val dispatchers: CoroutineDispatchersProvider,
) {

}
