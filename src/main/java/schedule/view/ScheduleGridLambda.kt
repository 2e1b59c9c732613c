package schedule.view

import androidx.compose.foundation.layout.FillElement
import composables.ComposableLambdas
import composition.ComposerState
import composition.Tracing
import `j$`.time.LocalDate
import kotlin.jvm.functions.Function1
import scrolling.ScrollPosition

class ScheduleGridLambda(
    val dayCount: Int,
    val scrollState: ScrollPosition,
    val startDate: LocalDate,
    val onEventClick: Function1<*, *>,
    val scheduleModel: GridEvents,
    val gridState: ScheduleGridState
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val force = changed and 1
        val composer = p2 as ComposerState
        if (composer.shouldExecute(force, shouldRun)) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("com.obleza.android.schedules.view.ScheduleGrid.<anonymous> (ScheduleGrid.kt:128)")
            }
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            val rows = ComposableLambdas.remember(
                -733840409,
                ScheduleRowsLambda(this.scheduleModel, this.dayCount, this.startDate, this.onEventClick),
                composer
            )
            // Lays out the grid with the day rows and the scrollable grid content.
            ScheduleGridViews.gridLayout(
                fill,
                this.gridState,
                rows,
                ComposableLambdas.remember(
                    -675858136,
                    ScheduleGridContentLambda(this.dayCount, this.scrollState, this.startDate, this.onEventClick, this.scheduleModel, this.gridState),
                    composer
                ),
                composer,
                3462
            )
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
