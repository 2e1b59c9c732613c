/*
 * Tracks which shift windows contain the current time and publishes the resulting status.
 * updateRules rebuilds the monitored list from each rule's shift ranges and then calls
 * refreshSchedule. refreshSchedule may cancel the unique alarm work, schedules a check at the next
 * future boundary, and then sets NO_SHIFTS, OUT_OF_SHIFT or IN_SHIFT through updateStatus.
 * monitoredShifts is a synchronized list, and the multi-step reads and the rebuild lock on it.
 */
package app.shifts

import android.content.Context
import androidx.work.WorkManager
import app.flow6.PassiveRule
import app.logging.AppLogger
import com.obleza.android.service.location.shifts.ShiftAlarmWorker
import java.text.DateFormat
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

class ShiftMonitor(private val context: Context) : ShiftTracker {
    /**
     * Starts as UNKNOWN. Each update pairs the previous state's to value with the new status.
     */
    val shiftState = MutableStateFlow(ShiftStatusChanged.UNKNOWN)

    private val monitoredShifts = Collections.synchronizedList(mutableListOf<MonitoredShift>())
    private val monitoring = AtomicBoolean()

    override val currentShift: MonitoredShift?
        get() {
            synchronized(monitoredShifts) {
                val now = Date()
                for (ms in monitoredShifts) {
                    // Both bounds are exclusive, so a shift is not current at exactly its start or
                    // end instant. If ranges overlap, the first one in list order wins.
                    if (now.after(ms.range.start) && now.before(ms.range.end)) {
                        return ms
                    }
                }
                return null
            }
        }

    override fun updateRules(rules: List<PassiveRule>) {
        synchronized(monitoredShifts) {
            // Clearing and refilling under one lock means currentShift never sees a half-built
            // list.
            monitoredShifts.clear()
            rules.forEach { r ->
                val ranges = r.shifts.orEmpty()
                // A rule whose shifts are null adds nothing. Every other range becomes one
                // MonitoredShift tagged with the rule's orgId.
                monitoredShifts.addAll(ranges.map { MonitoredShift(r.orgId, it) })
            }
        }
        AppLogger.instance.log("onShiftsUpdated, now monitoring ${monitoredShifts.size} shifts")
        monitoring.set(true)
        refreshSchedule()
    }

    override fun updateStatus(status: ShiftStatus) {
        AppLogger.instance.log("shift status update from " + shiftState.value + " to " + status)
        val value = shiftState.value
        shiftState.value = ShiftStatusChanged(
            value.to,
            status
        )
    }

    override fun refreshSchedule() {
        context.also {
            AppLogger.instance.log("Cancelling shift alarm worker active is ${ShiftAlarmWorker.running}")
            // The unique work is cancelled only when ShiftAlarmWorker.running is false.
            if (!ShiftAlarmWorker.running) {
                WorkManager.getInstance(it).cancelUniqueWork("shift-alarm-worker")
            }
        }
        synchronized(monitoredShifts) {
            val nowMs = Date().time
            // Example: with ranges 9:00–17:00 and 20:00–22:00 at 18:00, the candidates are 20:00
            // and 22:00, so the check is scheduled for 20:00. A boundary equal to now is excluded.
            monitoredShifts
                .flatMap { listOf(it.range.start, it.range.end) }
                .filter { it.time > nowMs }
                .minByOrNull { it.time }
                ?.let { next ->
                    AppLogger.instance.log(
                        "schedule next shift check at " +
                                DateFormat.getInstance().format(next)
                    )
                    AndroidApiCompat.scheduleShiftCheck(context, next)
                }
        }
        // When the list is empty, nothing was scheduled above.
        if (monitoredShifts.isEmpty()) {
            updateStatus(ShiftStatus.NO_SHIFTS)
            return
        }

        // This takes the lock again and uses a fresh Date, so it can differ slightly from nowMs.
        val current = currentShift

        if (current == null) {
            updateStatus(ShiftStatus.OUT_OF_SHIFT)
            return
        }
        updateStatus(ShiftStatus.IN_SHIFT)
    }

}
