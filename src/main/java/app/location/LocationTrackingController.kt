/*
 * Connects the tracking core's LocationController callbacks to the app's location parts. It keeps
 * the current receiver and tracking target, forwards location updates and site decisions to that
 * receiver, and pushes each configuration (sites, site, passive and project rules, primary flag)
 * into the rule executors, the geofence monitor and the motion booster. primaryDeviceStatus must
 * be assigned before the submit methods, the configuration update or the prohibition check run.
 * Project restrictions only take effect after didUpdateConfiguration has filled them.
 * didBeginTimeTracking and didEndTimeTracking set and clear currentTracking, which gates
 * requestCurrentLocation and lets the prohibition check pass the project already being tracked.
 * Every job launched here runs in one scope on Dispatchers.Default.
 */
package app.location

import app.callbacks.CoroutineActionLambda
import app.callbacks.LambdaDispatcher
import app.callbacks.SiteMonitoringCoroutine
import app.analytics2.AnalyticsManager
import callbacks.CompletionHandlerLambda
import app.lambdas.DispatchingLambda
import app.lambdas.SwitchLambda
import colors.ColorConversions
import colors.ColorSpec
import app.coroutines2.ContinuationLambda
import app.context.ArgumentChecks
import app.system.PrimaryDeviceSource
import app.ui2.CoroutineDispatchersProvider
import app.effects.EffectLambda
import app.notification.events.InhibitionReason
import app.notification.events.JobSiteNotificationEvent
import app.notification.events.TrackingEventReason
import app.notification.events.TrackingProhibitedNotificationEvent
import app.flow6.LocationMonitor
import app.flow6.PassiveRule
import app.flow6.ProjectRule
import app.flow6.ShiftRange
import app.flow6.ShiftSiteTracker
import app.flow6.SiteCache
import app.flow6.SiteRule
import app.schedule.Coordinates
import inject.DomainDataProvider
import geofence.GeofenceMonitor
import geofence.JobSite
import app.compose.util.SuccessListenerAdapter
import applocation.AppLocation
import logging.AppLogger
import motion.MotionUpdatesManager
import app.sync.LocationRequirement
import app.sync.PermissionManager
import permissionstate.PermissionState
import app.permissions.PermissionStateProvider
import app.location3.DataRequest
import app.location3.LocationRepository
import app.location4.RuleSetManager
import app.actions.SuspendStateMachine
import app.ui.lambdas.CoroutineStep
import app.compose.wrappers.RateBannerEffectSuspend
import app.ui.CoroutineTasks
import tracking.LocationTracker
import tracking.SiteEventTask
import utils.toFrozenList
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.LocationController
import com.obleza.norsarix.core.LocationEventType
import com.obleza.norsarix.core.LocationFlags
import com.obleza.norsarix.core.LocationInhibition
import com.obleza.norsarix.core.LocationReceiver
import com.obleza.norsarix.core.LocationRequestedResult
import com.obleza.norsarix.core.LocationRules
import com.obleza.norsarix.core.LocationState
import com.obleza.norsarix.core.LocationUpdate
import com.obleza.norsarix.core.LocationUpdatePassive
import com.obleza.norsarix.core.MotionFlags
import com.obleza.norsarix.core.ProjectMetadata
import com.obleza.norsarix.core.Site
import com.obleza.norsarix.core.SiteTrackingRuleResult
import com.obleza.norsarix.core.Task
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.view.l_2
import com.google.android.gms.location.ActivityTransitionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicReference

