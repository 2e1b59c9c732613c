/*
 * Adds content for one index. Kind 0 places a measured child, kind 1 forwards an item content to
 * hq.a_2.p, and any other kind builds the sections for one day of a DayViewContentState.
 */
package app.ui3

import app.projects2.DayItem
import app.projects2.DayViewContentState
import app.projects2.ItemsIndexedContent
import app.projects2.TimesheetsScreenKt
import gallery.GalleryItemLambda

class LazyColumnContentLambda : Function1<Any?, Any?> {
    val kind: Int
    val item: Any?
    val index: Int

    /**
     * The primary constructor takes index first, then kind; the second constructor fixes kind to
     * 1.
     */
    constructor(index: Int, kind: Int, item: Any?) {
        this.kind = kind
        this.item = item
        this.index = index
    }

    constructor(index: Int, itemContent: fo.o_2) {
        this.kind = 1
        this.index = index
        this.item = itemContent
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placeable = item as x2.f1_2
                // Here index is passed as the last placement argument, after 0, rather than used
                // to look anything up.
                x2.e1.j(p1 as x2.e1, placeable, 0, index)
            }
            1 -> {
                val itemContent = item as fo.o_2
                val lazyListScope = p1 as k0.k_2
                hq.a_2.p(lazyListScope, index, null, itemContent, 6)
            }
            else -> {
                val data = item as DayViewContentState
                val lazyRow = p1 as k0.k_2
                val dayViewState = data.dayViewState
                // index must be a valid position in days, or get throws.
                val day = dayViewState.days.get(index) as DayItem
                val timelineBar = e0.a0_2(2, day, data)
                lazyRow.n("timelineSegmentsBar", "timelineSegmentsBar", v1.c_2(1892770197, timelineBar, true))

                val timeEntries = day.entries as List<*>
                val onEntryClick = data.onEntryClick
                // The title and entry items appear only when the day has entries, while the
                // timeline bar above is always added.
                if (!timeEntries.isEmpty()) {
                    lazyRow.p("timeEntriesTitle", "timeEntriesTitle", TimesheetsScreenKt.timeEntriesTitle)
                    val keyLambda = KeyLambda(19, 0.toByte())
                    val size = timeEntries.size
                    val key = mp.a_2(4, keyLambda, timeEntries)
                    val contentType = ip.a_2(timeEntries, 5)
                    val entryContent = ItemsIndexedContent(timeEntries, onEntryClick)
                    lazyRow.o(size, key, contentType, v1.c_2(2039820996, entryContent, true))
                }

                // The screenshots section appears when either list is non-empty, so a day with
                // entries but no screenshots still gets it.
                if (!(day.entries as List<*>).isEmpty() || !(day.screenshots as List<*>).isEmpty()) {
                    val screenshotsState = dayViewState.screenshotsState
                    val screenshots = GalleryItemLambda(1, screenshotsState, data)
                    lazyRow.n("screenshots", "screenshots", v1.c_2(-1508110147, screenshots, true))
                }
            }
        }
        return Unit
    }
}
