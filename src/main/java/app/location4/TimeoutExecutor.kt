/*
 * A base class for executors with a start/stop guard and an optional deadline. startWith and stop
 * flip the running flag with compareAndSet, so startExecutor and stopExecutor each run once per
 * cycle, even when called repeatedly or concurrently. checkTimeout compares elapsedRealtime
 * against timeoutAt, while startTimeout hands its deadline to AppUtils.timeoutCoroutine.
 */
package app.location4

import android.os.SystemClock
import app.feature.AppLogger
import app.coroutines.util.AppUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class TimeoutExecutor {

  private var timeoutJob: Job? = null
  private val running = AtomicBoolean(false)

  /**
   * This is a deadline in elapsedRealtime milliseconds, and 0 means unarmed. For example, with
   * 5000 set, checkTimeout fires at 5000 or later but not at 4999.
   */
  var timeoutAt: Long = 0L

  fun checkTimeout() {
    if (timeoutAt > 0 && SystemClock.elapsedRealtime() >= timeoutAt) {
      AppLogger.instance.log("Data driven timeout, firing")
      onTimeout()
    }
  }

  fun startWith(
    scope: CoroutineScope,
    block: () -> Flow<Any?>,
  ) {
    if (running.compareAndSet(false, true)) {
      // The block is invoked only when the flag flips, so a second startWith while running builds
      // no flow.
      startExecutor(block.invoke(), scope)
    }
  }

  fun startTimeout(timeoutAtMillis: Long, scope: CoroutineScope) {
    val currentTimeoutJob = timeoutJob
    if (currentTimeoutJob?.isActive == true) {
      // A running timeout is left untouched
      return
    }
    timeoutJob = scope.launch {
      AppUtils.timeoutCoroutine(timeoutAtMillis, this@TimeoutExecutor)
    }
  }

  fun stop() {
    if (running.compareAndSet(true, false)) {
      stopExecutor()
    }
  }

  fun cancelTimeout() {
    timeoutJob?.cancel()
    timeoutJob = null
    // Resetting to zero also disarms checkTimeout.
    timeoutAt = 0L
  }

  abstract fun startExecutor(
    flow: Flow<Any?>,
    scope: CoroutineScope,
  )

  abstract fun stopExecutor()
  abstract fun onTimeout()

}
