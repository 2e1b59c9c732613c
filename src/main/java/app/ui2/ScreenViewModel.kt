/*
 * Subclasses report content outcomes into a bounded shared flow and collect that flow into
 * screen_update analytics through EventCollector kind 0. screenName feeds both that event and
 * trackScreenView. Reports are tracked only after collectScreenUpdates has been started in some
 * scope.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsManager
import app.analytics3.EventResult
import app.analytics3.ScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel that simplifies screen tracking.
 */
abstract class ScreenViewModel(
    @JvmField val analyticsManager: AnalyticsManager
) : ViewModel() {
  /**
   * When the five extra slots are full, new results are dropped. With no collector running,
   * tryEmit discards them at once.
   */
  @JvmField
  val screenUpdates: MutableSharedFlow<EventResult> =
      MutableSharedFlow(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_LATEST)

  fun reportContentState(
      isEmpty: Boolean,
      isFailed: Boolean
  ) {
    // Failure outranks emptiness, so a report that is both failed and empty gives FAILED.
    val status = when {
      isFailed -> ContentState.FAILED
      isEmpty -> ContentState.EMPTY
      else -> ContentState.POPULATED
    }
    screenUpdates.tryEmit(status.result)
  }

  open fun trackScreenView() {
    analyticsManager.trackScreen(screenName())
  }

  fun CoroutineScope.collectScreenUpdates() {
    launch {
      screenUpdates.collect(EventCollector(this@ScreenViewModel, 0))
    }
  }

  abstract fun screenName(): ScreenName
}
