/*
 * Builds a chart model for the request and stores it on the repository. It then pushes the refresh
 * flag into the data status of the model's first state snapshot, and wraps the stored model's
 * state in a ModelFlow.
 */
package app.dashboard3

import app.anchor.AnchorData
import app.flows.ModelFlow
import app.requests.ChartRequest
import kotlinx.coroutines.flow.first

class ModelLoadJob(
    private val repository: AnchorData,
    private val request: ChartRequest,
    private val refresh: Boolean
) {
    suspend operator fun invoke(): ModelFlow {
        val chartModel = repository.createModel(request)
        repository.model = chartModel

        // Pull the current status snapshot and pass the refresh flag to it
        val state = chartModel.state.first()
        state.dataStatus.update(refresh)

        // The model is read back from the repository rather than reused from chartModel, so the
        // result follows whatever repository.model holds after the suspension in first().
        val model = repository.model
        return ModelFlow(model.state, repository, 2)
    }
}
