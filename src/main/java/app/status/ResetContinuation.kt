package app.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

// Closes the model's value channel once the flow completes.
internal fun <T> Flow<T>.closeChannelOnCompletion(model: AbstractStatusModel): Flow<T> =
    onCompletion { model.channel.close() }

// Collects the flow, setting a flag once it completes.
internal suspend fun <T> Flow<T>.collectAndMarkCompleted(): Boolean {
    var completed = false
    // collect() returns only after completion, so this gives true whenever it returns; a failing
    // flow throws instead.
    onCompletion { completed = true }.collect()
    return completed
}
