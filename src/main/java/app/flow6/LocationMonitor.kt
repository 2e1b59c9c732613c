/*
 * Chooses one of three passive monitoring modes from a rule list. applyRules stores the rules,
 * their orgIds and their flattened sites, and hands the rules to ShiftsManager. If any rule has
 * shifts, it stops passive updates and keeps locationJob. If there are rules but none has shifts,
 * it drops locationJob and starts shiftJob. With no rules, it stops both, so after each call at
 * most one of the two jobs is held.
 */
package app.flow6

import app.location3.LocationClientProvider
import app.location3.LocationEventHolder
import app.sessions.MonitoredSitesSync
import app.shifts.ShiftsManager
import coroutines.AppCoroutineScope
import geofence.GeofenceMonitor
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Applies passive rules and starts or stops passive location updates accordingly.
 */
internal class LocationMonitor(
    private val jobSiteManager: GeofenceMonitor,
    private val passiveUpdates: LocationClientProvider,
    private val backgroundLocationHandler: LocationEventHolder,
    private val monitoredSitesRepository: MonitoredSitesSync,
    private val shiftsManager: ShiftsManager
) {
    /**
     * Job for always-on mode, launched by startLocationUpdates and cancelled and cleared by
     * stopPassiveUpdates.
     */
    private var shiftJob: Job? = null
    private var locationJob: Job? = null
    private val rules = Collections.synchronizedList(mutableListOf<PassiveRule>())
    private val siteIds = arrayListOf<Long>()
    private val monitoredSites = Collections.synchronizedList(mutableListOf<Long>())
    /**
     * Replays one event and buffers up to 100 more; when full, the oldest is dropped, so emitters
     * never suspend.
     */
    private val eventFlow = MutableSharedFlow<LocationUpdateEvent>(1, 100, BufferOverflow.DROP_OLDEST)
    @Synchronized
    fun applyRules(
        rules: List<PassiveRule>,
        scope: CoroutineScope
    ) {
        AppLogger.log("applying rules $rules")
        this.rules.clear()
        this.rules.addAll(rules)
        siteIds.clear()
        siteIds.addAll(rules.map { it.orgId })
        updateMonitoredSites(rules)
        // Passes the shared synchronized list instance, refilled just above, rather than the
        // caller's list.
        shiftsManager.updateRules(this.rules)
        if (this.rules.isNotEmpty()) {
            // Example: rules with shifts null and [5] take this branch; only when every rule has
            // null or empty shifts does the always-on branch run.
            if (this.rules.any { !it.shifts.isNullOrEmpty() }) {
                AppLogger.log("will monitor locations only during shifts")
                stopPassiveUpdates()
                if (this.locationJob == null) {
                    this.locationJob = scope.launch {
                    }
                }
            } else {
                AppLogger.log("will monitor locations always")
                this.locationJob?.cancel()
                this.locationJob = null
                startLocationUpdates(scope)
            }
        } else {
            AppLogger.log("no rules, stopping everything")
            this.locationJob?.cancel()
            this.locationJob = null
            stopPassiveUpdates()
        }
    }

    private fun startLocationUpdates(scope: CoroutineScope) {
        if (shiftJob == null) {
            shiftJob = scope.launch {
            }
        } else {
            AppLogger.log("already listening location updates")
        }
    }

    private fun stopPassiveUpdates() {
        shiftJob?.cancel()
        shiftJob = null
        AppLogger.log("stopped passive updates pending")
        // Flushes pending locations before removing the updates tied to pendingIntent; any
        // exception is logged and swallowed, so applyRules still finishes.
        try {
            passiveUpdates.locationClient.flushLocations()
            passiveUpdates.locationClient.removeLocationUpdates(passiveUpdates.pendingIntent)
        } catch (e: Exception) {
            AppLogger.log("Failed to stop pending updates: $e")
        }
    }

    private fun updateMonitoredSites(rules: List<PassiveRule>) {
        synchronized(monitoredSites) {
            monitoredSites.clear()
            // Sites from every rule are concatenated with duplicates kept, so [1,2] and [2,3] give
            // [1,2,2,3]; holding the list's lock makes the clear and refill one step for other
            // lock holders.
            monitoredSites.addAll(rules.flatMap { it.sites })
        }
    }

    /**
     * Java monitors are reentrant, so the nested synchronized applyRules call on the same instance
     * does not deadlock.
     */
    @Synchronized
    fun applyRulesInScope(rules: List<PassiveRule>, scope: AppCoroutineScope) {
        applyRules(rules, scope)
    }
}
