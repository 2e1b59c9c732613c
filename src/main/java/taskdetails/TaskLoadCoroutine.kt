/*
 * Loads one task for the details screen. The saved navigation argument supplies a task id, and the
 * task is looked up in the tasks store and converted to a task model. The repository's shared
 * organization state is then passed with that task to s_2.D, and the result is collected into the
 * view model.
 */
package taskdetails

import app.converters.IntArrayConverter
import app.flow.ProjectSelectionCoroutine
import app.form.WidgetEventCollector
import com.obleza.android.taskdetails.api.TaskDetailsNavArgument
import app.flow5.s_2
import kotlinx.coroutines.CoroutineScope
import app.coroutines.util.f_2

// Resolves the task from the navigation argument and forwards the resulting flow to the view model.
internal class TaskLoadCoroutine(private val viewModel: TaskDetailsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val navEntry: TaskDetailsNavArgument = f_2.z(
            viewModel.savedStateHandle,
            TaskDetailsNavArgument::class,
            emptyMap()
        )

        // A missing task ends invoke silently: nothing is collected and the view model receives
        // nothing.
        val task = viewModel.dataServiceModule.tasksStore.getTask(navEntry.taskId)
            ?.let {
                IntArrayConverter.toTaskModel(it)
            } ?: return

        val repository = viewModel.repository
        // collect suspends until the flow completes or the caller's coroutine is cancelled, so
        // invoke does not return before then.
        s_2.D(
            repository.organizationManager.sharedState,
            ProjectSelectionCoroutine(1, repository, task, null)
        )
            .collect(
                WidgetEventCollector(viewModel, 2)
            )
    }
}
