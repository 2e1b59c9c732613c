/*
 * Renders one month of the calendar list for a list item index. It looks up that month's data in
 * the CalendarMonthCache and passes it to CalendarMonth together with the shared range state,
 * properties, selection callback and styles. CalendarListBuilder creates one instance and hands it
 * to the list, so each list item goes through a.
 */
package calendar

import java.time.LocalDate
import shared.DeviceData

class CalendarItemsRenderer(
    styles: DeviceData,
    monthCache: CalendarMonthCache,
    properties: CalendarProperties,
    state: DateRangeState,
    onDateSelected: (LocalDate) -> Unit
) : fo.o_2 {

    private val monthCache: CalendarMonthCache = monthCache
    private val state: DateRangeState = state
    private val properties: CalendarProperties = properties
    private val onDateSelected: (LocalDate) -> Unit = onDateSelected
    private val styles: DeviceData = styles

    override fun a(lazyItemScope: Any?, index: Any?, composerParam: Any?, changed: Any?): Any? {
        val itemIndex = index as Int
        val composer = composerParam as n1.p_2
        var dirty = changed as Int
        // If bits 48 of changed are clear, dirty gains 32 or 16 from impl.e(itemIndex). For
        // example, changed 0 becomes 32 or 16.
        if (dirty and 48 == 0) {
            dirty = dirty or if ((composer as n1.u_2).e(itemIndex)) 32 else 16
        }
        val impl = composer as n1.u_2
        // The second argument is false only when dirty's bits 145 equal exactly 144, as with dirty
        // 144. When P returns false, impl.S() runs and no month is drawn.
        if (impl.P(dirty and 1, dirty and 145 != 144)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.shared.components.calendar.CalendarList.<anonymous>.<anonymous>.<anonymous> (CalendarScaffold.kt:413)")
            }
            // The !! throws NullPointerException if the cache returns null for this index.
            val monthData = monthCache.get(itemIndex)!!
            CalendarMonth(state, properties, monthData, onDateSelected, styles, impl, 3072)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            impl.S()
        }
        return Unit
    }
}
