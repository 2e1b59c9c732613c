/*
 * Folds each ActivityState into the previous Data, keeping earlier index positions and building
 * the screenshot list from the state's recent screenshots and the old screenshots. It loads one
 * more day when four things hold: fewer than days screenshots are held, syncing has settled, the
 * range ends after today, and currentDate is not today. To load, it moves the shared currentDate
 * one day back and sets that day on the repository's view model. Repeated calls therefore walk
 * backwards one day at a time. repository.activities must already be assigned before a load is
 * triggered.
 */
package app.calendar2

import activity2.ActivityState
import app.reports2.DataStatus
import androidx.core.view.l_2
import java.time.LocalDate
import java.util.Date
import kotlin.jvm.internal.Ref

class CalendarPreviewLoadFunction(
    private val days: Int,
    private val startDate: Date,
    private val today: LocalDate,
    private val currentDate: Ref.ObjectRef<LocalDate>,
    private val repository: CalendarRepository,
) : suspend (Data, ActivityState) -> Data {

    override suspend operator fun invoke(
        old: Data,
        input: ActivityState,
    ): Data {
        val daySummary = input.daySummary
        val status = input.status
        val recent = rn.r_2.S0(days, daySummary.screenshots)
        val screenshots = rn.r_2.Y0(rn.r_2.c1(rn.r_2.C0(recent, rn.r_2.i0(old.screenshots))))
        val index = screenshots.associateWith {
            // Positions recorded by earlier calls win, and only new entries are looked up in the
            // current summary.
            old.index[it] as Int? ?: input.daySummary.screenshots.indexOf(it)
        }
        val isFinished = !status.isSyncing && !status.isInvalidated
        val endDate = l_2.n0(input.filters.dateRange?.endDay ?: startDate)
        val shouldLoad = screenshots.size < days
            && isFinished
            && endDate > today
            && currentDate.element != today
        // currentDate is a shared Ref, so the caller sees the moved day.
        if (shouldLoad) {
            // Steps one day back and loads it
            val previousDay = currentDate.element.minusDays(1L)
            currentDate.element = previousDay
            repository.activities.setDay(l_2.m0(previousDay))
        }
        return Data(
            status = when {
                // While loading continues, a non-default old status is combined with the new one.
                old.status != DataStatus.DEFAULT && shouldLoad -> DataStatus(old.status, status)
                else -> status
            },
            screenshots = k7.w_2.O(repository.padOrTrim(screenshots, days)),
            index = k7.w_2.P(index),
        )
    }
}
