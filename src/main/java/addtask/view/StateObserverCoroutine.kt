package addtask.view

import app.auth3.DelegatingAuthHandler
import app.form.FormEventCollector

class StateObserverCoroutine(
    val viewModel: AddTaskViewModel,
    val kInner: Int
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        when (kInner) {
            // Forwards restored navigation results to the form.
            0 -> {
                // Suspends for as long as the results flow keeps emitting.
                viewModel.navResultRestoreHandler.results.collect(FormEventCollector(viewModel, 10))
            }

            // Opens the project selector for the current project and applies its result.
            else -> {
                // The selector starts from the project shown now, which may be null.
                val handleResult =
                    viewModel.scope.navigateForResult(DelegatingAuthHandler(viewModel.uiState.value.project))
                // With no handle, nothing is applied and the current project stays as it is.
                if (handleResult != null) {
                    viewModel.handleProjectSelectorResult(handleResult)
                }
            }
        }
    }
}
