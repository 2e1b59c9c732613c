package schedule.view

import boxscope.ConstrainedBoxScope
import composition.ComposerState
import composition.SlotMarkers
import composition.Tracing
import `j$`.time.LocalDate
import java.io.Serializable
import kotlin.jvm.functions.Function1
import modifiers.ModifierRoot
import units.ConstraintBits
import units.DpValue
import units.PixelDensity

class ScheduleRowsLambda : Function3<Any?, Any?, Any?, Any?> {
    val mode: Int
    val context: Any
    val value: Serializable
    val columnCount: Int
    val content: Function<*>

    // Mode 1: the day columns of the schedule grid for a given cell width.
    constructor(gridEvents: GridEvents, columnCount: Int, date: LocalDate, content: Function1<*, *>) {
        this.mode = 1
        this.context = gridEvents
        this.columnCount = columnCount
        this.value = date
        this.content = content
    }

    // Mode 0: the all-day row cells, one per column with a positive count.
    constructor(density: PixelDensity, columnCount: IntArray, columns: Int, content: Function0<*>) {
        this.mode = 0
        this.context = density
        this.value = columnCount
        this.columnCount = columns
        this.content = content
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.mode) {
            0 -> {
                val density = this.context as PixelDensity
                val columnCounts = this.value as IntArray
                val content = this.content as Function0<*>
                val box = p1 as ConstrainedBoxScope
                var changed = p3 as Int
                val constraints = box.constraints
                if ((changed and 6) == 0) {
                    changed = changed or (if ((p2 as ComposerState).changed(box)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val force = changed and 1
                val composer = p2 as ComposerState
                if (composer.shouldExecute(force, shouldRun)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.schedules.view.ScheduleAllDayRowExpander.<anonymous> (ScheduleGrid.kt:327)")
                    }
                    val width = ConstraintBits.maxWidth(constraints)
                    val densityChanged = composer.changed(density)
                    val invalid = composer.changedInt(width) or densityChanged or composer.changedInt(this.columnCount)
                    var cached = composer.rememberedValue()
                    // Cell width in dp is remembered until the width, the column count or the density changes.
                    if (invalid || cached === SlotMarkers.EMPTY) {
                        val cellWidth = density.pxToDp(ConstraintBits.maxWidth(constraints)) / this.columnCount
                        cached = DpValue(cellWidth)
                        composer.updateRememberedValue(cached)
                    }
                    val cellWidthDp = (cached as DpValue).value

                    var index = 0
                    for (span in columnCounts) {
                        val next = index + 1
                        if (span > 0) {
                            composer.startGroup(998652633)
                            ScheduleGridViews.allDayCell(
                                androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.layout.c_2.r(ModifierRoot.EMPTY, cellWidthDp),
                                    index * cellWidthDp,
                                    0f
                                ),
                                span,
                                content,
                                composer,
                                0
                            )
                        } else {
                            composer.startGroup(987089385)
                        }
                        composer.endGroup(false)
                        index = next
                    }
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val gridEvents = this.context as GridEvents
                val date = this.value as LocalDate
                val content = this.content as Function1<*, *>
                val fVar = p1 as DpValue
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    val widthDp = fVar.value
                    changed = changed or (if ((p2 as ComposerState).changedFloat(widthDp)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val force = changed and 1
                val composer = p2 as ComposerState
                if (composer.shouldExecute(force, shouldRun)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.schedules.view.ScheduleGrid.<anonymous>.<anonymous> (ScheduleGrid.kt:132)")
                    }
                    val widthDp = fVar.value
                    ScheduleGridViews.dayColumns(gridEvents, this.columnCount, date, widthDp, content, composer, (changed shl 9) and 0x1c00)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
