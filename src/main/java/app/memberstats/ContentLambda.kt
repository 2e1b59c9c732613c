/*
 * A single Function1 whose behaviour is picked by kind: kind 0 casts its argument to a
 * LazyListScope and adds one lazy item per member row of the captured state, while any other kind
 * launches a SuspendBlock on the given CoroutineScope with the captured ViewModel.
 */
package app.memberstats

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.coroutine.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazylists.ListContentType
import app.projects2.ItemsContent
import schedule.view.ScheduleViewModel2

class ContentLambda(private val captured: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A captured value or argument of the wrong type throws ClassCastException here.
                val s = captured as MemberStatsState
                val itemz = s.items

                (p1 as LazyListScope).items(
                    itemz.size,
                    null,
                    ListContentType(itemz, 3),
                    composableLambdaInstance(802480018, true, ItemsContent(itemz, s, 1))
                )
            }

            else -> {
                val viewModel = captured as ScheduleViewModel2

                (p1 as CoroutineScope).launch(block = SuspendBlock(27, viewModel, null))
            }
        }
    }
}
