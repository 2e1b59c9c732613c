/*
 * Suspend function that, for each true value, passes a new CalendarDataCollector and
 * lifecycleOwner to x0_2.k.
 */
package app.graph

import androidx.compose.runtime.MutableState
import androidx.lifecycle.a0_2
import androidx.lifecycle.x0_2
import calendar.Toggleable
import kotlinx.coroutines.flow.Flow

internal class DestroyAwareCollector(
    private val caseId: Int,
    private val lifecycleOwner: a0_2,
    private val calendarDataLoader: Toggleable,
    private val calendarState: MutableState<suspend (Toggleable) -> Flow<*>>,
    private val selectedWeek: MutableState<Any?>
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(shouldCollect: Boolean) {
        // A false value starts nothing, and the arguments are wrapped again on every true value.
        if (shouldCollect) {
            val collector = CalendarDataCollector(caseId, calendarDataLoader, calendarState, selectedWeek)
            x0_2.k(lifecycleOwner, collector)
        }
    }
}
