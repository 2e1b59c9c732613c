/*
 * Builds the calendar's lazy list. When invoked with a list scope, it registers
 * properties.monthCount items and gives them a new CalendarItemsRenderer holding the same cache,
 * state, properties, callback and styles.
 */
package calendar

import java.time.LocalDate
import shared.DeviceData

class CalendarListBuilder(
    styles: DeviceData,
    monthCache: CalendarMonthCache,
    properties: CalendarProperties,
    calendarState: DateRangeState,
    onDateSelected: (LocalDate) -> Unit
) : (k0.k_2) -> Unit {

    private val properties: CalendarProperties = properties
    private val monthCache: CalendarMonthCache = monthCache
    private val calendarState: DateRangeState = calendarState
    private val onDateSelected: (LocalDate) -> Unit = onDateSelected
    private val styles: DeviceData = styles

    /**
     * The item count is monthCount, so the list covers minDate through maxDate inclusive.
     */
    override fun invoke(lazyListScope: k0.k_2) {
        hq.a_2.p(lazyListScope, properties.monthCount, a1.o_2(monthCache, 6), v1.c_2(-1111570956, CalendarItemsRenderer(styles, monthCache, properties, calendarState, onDateSelected), true), 4)
    }
}
