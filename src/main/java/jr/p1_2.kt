/*
 * A two-argument suspend function whose behavior is chosen by the integer c, with i holding the
 * object that branch needs. Each branch casts both arguments and i to the types it expects, so a c
 * that does not match i fails with a ClassCastException only when invoked. Branch 0 applies a
 * stored transform and emits the result, branch 2 chooses one of two calendar flows and feeds it
 * into the collector, and the remaining branches build and collect flows from a swipe controller
 * or screenshot data.
 */
package jr

import app.ui.SuspendTask
import app.form.WidgetEventCollector
import com.obleza.norsarix.core.DateRangeType
import java.time.YearMonth
import l0.SwipeController
import app.calendar2.CalendarParams
import app.calendar2.CalendarRepository
import app.calendar2.ScreenshotData

@Suppress("UNCHECKED_CAST")
class p1_2(val c: Int, val i: Any?) : suspend (Any?, Any?) -> Unit {

    /**
     * Taking only a repository selects branch 2, which later casts i back to CalendarRepository.
     */
    constructor(repository: CalendarRepository) : this(2, repository)

    override suspend fun invoke(first: Any?, second: Any?) {
        when (c) {
            0 -> {
                val collector = first as j_2<Any?>
                // args must hold at least two elements; args[0] and args[1] become the transform's
                // two inputs.
                val args = second as Array<Any?>
                val transform = i as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
            }
            1 -> {
                val scope = first as n1.e3_2
                val state = second as n1.f1_2
                val controller = i as SwipeController
                val snapshots = n1.b0_2.G(app.dispatch5.SnapshotBlock(controller, 7))
                val mapped = s_2.n(app.compose.ValueMapper(25), snapshots)
                val flow = s_2.o(dashboard.team.ScopeFlow(mapped, scope, 1))
                flow.d(WidgetEventCollector(state, 7))
            }
            2 -> {
                val repository = i as CalendarRepository
                val collector = first as j_2<Any?>
                val params = second as CalendarParams
                val position = params.position
                val range = params.range
                val flow: i_2<Any?>
                // The period path runs only when the range spans more than one point and the date
                // filter is not ANY; for example, a range whose start equals its end always falls
                // through to ActivitiesFlow.
                if (range.start != range.end && repository.activities.filter.dateFilter.rangeType != DateRangeType.ANY) {
                    val date = CalendarRepository.resolveDate(repository.activities, range)
                    // The resolved date is selected on the repository before the period flow and
                    // its transform are built around it.
                    repository.activities.selectDate(date)
                    val periodFlow = app.calendar2.PeriodFlow(app.reports2.Period.DAY, br.h_2.d, k7.w_2.H())
                    val selectedDay = kotlin.jvm.internal.i0_2()
                    // selectedDay is a mutable holder passed into PeriodTransform, so the
                    // transform can update it later.
                    selectedDay.c = androidx.core.view.l_2.n0(date)
                    val startDay = androidx.core.view.l_2.n0(range.start)
                    val activitiesState = repository.activities.state
                    val transform = app.calendar2.PeriodTransform(position, date, startDay, selectedDay, repository, null)
                    flow = k1_2(periodFlow, activitiesState, transform)
                } else {
                    flow = app.calendar2.ActivitiesFlow(repository.activities.state, repository, position)
                }
                s_2.p(collector, flow)
            }
            else -> {
                val scope = first as ir.y_2<Any?>
                val month = second as YearMonth
                val flow = (i as ScreenshotData).deferredFlow.q() as i_2<Any?>
                s_2.l(flow, SuspendTask(14, scope, month, null))
            }
        }
    }
}
