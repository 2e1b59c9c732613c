/*
 * Suspends while the view model's action flow is collected into a collector built by k_2 from the
 * view model, and returns once that flow completes.
 */
package overview

import androidx.lifecycle.k_2

import kotlinx.coroutines.CoroutineScope

class ActivitiesCollector(
    private val viewModel: ActivitiesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val actions = viewModel.actions.flow
        val collector = k_2(viewModel, 7)
        actions.collect(collector)
    }
}