class LocationTrackingController(
    private val stateController: RuleSetManager,
    private val siteTrackingRuleExecutor: ShiftSiteTracker,
    private val projectRestrictionsRuleExecutor: SiteCache,
    private val passiveTrackingRuleExecutor: LocationMonitor,
    private val trackingRunner: LocationTracker,
    private val jobSiteManager: GeofenceMonitor,
    private val permissionStateObserver: PermissionStateProvider,
    val permissionService: PermissionManager,
    private val locationResolver: DataRequest,
    private val locationEventsSharing: LocationFlows,
    private val siteMonitoringBooster: SiteMonitoringBooster,
    private val analyticsManager: AnalyticsManager,
    dispatchersProvider: CoroutineDispatchersProvider,
    private val debugAlerts: ArgumentChecks,
    private val context: Context,
) : LocationController() {
    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings, and nothing here
     * cancels the scope itself, so jobs are stopped only through their own Job handles.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Null means no receiver is attached; the submit and report methods then drop their data
     * through the safe call without error.
     */
    private val receiver = AtomicReference<LocationReceiver?>(null)
    /**
     * Set only in didBeginTimeTracking after all checks pass and cleared in didEndTimeTracking;
     * null is what requestCurrentLocation reports as NOT_TRACKING.
     */
    private val currentTracking = AtomicReference<TrackingTarget?>(null)

    /**
     * lateinit, so any read before injection throws; submitLocationUpdate,
     * submitPassiveLocationUpdate, didUpdateConfiguration and isTimeTrackingProhibited all read
     * it.
     */
    lateinit var primaryDeviceStatus: DomainDataProvider<PrimaryDeviceSource>
    /**
     * Both jobs are cancelled and replaced on each non-null receiver update, so repeated updates
     * do not leave earlier jobs running.
     */
    private var subscriptionJob: Job? = null
    private var updatesJob: Job? = null

    /**
     * Builds each flag independently. Location is reported enabled only when all three location
     * flags are set: with permissions granted, services on and the network provider off,
     * ACCURACY_ENABLED is missing and enabled is false. Motion flags are reported but never affect
     * enabled.
     */
    fun buildLocationState(permissions: PermissionState): LocationState {
        val locationState = EnumSet.noneOf(LocationFlags::class.java)
        if (permissions.hasAllLocationPermissions()) {
            locationState += LocationFlags.PERMISSIONS_ENABLED
        }

        // The safe cast gives null if the service is not a LocationManager, and the == true test
        // then leaves ACCURACY_ENABLED unset instead of throwing. Both the gps and network
        // providers must be enabled.
        val locationManager = context.getSystemService("location") as? LocationManager
        if (locationManager?.isProviderEnabled("gps") == true &&
            locationManager.isProviderEnabled("network")
        ) {
            locationState += LocationFlags.ACCURACY_ENABLED
        }

        // location services state
        if (l_2.N(context)) {
            locationState += LocationFlags.SERVICES_ENABLED
        }

        // motion state
        val motionState = EnumSet.noneOf(MotionFlags::class.java)
        if (permissions.hasUserMotion()) {
            motionState.add(MotionFlags.PERMISSIONS_ENABLED)
        }

        val includedFlags = listOf(
            LocationFlags.PERMISSIONS_ENABLED,
            LocationFlags.ACCURACY_ENABLED,
            LocationFlags.SERVICES_ENABLED
        )

        val enabled = locationState.containsAll(includedFlags)

        AppLogger.logger.debug("locationState is $locationState, motion state $motionState, locationEnabled = $enabled")

        // Date() stamps the snapshot with the time of the call.
        return LocationState(Date(), enabled, locationState, motionState)
    }

    /**
     * Either stops tracking or makes this project and task the target, then starts the tracking
     * job if none is active.
     */
    override fun didBeginTimeTracking(project: ProjectMetadata, task: Task?) {
        AppLogger.logger.debug("begin tracking | " + l_2.h(context))

        // A project that does not use locations stops any running tracking instead of leaving the
        // previous target active.
        if (!project.locations) {
            AppLogger.logger.debug("tracking is not allowed/needed for ${project.project.id} and ${task?.id}")
            trackingRunner.stopTracking(scope)
            return
        }

        permissionService.setTrackingMode(LocationRequirement.TRACKING_TIME)

        // project.locations is true here, so permissionsRequired inside the check is always true.
        // The outcome then depends only on primary status, permissions, the l_2.N result and site
        // restrictions.
        val timeTrackingProhibited = isTimeTrackingProhibited(project, task)
        if (timeTrackingProhibited != LocationInhibition.NONE) {
            AppLogger.logger.debug("tracking is prohibited $timeTrackingProhibited")
            trackingRunner.stopTracking(scope)
            return
        }

        // currentTracking is set only after the check passes, so a prohibited project never
        // becomes the current target.
        val targetTracking = TrackingTarget(project, task)
        currentTracking.set(targetTracking)

        // Locking trackingRunner makes the target update, the site lookup and the trackingJob
        // replacement one step for any other code holding the same monitor.
        synchronized(trackingRunner) {
            val state = trackingRunner.state
            val currentSite = state.currentSite
            // Compared with equals, so an equal target already in place is not replaced.
            if (state.target.get() != targetTracking) {
                state.target.set(targetTracking)
            }
            // The current site is looked up again on every start; if one is found, an ENTER event
            // is launched right away, so tracking starts from a site the device is already in.
            currentSite.set(state.findCurrentSite())
            val site = currentSite.get()
            if (site != null) {
                // the tracked site is already entered
                scope.launch(block = SiteEventTask(trackingRunner, LocationEventType.ENTER, site.id, null))
            }
            // A running job is reused. Otherwise any finished or cancelled leftover is cancelled
            // and a new job is launched, so at most one job started here is active.
            val trackingJob = trackingRunner.trackingJob
            if (trackingJob != null && trackingJob.isActive) {
                AppLogger.logger.debug("active tracking is already running")
            } else {
                trackingRunner.trackingJob?.cancel()
                trackingRunner.trackingJob =
                    scope.launch(block = RateBannerEffectSuspend(2, trackingRunner, scope, null))
            }
        }
    }

    override fun didEndTimeTracking() {
        AppLogger.logger.debug("end tracking | " + l_2.h(context))
        // getAndSet clears the target atomically and returns the previous one only for the log;
        // stopTracking runs even if nothing was being tracked.
        val endedTracking = currentTracking.getAndSet(null)
        AppLogger.logger.debug("ended tracking for $endedTracking")

        trackingRunner.stopTracking(scope)
    }

    override fun getLocationState(): LocationState {
        // Reads the permission flow's value at call time, so the state reflects the latest known
        // permissions.
        return buildLocationState(permissionStateObserver.stateFlow().value)
    }

    override fun isConsentRestricted(): Boolean {
        // Always false.
        return false
    }

    override fun didUpdateReceiver(receiver: LocationReceiver?) {
        AppLogger.logger.debug("updating receiver $receiver")

        // The receiver is stored before anything else, so the submit and report methods use or
        // drop data according to the new value at once.
        this.receiver.set(receiver)
        val currentScope = scope
        // A null receiver tears down in order: tracking, passive rules and system updates, project
        // restrictions, site shifts, then rule state, with each executor's job cancelled and
        // cleared so a later configuration can start fresh.
        if (receiver == null) {
            AppLogger.logger.debug("halting execution")

            // stop submitting locations
            trackingRunner.stopTracking(currentScope)

            // stop scheduling passive rules, stop receiving system's callbacks and reset to default
            passiveTrackingRuleExecutor.apply {
                // An empty rule list is applied before passive updates stop, so no rule stays
                // scheduled once updates halt.
                applyRulesInScope(emptyList(), currentScope)
                stopPassiveUpdates()
                locationJob?.cancel()
                locationJob = null
            }

            // reset project restrictions to default
            projectRestrictionsRuleExecutor.rules.apply {
                clear()
                addAll(emptyList())
            }

            // reset site rules to default
            siteTrackingRuleExecutor.apply {
                setShifts(emptyList(), currentScope)
                shiftJob?.cancel()
                shiftJob = null
            }

            // reset ongoing rule state
            stateController.apply {
                timerExecutor.reset()
                drivingExecutor.reset()
                ruleJob?.cancel()
                ruleJob = null
            }

            currentScope.launch(block = ContinuationLambda(5, this, null))

            return
        }

        // Non-null receiver: the previous updates and subscription jobs are cancelled before new
        // ones launch.
        updatesJob?.cancel()
        updatesJob = currentScope.launch(block = EffectLambda(5, this, null))

        AppLogger.logger.debug("subscribing for events")

        subscriptionJob?.cancel()
        subscriptionJob = currentScope.launch(block = CoroutineActionLambda(5, this, null))
    }

    /**
     * Dropped when this device is not primary or no receiver is attached. Otherwise the location
     * is sent as a MOVE event stamped with the location's own time.
     */
    fun submitLocationUpdate(location: AppLocation) {
        if (!primaryDeviceStatus.get().primaryDeviceFlow.value) {
            AppLogger.logger.debug("don't submit location update, not primary device")
            return
        }

        receiver.get()?.apply {
            sendLocationUpdate(
                LocationUpdate(Date(location.time), l_2.l0(location), LocationEventType.MOVE),
                null,
                null
            )
        }
    }

    /**
     * Same primary-device and receiver gate as submitLocationUpdate; the update is passed on
     * unchanged with the passive details as the third argument.
     */
    fun submitPassiveLocationUpdate(update: LocationUpdate, passive: LocationUpdatePassive) {
        if (!primaryDeviceStatus.get().primaryDeviceFlow.value) {
            AppLogger.logger.debug("don't submit passive location update, not primary device")
            return
        }

        receiver.get()?.apply {
            sendLocationUpdate(
                update,
                null,
                passive
            )
        }
    }

    /**
     * Routes the decision to the receiver's start or stop callback by isStarting; taskId may be
     * null, and nothing is sent without a receiver.
     */
    fun reportSiteDecision(
        isStarting: Boolean,
        result: SiteTrackingRuleResult,
        siteId: Long,
        organizationId: Long,
        taskId: Long?
    ) {
        AppLogger.logger.debug("reporting  decision isStarting=$isStarting,  $result for site $siteId")

        if (isStarting) {
            receiver.get()?.apply {
                didSiteStartDecision(result, siteId, organizationId, taskId)
            }
        } else {
            receiver.get()?.apply {
                didSiteStopDecision(result, siteId, organizationId, taskId)
            }
        }
    }

    fun publishTrackingEvent(siteName: String, reason: TrackingEventReason) {
        // tryEmit does not suspend and its result is ignored, so an event that cannot be emitted
        // is dropped. The project name is null when nothing is being tracked.
        locationEventsSharing.eventFlow.tryEmit(
            JobSiteNotificationEvent(
                reason,
                siteName,
                currentTracking.get()?.projectMetadata?.project?.name
            )
        )
    }

    /**
     * Applies a full configuration. Each step replaces the previous rules or sites instead of
     * merging with them.
     */
    override fun didUpdateConfiguration(
        sites: ArrayList<Site>,
        rules: LocationRules,
        primary: Boolean
    ) {
        AppLogger.logger.debug("updating config with sites: ${sites.size} , rules: " +
                "LocationRules(sites=${rules.sites.size}, passives=${rules.passives.size}, projects=${rules.projects.size})" +
                ", primary: ${primary}")

        (primaryDeviceStatus.get() as? PrimaryDeviceSource)?.apply {
            primaryDeviceFlow.value = primary
        }

        // provide new flags to permission service
        permissionService.apply {
            // ALWAYS only when primary and at least one passive rule, site rule or site-restricted
            // project rule exists; otherwise NONE. For example, a primary device with only
            // unrestricted project rules gets NONE. The also block only logs.
            setTrackingMode(
                if ((rules.passives.isNotEmpty() || rules.sites.isNotEmpty() ||
                            rules.projects.any { it.isProjectTrackingRestrictedToSite }).also {
                        if (!primary) {
                            AppLogger.logger.debug("location feature is NOT required, not primary")
                        } else if (it) {
                            AppLogger.logger.debug("location feature is required always")
                        } else {
                            AppLogger.logger.debug("location feature is NOT required, by config")
                        }
                    }) {
                    if (primary) LocationRequirement.ALWAYS
                    else LocationRequirement.NONE
                } else LocationRequirement.NONE
            )
        }

        // The launch happens only when tracking is enabled and all location permissions are held.
        if (permissionService.isTrackingEnabled() &&
            permissionStateObserver.stateFlow().value.hasAllLocationPermissions()
        ) {
            scope.launch(block = ControllerTask(this, null, 0))
        }

        // apply
        val currentScope = scope
        val booster = siteMonitoringBooster
        // Motion updates and site monitoring run only on the primary device, and only when there
        // is at least one site or site rule.
        if (primary && (sites.isNotEmpty() || rules.sites.isNotEmpty())) {
            val motion = booster.motionTracker as MotionUpdatesManager
            // Under the motion lock, the started flag and the job state decide whether updates are
            // requested. started is set before the request, so a second configuration cannot
            // request them again.
            synchronized(motion) {
                if (!motion.started.get()) {
                    val motionJob = motion.updatesJob
                    if (motionJob == null || !motionJob.isActive) {
                        if (motion.permissionStateObserver.stateFlow().value.hasUserMotion()) {
                            motion.started.set(true)
                            AppLogger.logger.debug("starting motion updates")
                            val request = ActivityTransitionRequest(motion.transitions)
                            motion.activityClient
                                .requestActivityTransitionUpdates(request, motion.pendingIntent.value)
                                .addOnFailureListener(com.google.android.material.carousel.b_2(motion, 14))
                                .addOnSuccessListener(
                                    SuccessListenerAdapter(SwitchLambda(15, motion, currentScope), 10)
                                )
                        } else {
                            AppLogger.logger.debug("missing motion permission")
                        }
                    }
                }
            }
            val monitoringJob = booster.monitoringJob
            if (monitoringJob == null || !monitoringJob.isActive) {
                booster.monitoringJob = currentScope.launch(block = SiteMonitoringCoroutine(10, booster, null))
            }
        } else {
            booster.monitoringJob?.cancel()
            booster.boostJob?.cancel()
            val motion = booster.motionTracker as MotionUpdatesManager
            motion.updatesJob?.cancel()
            motion.updatesJob = null
            if (motion.permissionStateObserver.stateFlow().value.hasUserMotion()) {
                motion.activityClient.removeActivityUpdates(motion.pendingIntent.value)
            }
        }

        // Site rules replace the previous shifts. Each rule gets its on-enter and on-exit values
        // through l_2.k0.
        siteTrackingRuleExecutor.setShifts(
            rules.sites.map {
                SiteRule(
                    it.siteId,
                    it.projectId,
                    it.taskId,
                    l_2.k0(it.onEnter),
                    l_2.k0(it.onExit),
                )
            },
            currentScope
        )
        passiveTrackingRuleExecutor.applyRulesInScope(
            rules.passives.map {
                // A passive rule without shifts keeps null shift ranges instead of an empty list.
                PassiveRule(
                    it.organizationId,
                    it.siteIds.toFrozenList(),
                    it.shifts?.map { shift ->
                        ShiftRange(
                            shift.begin,
                            shift.end,
                        )
                    }?.toFrozenList()
                )
            },
            currentScope
        )
        val projectRules = rules.projects.map {
            ProjectRule(
                it.projectIds.toFrozenList(),
                it.siteIds.toFrozenList(),
                it.isProjectTrackingRestrictedToSite
            )
        }
        // The project rules are replaced under the same lock that isTimeTrackingProhibited takes,
        // so a reader never sees a half-replaced list.
        projectRestrictionsRuleExecutor.rules.apply {
            synchronized(this) {
                clear()
                addAll(projectRules)
            }
        }
        // The whole rule set goes to the state controller as a single-element list.
        stateController.applyRules(listOf(rules), currentScope)
        // Sites become geofence JobSites. The radius is converted with toInt, which drops any
        // fractional part (150.9 becomes 150).
        val jobSites = sites.map { site ->
            JobSite(
                site.id,
                site.organizationId,
                site.name,
                site.location.latitude,
                site.location.longitude,
                site.radius.toInt(),
                ColorConversions.toColorInt(l_2.d0(ColorSpec.DEFAULT, site.avatar.accentColor))
            )
        }
        // Sites are published before the monitor check, so a monitor that is already running
        // receives them through the flow, and a new one is started only when none is active.
        jobSiteManager.sitesFlow.value = jobSites
        val monitorJob = jobSiteManager.monitorJob
        if (monitorJob == null || !monitorJob.isActive) {
            jobSiteManager.monitorJob = currentScope.launch(block = SuspendStateMachine(14, jobSiteManager, null))
            jobSiteManager.monitorJob?.invokeOnCompletion(CompletionHandlerLambda(23))
        }
    }

    override fun isSupported(): Boolean {
        // Returns the l_2.N result and logs it.
        return l_2.N(context).also {
            AppLogger.logger.debug("tracking isSupported = $it")
        }
    }

    /**
     * Returns NOT_ENABLED for a non-primary device. If permissions are required and not satisfied,
     * it emits a notification and returns MISSING_PERMISSIONS. Otherwise the project already being
     * tracked returns NONE without a rule check, and other projects are tested against site
     * restrictions.
     */
    override fun isTimeTrackingProhibited(
        project: ProjectMetadata,
        task: Task?
    ): LocationInhibition {
        // check is primary device

        if (!primaryDeviceStatus.get().primaryDeviceFlow.value) {
            return LocationInhibition.NOT_ENABLED
        }

        // Required when tracking is enabled or the project uses locations; if neither holds, the
        // check always passes to the restriction step.
        val permissionsRequired = permissionService.isTrackingEnabled() || project.locations
        val servicesEnabled = permissionStateObserver.stateFlow().value.hasAllLocationPermissions() &&
                l_2.N(context)


        // check permission
        if (!permissionsRequired || servicesEnabled) {
            val tracking = currentTracking.get()?.projectMetadata?.project
            return if (tracking?.id == project.project.id) {
                LocationInhibition.NONE
            } else {
                val projectId = project.project.id
                val projectRules = projectRestrictionsRuleExecutor.rules
                // tracking is allowed when the project has no site restriction or one of its sites is active
                val allowed = synchronized(projectRules) {
                    // Collects the site ids of every rule that lists this project and restricts it
                    // to sites; duplicates merge in the set.
                    val restrictedSites = projectRules
                        .filter { projectId in it.projectIds && it.isRestrictedToSite }
                        .flatMapTo(ArrayList()) { it.siteIds }
                        .toMutableSet()
                    AppLogger.logger.debug("applying rule, restricted to sites $restrictedSites")
                    if (restrictedSites.isNotEmpty()) {
                        val activeSites = projectRestrictionsRuleExecutor.siteMonitor.activeSites.value.map { it.id }
                        AppLogger.logger.debug("active are $activeSites")
                        // removeAll returns true when at least one restricted site is active. For
                        // example, restricted {1, 2} with active [2, 5] removes 2 and allows
                        // tracking, while active [5] changes nothing and inhibits it. With no
                        // restriction, the result is true.
                        restrictedSites.removeAll(activeSites)
                    } else {
                        true
                    }
                }
                if (!allowed) {
                    val inhibition = LocationInhibition.RESTRICTED_BY_SITE
                    val booster = siteMonitoringBooster
                    // The launch is throttled to at most one per 3000 ms of elapsed realtime, but
                    // RESTRICTED_BY_SITE is returned on every call.
                    if (SystemClock.elapsedRealtime() - booster.lastInhibitionTime > 3000L) {
                        booster.lastInhibitionTime = SystemClock.elapsedRealtime()
                        scope.launch(block = CoroutineTasks(5, inhibition, booster, null))
                    }
                    return inhibition
                }

                LocationInhibition.NONE
            }
        } else {
            // The reason is PERMISSIONS when location permissions are missing and
            // LOCATION_SERVICES otherwise. The returned value is MISSING_PERMISSIONS in both
            // cases.
            locationEventsSharing.eventFlow.tryEmit(
                TrackingProhibitedNotificationEvent(
                    if (!permissionStateObserver.stateFlow().value.hasAllLocationPermissions())
                        InhibitionReason.PERMISSIONS else InhibitionReason.LOCATION_SERVICES,
                    project.project.name
                )
            )
            return LocationInhibition.MISSING_PERMISSIONS
        }
    }

    override fun resolveLocation(lat: Double, lng: Double) {
        // The callback keeps the coordinates, and a single-coordinate list is reverse-geocoded.
        // locationResolver must be a LocationRepository, or the cast throws.
        val resolveCallback = LocationResolutionCallback(this, lat, lng)

        (locationResolver as LocationRepository).geocodingService.reverseGeocode(
            listOf(
                Coordinates(
                    lat,
                    lng
                )
            ), LambdaDispatcher(resolveCallback, 13))
    }

    /**
     * Reports the current location to [completion]
     *
     * A cached location is submitted right away when it is recent enough
     */
    override fun requestCurrentLocation(completion: Completion): Boolean {
        // A true return means completion has already been invoked on this thread. A false return
        // means completion was passed to a launched job. The checks run in order: support,
        // permissions, active tracking.
        if (!isSupported()) {
            completion.invoke(LocationRequestedResult.DISABLED)
            return true
        }
        if (!permissionStateObserver.stateFlow().value.hasAllLocationPermissions()) {
            completion.invoke(LocationRequestedResult.PERMISSIONS)
            return true
        }

        if (currentTracking.get() == null) {
            completion.invoke(LocationRequestedResult.NOT_TRACKING)
            return true
        }

        // Uses the repository's latest cached location, if any.
        val locationCached = (locationResolver as LocationRepository).locationFlow.value

        if (locationCached != null) {
            // The cached location is submitted directly only when l_2.g of it is below 20_000;
            // otherwise a job is launched with the completion wrapped in DispatchingLambda.
            if (20_000L > l_2.g(locationCached)) {
                submitLocationUpdate(locationCached)
                completion.invoke(LocationRequestedResult.SUCCESS)
                return true
            }
            scope.launch(block = CoroutineStep(5, this, DispatchingLambda(completion, 10), null))
            return false
        }

        // With no cached location, the completion is wrapped in LambdaDispatcher instead.
        scope.launch(block = CoroutineStep(5, this, LambdaDispatcher(completion, 8), null))
        return false
    }
}
