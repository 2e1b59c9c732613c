/*
 * Provides a two-argument suspend action whose kind selects the job: combining five latest values,
 * starting month-value work for a chosen YearMonth, or feeding a collector from session updates or
 * from k_2, depending on login state.
 */
package app.flow5

import app.combine.FiveWayCombiner
import app.month.MonthDataSource
import app.month.MonthValueAction
import app.session.LoginState
import app.session.SessionFlowSource
import app.session.SessionUpdatesBlock
import java.time.YearMonth
import app.flow5.k_2
import app.flow5.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MonthDataAction(private val kind: Int, private val owner: Any) :
    suspend (Any?, Any?) -> Unit {

    /**
     * Only kind 1 has a typed constructor. Every other kind passes its owner directly, and that
     * owner must match the casts below.
     */
    constructor(source: MonthDataSource) : this(1, source)

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Combines the latest five values and forwards the result
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<Any?>
                val result =
                    (owner as FiveWayCombiner).combine(
                        values[0],
                        values[1],
                        values[2],
                        values[3],
                        values[4],
                    )
                collector.emit(result)
            }
            1 -> {
                val month = p2 as YearMonth
                val flow = (owner as MonthDataSource).deferredFlow.q() as Flow<Any?>
                s_2.l(flow, MonthValueAction(21, p1, month, null))
            }
            else -> {
                val collector = p1 as FlowCollector<Any?>
                val source = owner as SessionFlowSource
                val flow =
                    if (p2 as LoginState == LoginState.LOGGED_IN) {
                        val updates = source.repositoryProvider.get().updates
                        s_2.x(SessionUpdatesBlock(12, source, null), updates)
                    } else {
                        k_2(null, 0)
                    }
                // emitAll suspends until the chosen flow completes, so this call lasts as long as
                // that flow.
                collector.emitAll(flow)
            }
        }
    }
}
