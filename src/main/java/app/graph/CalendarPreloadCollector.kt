/*
 * Suspend function that clears loadingState, turns a ViewModelAction over dataSource into a
 * snapshot flow and hands each emitted Boolean to a DestroyAwareCollector. The field named
 * selectedWeek here holds the loader function and fills DestroyAwareCollector's calendarState
 * slot, while loadingState fills its selectedWeek slot.
 */
package app.graph

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.a0_2
import calendar.DateRangeState
import calendar.Toggleable
import calendar.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CalendarPreloadCollector(
    private val caseId: Int,
    private val loadingState: MutableState<Any?>,
    private val dataSource: DateRangeState,
    private val lifecycleOwner: a0_2,
    private val calendarDataLoader: Toggleable,
    private val selectedWeek: MutableState<suspend (Toggleable) -> Flow<*>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Drop previously loaded data before collecting again
        loadingState.value = null
        // For example, caseId 2 passes 3 to ViewModelAction.
        val arg1 = caseId + 1
        val action = ViewModelAction(dataSource, arg1)
        val flow = snapshotFlow(action)
        val collector = DestroyAwareCollector(
            caseId,
            lifecycleOwner,
            calendarDataLoader,
            selectedWeek,
            loadingState
        )
        // Each new value cancels the collector call still running for the previous one.
        flow.collectLatest(collector)
    }
}
