/*
 * Removes the picture at a given index in three steps. It drops the picture from the state and
 * recomputes canSubmit, then cancels and awaits that picture's job, found by its path in the view
 * model's map. Last, it deletes the backing file through the file store. Failures in the last two
 * steps are logged, not rethrown.
 */
package app.sourcepicker

import app.flow2.AppLogger
import app.images.RemoveFilesParams
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class RemovePictureAction(
    private val index: Int,
    private val viewModel: TimerResumeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AppLogger.i("user removed image index: $index")
        val state = viewModel.state

        // An index past the end does nothing; with two pictures, index 2 returns here.
        if (index >= state.value.pictures.size) return

        val entry = state.value.pictures[index]

        val file = entry.file

        state.update { state ->
            val entries = state.pictures.toMutableList().apply {
                // Removes by value, so the entry read above is dropped even if positions shifted
                // in between.
                remove(entry)
            }.toPersistentList()
            state.copy(
                canSubmit = viewModel.canSubmit(viewModel.state.value.text, entries),
                pictures = entries
            )
        }

        // After the state is updated, cancel the picture's pending job and wait for it
        viewModel.entries[entry.path]?.let {
            try {
                it.cancelAndJoin()
            } catch (e: CancellationException) {
                AppLogger.w("Image job was completed while canceling")
            }
        }

        try {
            val removed = viewModel.fileStore.remove(RemoveFilesParams(listOf(file.absolutePath)))
            // A false result means the store did not delete the file; this is only logged.
            if (removed) {
                AppLogger.i("removed picture at path $file")
            } else {
                AppLogger.e("failed to remove picture at path $file")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e("failed to remove picture at path $file, error: $e")
        }
    }
}
