/*
 * Waits for a picture job while holding one of the view model's permits, unregisters that job from
 * the map, then recomputes canSubmit.
 */
package app.sourcepicker

import app.flow2.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.CancellationException

class ClearPicturesAction(
    private val viewModel: TimerResumeViewModel,
    private val pictureList: Job
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.jobs.withPermit {
            try {
                pictureList.join()
            } catch (e: CancellationException) {
                AppLogger.w("Waiting for picture job was canceled")
                throw e
            } finally {
                // Placed in finally so the job leaves the map even if waiting is cancelled.
                viewModel.entries.entries.removeAll { it.value == pictureList }
            }
        }
        // Runs after the permit is released, so canSubmit does not count this action's permit.
        viewModel.state.update { state ->
            state.copy(canSubmit = viewModel.canSubmit(state.text, state.pictures))
        }
    }
}
