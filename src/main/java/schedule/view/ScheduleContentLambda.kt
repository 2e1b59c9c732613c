package schedule.view

import boxscope.ConstrainedBoxScope
import composition.ComposerState
import composition.SlotMarkers
import composition.Tracing
import immutables.FrozenList
import immutables.FrozenMap
import `j$`.time.LocalDate
import kotlin.jvm.functions.Function1
import modifiers.ModifierRoot
import units.ConstraintBits
import units.DpValue
import units.PixelDensity

class ScheduleContentLambda(
    val density: PixelDensity,
    val schedulesData: FrozenMap?,
    val daysCount: Int,
    val startDate: LocalDate,
    val onEventClick: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val box = p1 as ConstrainedBoxScope
        var changed = p3 as Int
        val empty = SlotMarkers.EMPTY
        val constraints = box.constraints
        if ((changed and 6) == 0) {
            changed = changed or (if ((p2 as ComposerState).changed(box)) 4 else 2)
        }
        val shouldRun = (changed and 0x13) != 18
        val force = changed and 1
        val composer = p2 as ComposerState
        if (composer.shouldExecute(force, shouldRun)) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("com.obleza.android.schedules.view.ScheduleContent.<anonymous> (ScheduleGrid.kt:458)")
            }
            val width = ConstraintBits.maxWidth(constraints)
            val density = this.density
            val widthDensityChanged = composer.changed(density)
            val widthInvalid = composer.changedInt(width) or widthDensityChanged or composer.changedInt(daysCount)
            var cellWidthValue = composer.rememberedValue()
            val days = daysCount
            // Width of one day column in dp.
            if (widthInvalid || cellWidthValue === empty) {
                val cellWidth = density.pxToDp(ConstraintBits.maxWidth(constraints)) / days
                cellWidthValue = DpValue(cellWidth)
                composer.updateRememberedValue(cellWidthValue)
            }
            val cellWidthDp = (cellWidthValue as DpValue).value

            val heightPx = ConstraintBits.maxHeight(constraints)
            val heightDensityChanged = composer.changed(density)
            val heightInvalid = composer.changedInt(heightPx) or heightDensityChanged
            var cellHeightValue = composer.rememberedValue()
            // Full available height in dp.
            if (heightInvalid || cellHeightValue === empty) {
                val cellHeight = density.pxToDp(ConstraintBits.maxHeight(constraints))
                cellHeightValue = DpValue(cellHeight)
                composer.updateRememberedValue(cellHeightValue)
            }
            val cellHeightDp = (cellHeightValue as DpValue).value

            val data: Map<*, *>? = schedulesData
            if (data != null) {
                composer.startGroup(815400891)
                for (i in 0 until days) {
                    val dayEvents = data[startDate.plusDays(i.toLong())] as FrozenList?
                    if (dayEvents == null) {
                        composer.startGroup(-1110068691)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1110068690)
                        for (dayEvent in dayEvents as Iterable<GridEvent>) {
                            val spacing = ScheduleGridViews.eventIndent * dayEvent.indent
                            val border = if (dayEvent.outlined) 1f else 0f
                            val rawWidth = dayEvent.widthFraction * cellWidthDp - spacing + border

                            // Event width, never below zero.
                            val eventWidth = (com.bumptech.glide.e_2.m(DpValue(rawWidth), DpValue(0f)) as DpValue).value
                            val eventHeight = border * 2 + dayEvent.heightFraction * cellHeightDp

                            ScheduleGridViews.eventCard(
                                androidx.compose.foundation.layout.a_2.c(
                                    androidx.compose.foundation.layout.c_2.o(ModifierRoot.EMPTY, eventWidth, eventHeight),
                                    dayEvent.startFraction * cellWidthDp + i * cellWidthDp + spacing,
                                    dayEvent.topFraction * cellHeightDp
                                ),
                                days != 1,
                                dayEvent,
                                onEventClick,
                                composer,
                                0
                            )
                        }
                        composer.endGroup(false)
                    }
                }
            } else {
                composer.startGroup(799487289)
            }
            composer.endGroup(false)
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
