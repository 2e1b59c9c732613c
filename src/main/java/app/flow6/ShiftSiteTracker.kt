/*
 * Replaces the stored shift list and restarts a coroutine job whenever setShifts is called. The
 * whole swap runs under the instance lock, so the clear, refill, cancel and relaunch cannot
 * interleave between callers.
 */
package app.flow6

import app.shifts.ShiftsManager
import coroutines.AppCoroutineScope
import geofence.GeofenceMonitor
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps the current shifts and relaunches the tracking job whenever they change.
 */
internal class ShiftSiteTracker(
    private val jobSiteManager: GeofenceMonitor,
    private val shiftsManager: ShiftsManager
) {
    private val shiftFlow = MutableSharedFlow<ShiftStatusChange>(1, 100, BufferOverflow.DROP_OLDEST)
    private var shiftJob: Job? = null
    private val shifts = Collections.synchronizedList(mutableListOf<Shift>())

    fun setShifts(value: List<Shift>, scope: AppCoroutineScope) {
        synchronized(this) {
            shifts.clear()
            shifts.addAll(value)
            // The previous job is always cancelled; with an empty list no new job starts, and
            // shiftJob keeps the cancelled one.
            shiftJob?.cancel()
            if (shifts.isNotEmpty()) {
                shiftJob = scope.launch {
                }
            }
        }
    }
}
