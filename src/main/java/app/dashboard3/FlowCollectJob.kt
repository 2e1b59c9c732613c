package app.dashboard3

import app.anchor.AnchorData
import app.requests.ChartRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

class FlowCollectJob(
    private val repository: AnchorData,
    private val refresh: Boolean
) {
    suspend fun collect(
        flow: FlowCollector<Any?>,
        value: ChartRequest?
    ) {
        // Emits the model's flow for the value, or an empty flow when there is none
        flow.emitAll(
            if (value == null) emptyFlow()
            else withContext(Dispatchers.Main) { ModelLoadJob(repository, value, refresh)() } ?: emptyFlow()
        )
    }
}
