package apollo.support

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CloseOnErrorAction(
  val ref: Ref.ObjectRef<MultipartReader?>
) {
  /**
   * Closes the reader held in ref if one is set; a null element does nothing.
   */
  suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
    collector.apply {
      // Failures while closing the reader are ignored
      runCatching { ref.element?.close() }
    }
  }}
