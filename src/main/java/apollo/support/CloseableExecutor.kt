/*
 * Wraps one new single-thread executor in a SerialExecutor and closes it on the first close call;
 * later calls do nothing.
 */
package apollo.support

import gr.SerialExecutor
import java.io.Closeable
import java.util.concurrent.Executors

class CloseableExecutor : Closeable {
  val executor = SerialExecutor(Executors.newSingleThreadExecutor())
  var closed = false

  override fun close() {
    if (!closed) {
      executor.close()
      closed = true
    }
  }
}
