/*
 * Suspend function that reads the current loader from calendarDataState, calls it with repository
 * and collects the returned flow with a SiteSelection bound to selectedWeek and caseId.
 */
package app.graph

import androidx.compose.runtime.MutableState
import calendar.Toggleable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CalendarDataCollector(
    private val caseId: Int,
    private val repository: Toggleable,
    private val calendarDataState: MutableState<suspend (Toggleable) -> Flow<*>>,
    private val selectedWeek: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = calendarDataState.value
        val flow = loader(repository)
        // collectLatest cancels handling of an older value when a newer one arrives.
        flow.collectLatest(
            SiteSelection(selectedWeek, caseId)
        )
    }
}
