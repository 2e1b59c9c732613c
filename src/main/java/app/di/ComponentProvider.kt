/*
 * Builds, on demand, the object registered under one integer id in a dependency graph held by
 * AppComponent. The single get() switches on providerId. Most branches call a constructor whose
 * arguments come from other providers on the component, each resolved with get() and cast to the
 * parameter type, and take the Context from component.module.payload. A few branches pass a
 * provider unresolved, set a property after construction, or hand this provider itself to a
 * factory. Nothing is stored here, so whether callers share instances depends on how the component
 * wraps these providers.
 */
package app.di

import android.content.Context
import app.activity.ActivityTransitionManager
import app.activity.EventStream
import app.activity.MotionStateManager
import app.activitycalendar.ServerInteractorHolder
import app.welredor.WelreDorSource
import app.analytics2.AnalyticsManager
import app.analytics2.AnalyticsTracker
import app.attribute.DataStoreHolder
import app.auth.AuthManager
import app.auth2.AuthDependencies
import app.auth2.CoreServiceHolder
import app.callbacks.ClientReportTracker
import app.context.ArgumentChecks
import app.core.AppCoroutineScope
import app.core.AppLifecycleObserver
import app.core2.CoreServices
import app.core2.CrashReporter
import app.core2.CrashReporterConfigurator
import app.core3.CoreInteractor
import app.core3.CoreServiceModule
import app.core3.SystemManager
import app.coroutine.resume.ApolloManager
import app.coroutine.resume.ApolloManagerHolder
import app.coroutine2.ExperimentModuleImpl
import app.dashboard.me.LibraryFlowCollector
import app.dashboard.me.MyDashboardViewModel
import app.dashboard.me.MyDashboardWidget
import dashboard.team.RequestLoader
import dashboard.team.TeamDashboardViewModel
import dashboard.team.TeamDashboardWidget
import app.dashboard2.DashboardType
import app.dashboard2.WidgetConfigResolver
import app.dashboard2.WidgetFactory
import app.dashboard2.WidgetManager
import app.dashboard2.WidgetServices
import app.device.PrimaryDeviceRequester
import app.events.NotificationHub
import app.featureflags.FeatureFlagsHolder
import app.featureflags.RemoteConfigManager
import app.featureflags.RemoteConfigObserver
import app.featureflags.RemoteConfigSource
import app.features.DispatchersHolder
import app.files.FileStorage
import app.flow3.EventChannelHolder
import app.flow3.GeofenceManager
import app.flow6.LocationMonitor
import app.flow6.ShiftSiteTracker
import app.flow6.SiteCache
import app.flow7.ServiceDependencies
import app.holder.ModelHolder
import app.inject.DoubleCheck
import app.inject.Provider
import app.job.JobModelFactory
import app.location.FixedLocationControllerFactory
import app.location.LocationFlows
import app.location.LocationTracker
import app.location.LocationTrackingController
import app.location2.LocationHelper
import app.location3.DataRequest
import app.location3.LocationClientProvider2
import app.location3.LocationEventHolder
import app.location3.LocationRepository
import app.location3.LocationUpdateRequester
import app.location4.DrivingRuleExecutor
import app.location4.LocationWrapper
import app.location4.RuleSetManager
import app.misc.SessionHelper
import app.model.SystemServices
import app.navigation4.NavStateCache
import app.navigation4.NavigationEvents
import app.notification.events.LocationSharingHandler
import app.notification.events.NotificationEvents
import app.permissions.PermissionStateProvider
import app.prefsync.PreferencesSync
import app.projects.ProjectRepository
import app.projects.ProjectSearchRepository
import app.theme.ProviderPair
import app.refresh.AppRefreshScheduler
import app.refresh.RefreshTrigger
import app.reports.ReportsFeature
import app.reports2.ReportsLoader
import app.resources.ResourceProvider
import app.review.ReviewPromptController
import app.schedule.ReverseGeocoder
import app.schedule.ScheduleDispatchers
import app.schedule.ScheduleNotifier
import app.session.OrganizationManager
import app.sessions.FavoriteProjectRepository
import app.sessions.MonitoredSitesSync
import app.sessions.SolroLinRequestRepository
import app.sessions.SessionRecordRepository
import app.settings2.DefaultIntervals
import app.shifts.ShiftAlarmSettings
import app.shifts.ShiftMonitor
import app.startup.AppStartup
import app.status2.NotificationActionHandler
import app.status2.NotificationHandler
import app.status2.NotificationSetup
import app.status2.NotificationStore
import app.storage.LocalPrefs
import app.storage.SettingsStore
import app.sync.PermissionManager
import app.sync2.SyncCoordinator
import app.sync2.SyncQueue
import app.sync3.SyncStateHolder
import app.sync4.SyncNotifier
import app.system.PrimaryDeviceSource
import app.tasks2.TaskRepository
import app.teams.TeamMemberRepository
import app.teams.TeamRepository
import app.timesheets.TimesheetRepository
import app.tracker.state.WorkTracker
import app.tracker2.TrackerRepository
import app.tracking.TrackingState
import app.ui2.CoroutineDispatchersProvider
import app.ui2.EventTriggerQueue
import app.ui4.DateFormats
import app.upload.UploadManager
import app.upload2.UploadDataSource
import app.upload3.UploadStore
import analytics.mapping.AnalyticsTrackerImpl
import analytics.mapping.GlobalPropertiesPlugin
import analytics.mapping.ScreenContextPlugin
import activity2.ActivityFactory
import calendar.report.CalendarPreviewRepository
import report2.ReportDispatchers
import report2.ReportFactory
import geofence.GeofenceMonitor
import geofence.SiteMapCalculator
import geofence.SiteMaps
import geofence.SiteSelector
import location.ForegroundServiceStarter
import location.LocationServiceStarter
import location.PeriodicServiceStarter
import tracking.events.TrackingDecisionReporter
import tracking.notification.NotificationPresenter
import persistence.DatabaseFactory
import work.WorkManagerInstance
import workruntime.WorkContinuationSpec
import forms.SystemServiceHolder
import invites.MemberInviteHolder
import com.obleza.android.service.db.NorsarixDatabase
import com.obleza.android.widget.dashboard.me.MyDashboardReceiver
import com.obleza.android.widget.dashboard.team.TeamDashboardReceiver
import com.obleza.norsarix.core.Authentication
import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.LocationController
import com.obleza.norsarix.core.LocationControllerFactory
import com.obleza.norsarix.core.TrackerService
import java.util.Objects

// Creates the dependency selected by providerId from the component's bindings.
class ComponentProvider(
    val component: AppComponent,
    val providerId: Int
) : Provider<Any> {
    /**
     * Returns a fresh result for the id fixed at construction. This class keeps no state besides
     * component and providerId, so two calls on a constructing branch produce two objects. Each
     * nested get() runs before the constructor it feeds, so dependencies resolve depth-first in
     * argument order. A cast that meets the wrong type throws ClassCastException from this call,
     * not from where the component field was set up.
     */
    override fun get(): Any {
        // Ids run from 0 to 119 with no gaps, and the id for a given component field is chosen by
        // whoever constructs this provider. Renumbering a branch therefore means changing that
        // assignment too.
        return when (providerId) {
            // Receives this provider itself rather than a resolved dependency, so the factory can
            // reach component and providerId through the public vals.
            0 -> {
                PeriodicWorkerProvider(this)
            }
            // The Context is component.module.payload cast directly. If payload is not a Context
            // this throws ClassCastException, and the same cast is repeated across many branches
            // below.
            1 -> {
                CrashReporter(component.module.payload as Context)
            }
            // The ProviderPair is read through component.providerPair, so the object passed is
            // whatever that provider yields. It need not be a new one such as branch 3 would
            // build.
            2 -> {
                NotificationPresenter(
                    component.module.payload as Context,
                    component.providerPair.get() as ProviderPair
                )
            }
            // No dependencies, so each call yields a new ProviderPair.
            3 -> {
                ProviderPair()
            }
            // Wraps the TrackerService resolved from component.trackerService.
            4 -> {
                WorkTracker(component.trackerService.get() as TrackerService)
            }
            // Builds nothing. The CoreServiceModule must also be a SystemManager or the cast
            // throws. Its system service is asked for trackerService(), and the !! turns a null
            // result into a NullPointerException here, so this id never returns null.
            5 -> {
                ((component.coreServiceModule.get() as CoreServiceModule) as SystemManager).getSystemService()
                    .trackerService()!!
            }
            // Nine dependencies are resolved in argument order before SystemManager is
            // constructed. scopeProvider is the only one passed as the field value without get().
            // The LocationServiceStarter comes from component.restartAfterTimeoutWorker.
            6 -> {
                SystemManager(component.module.payload as Context, component.coreInteractor.get() as CoreInteractor,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.scopeProvider,
                    component.locationControllerFactory.get() as LocationControllerFactory,
                    component.restartAfterTimeoutWorker.get() as LocationServiceStarter,
                    component.lifecycleObserver.get() as AppLifecycleObserver,
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    component.refreshTrigger.get() as RefreshTrigger
                )
            }
            // Takes the Context first and the NotificationHub second; keep that order if the
            // constructor changes.
            7 -> {
                CoreInteractor(component.module.payload as Context, component.notificationHub.get() as NotificationHub)
            }
            // The hub depends only on the AnalyticsManager resolved from the component.
            8 -> {
                NotificationHub(component.analyticsManager.get() as AnalyticsManager)
            }
            // Unlike most branches, the tracker argument comes before the Context here.
            9 -> {
                AnalyticsManager(component.analyticsTracker.get() as AnalyticsTracker, component.module.payload as Context)
            }
            // The tracker is assembled from two new plugin objects, the Context, a new
            // ClientReportTracker built with the literal 17, and the coroutine scope. That
            // ClientReportTracker belongs to this tracker alone. It is built differently from the
            // ones in branches 63 and 76, which take a feature-flag holder and a scope.
            10 -> {
                AnalyticsTrackerImpl(GlobalPropertiesPlugin(), ScreenContextPlugin(), component.module.payload as Context,
                    ClientReportTracker(17),
                    component.appCoroutineScope.get() as AppCoroutineScope
                )
            }
            // The scope is built over the dispatchers provider read from component.dispatchers.
            11 -> {
                AppCoroutineScope(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            // Creates a new dispatchers provider per call. Dozens of branches read
            // component.dispatchers, so whether they see one instance depends on how that field is
            // wrapped.
            12 -> {
                CoroutineDispatchersProvider()
            }
            // Reports through the AnalyticsManager resolved from the component.
            13 -> {
                TrackingDecisionReporter(component.analyticsManager.get() as AnalyticsManager)
            }
            // Wraps the LocationController resolved from component.locationController.
            14 -> {
                FixedLocationControllerFactory(component.locationController.get() as LocationController)
            }
            // Builds the whole controller graph in one expression. RuleSetManager gets a
            // LocationWrapper and a DrivingRuleExecutor, and each builds its own LocationHelper
            // and LocationUpdateRequester inline, so these helpers are not shared. The inline
            // app.tracking.LocationTracker gets a third LocationUpdateRequester and a new
            // TrackingState. It is a different type from the imported app.location.LocationTracker
            // resolved from component.locationTracker further down. trackerStateProvider goes in
            // as the field itself, without get().
            15 -> {
                val controller = LocationTrackingController(
                    RuleSetManager(
                        component.domainDataProvider.get() as FeatureFlagsHolder,
                        LocationWrapper(
                            component.geofenceMonitor.get() as GeofenceMonitor,
                            component.module.payload as Context,
                            component.trackerStateProvider,
                            LocationHelper(
                                LocationUpdateRequester(
                                    component.permissionStateProvider.get() as PermissionStateProvider,
                                    component.module.payload as Context
                                ),
                                component.permissionStateProvider.get() as PermissionStateProvider
                            ),
                            component.argumentChecks.get() as ArgumentChecks
                        ),
                        DrivingRuleExecutor(
                            component.eventStream.get() as EventStream,
                            component.module.payload as Context,
                            component.trackerStateProvider,
                            component.analyticsManager.get() as AnalyticsManager,
                            component.geofenceMonitor.get() as GeofenceMonitor,
                            LocationHelper(
                                LocationUpdateRequester(
                                    component.permissionStateProvider.get() as PermissionStateProvider,
                                    component.module.payload as Context
                                ),
                                component.permissionStateProvider.get() as PermissionStateProvider
                            ),
                            component.argumentChecks.get() as ArgumentChecks
                        ),
                        component.permissionManagerProvider.get() as PermissionManager
                    ),
                    component.shiftSiteTracker.get() as ShiftSiteTracker,
                    component.siteCache.get() as SiteCache,
                    component.locationMonitor.get() as LocationMonitor,
                    app.tracking.LocationTracker(
                        LocationUpdateRequester(
                            component.permissionStateProvider.get() as PermissionStateProvider,
                            component.module.payload as Context
                        ),
                        component.geofenceMonitor.get() as GeofenceMonitor,
                        TrackingState(
                            component.geofenceMonitor.get() as GeofenceMonitor
                        ),
                        component.dataRequest.get() as DataRequest,
                        component.monitoredSitesSync.get() as MonitoredSitesSync
                    ),
                    component.geofenceMonitor.get() as GeofenceMonitor,
                    component.permissionStateProvider.get() as PermissionStateProvider,
                    component.permissionManagerProvider.get() as PermissionManager,
                    component.dataRequest.get() as DataRequest,
                    component.locationFlows.get() as LocationFlows,
                    component.locationTracker.get() as LocationTracker,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.dispatchers.get() as CoroutineDispatchersProvider,
                    component.argumentChecks.get() as ArgumentChecks,
                    component.module.payload as Context
                )
                // primaryDeviceStatus is not a constructor parameter, so it is assigned after
                // construction. Anything the constructor runs happens before this value is
                // present. The component field is stored as is, with no get().
                controller.primaryDeviceStatus = component.primaryDeviceStatus
                // The controller is returned only after the assignment, so callers never receive
                // it with primaryDeviceStatus unset by this branch.
                controller
            }
            // The holder reads the RemoteConfigObserver. Several branches read this same type back
            // from component.domainDataProvider.
            16 -> {
                FeatureFlagsHolder(component.remoteConfigObserver.get() as RemoteConfigObserver)
            }
            // The observer wraps the RemoteConfigSource resolved from the component.
            17 -> {
                RemoteConfigObserver(component.remoteConfigSource.get() as RemoteConfigSource)
            }
            // organizationManager is passed as the provider, not resolved. Constructing
            // RemoteConfigManager therefore does not construct an OrganizationManager at this
            // point.
            18 -> {
                RemoteConfigManager(component.organizationManager)
            }
            // domainModelProvider goes in unresolved while the other six arguments are resolved
            // now. The last is cast to app.features.DispatchersHolder, the type built in branch
            // 24, not the app.dispatchers one built in branch 97.
            19 -> {
                OrganizationManager(
                    component.coreServiceModule.get() as CoreServiceModule,
                    component.domainModelProvider,
                    component.localPrefs.get() as LocalPrefs,
                    component.dataStoreHolder.get() as DataStoreHolder,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.crashReporterConfigurator.get() as CrashReporterConfigurator,
                    component.featureDispatchers.get() as app.features.DispatchersHolder
                )
            }
            // Uses the same SystemManager cast as branch 5 and returns the result of
            // createDomainDataModel(). The !! means this id yields a non-null object or throws
            // NullPointerException.
            20 -> {
                ((component.coreServiceModule.get() as CoreServiceModule) as SystemManager).getSystemService()
                    .createDomainDataModel()!!
            }
            21 -> {
                LocalPrefs(component.module.payload as Context)
            }
            // The holder is built over the LocalPrefs resolved from the component.
            22 -> {
                DataStoreHolder(component.localPrefs.get() as LocalPrefs)
            }
            23 -> {
                CrashReporterConfigurator()
            }
            // This is app.features.DispatchersHolder; a same-named class in app.dispatchers is
            // built in branch 97.
            24 -> {
                DispatchersHolder(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            // Eight arguments, including the site maps and monitored-site sync. Branches 15, 40,
            // 42, 43, 46 and 54 all read a GeofenceMonitor from the component.
            25 -> {
                GeofenceMonitor(
                    component.permissionStateProvider.get() as PermissionStateProvider,
                    component.eventChannelHolder.get() as EventChannelHolder,
                    component.dataRequest.get() as DataRequest,
                    component.geofenceManager.get() as GeofenceManager,
                    component.monitoredSitesSync.get() as MonitoredSitesSync,
                    component.siteMaps.get() as SiteMaps,
                    component.argumentChecks.get() as ArgumentChecks,
                    component.module.payload as Context
                )
            }
            // Permission state combines the lifecycle observer, the PermissionManager and the
            // dispatchers. Location-related branches resolve it repeatedly.
            26 -> {
                PermissionStateProvider(
                    component.lifecycleObserver.get() as AppLifecycleObserver,
                    component.permissionManagerProvider.get() as PermissionManager,
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            // The observer depends only on the AppCoroutineScope.
            27 -> {
                AppLifecycleObserver(component.appCoroutineScope.get() as AppCoroutineScope)
            }
            // PermissionManager takes the Context and the AnalyticsManager.
            28 -> {
                PermissionManager(
                    component.module.payload as Context,
                    component.analyticsManager.get() as AnalyticsManager
                )
            }
            // Has no dependencies, so each call gives a separate holder.
            29 -> {
                EventChannelHolder()
            }
            // The repository combines the reverse geocoder, permission state and Context.
            30 -> {
                LocationRepository(
                    component.reverseGeocoder.get() as ReverseGeocoder,
                    component.permissionStateProvider.get() as PermissionStateProvider,
                    component.module.payload as Context
                )
            }
            31 -> {
                ReverseGeocoder(component.module.payload as Context)
            }
            // GeofenceManager needs the permission state and the Context.
            32 -> {
                GeofenceManager(
                    component.permissionStateProvider.get() as PermissionStateProvider,
                    component.module.payload as Context
                )
            }
            // Reads the database through component.database, which branch 34 builds as
            // NorsarixDatabase.
            33 -> {
                MonitoredSitesSync(component.database.get() as NorsarixDatabase)
            }
            // The database builder is created from the Context, the NorsarixDatabase class and the
            // fixed name "norsarix-db".
            34 -> {
                val databaseBuilder = DatabaseFactory.databaseBuilder(
                    component.module.payload as Context,
                    NorsarixDatabase::class.java, "norsarix-db"
                )
                // Both flags are set on the builder here, before build() runs below, so the built
                // database is produced with them.
                databaseBuilder.allowMainThreadQueries = false
                databaseBuilder.fallbackToDestructiveMigration = true
                // Each call of this branch builds a new database object. Branches 33, 81, 93 and
                // 109 share one only if component.database caches it.
                databaseBuilder.build() as NorsarixDatabase
            }
            // requireNonNull throws NullPointerException when this branch runs if either site
            // provider field is null. Each non-null provider is wrapped in a DoubleCheck created
            // per call, so those wrappers are not shared between calls.
            35 -> {
                SiteMaps(
                    DoubleCheck(Objects.requireNonNull(component.firstSiteProvider)),
                    DoubleCheck(Objects.requireNonNull(component.secondSiteProvider)),
                    component.domainDataProvider.get() as FeatureFlagsHolder
                )
            }
            // These no-argument branches (36 to 39) each return a new object per call.
            36 -> {
                SiteMapCalculator()
            }
            37 -> {
                SiteSelector()
            }
            38 -> {
                ArgumentChecks()
            }
            39 -> {
                EventStream()
            }
            // Combines the geofence monitor with shift alarm settings from the component.
            40 -> {
                ShiftSiteTracker(
                    component.geofenceMonitor.get() as GeofenceMonitor,
                    component.shiftAlarmSettings.get() as ShiftAlarmSettings
                )
            }
            // Needs only the Context.
            41 -> {
                ShiftMonitor(component.module.payload as Context)
            }
            42 -> {
                SiteCache(component.geofenceMonitor.get() as GeofenceMonitor)
            }
            // LocationMonitor builds its own LocationClientProvider2 inline, so it is not shared
            // with other branches.
            43 -> {
                LocationMonitor(
                    component.geofenceMonitor.get() as GeofenceMonitor,
                    LocationClientProvider2(
                        component.permissionStateProvider.get() as PermissionStateProvider,
                        component.module.payload as Context
                    ),
                    component.locationEventHolder.get() as LocationEventHolder,
                    component.monitoredSitesSync.get() as MonitoredSitesSync,
                    component.shiftAlarmSettings.get() as ShiftAlarmSettings
                )
            }
            44 -> {
                LocationEventHolder()
            }
            45 -> {
                LocationFlows()
            }
            // This is app.location.LocationTracker, not the app.tracking one built inline in
            // branch 15.
            46 -> {
                LocationTracker(
                    component.dataRequest.get() as DataRequest,
                    component.motionStateManager.get() as MotionStateManager,
                    component.lifecycleObserver.get() as AppLifecycleObserver,
                    component.geofenceMonitor.get() as GeofenceMonitor
                )
            }
            // Transitions are fed through the EventStream resolved from the component.
            47 -> {
                ActivityTransitionManager(
                    component.permissionStateProvider.get() as PermissionStateProvider,
                    component.eventStream.get() as EventStream,
                    component.module.payload as Context
                )
            }
            48 -> {
                PrimaryDeviceSource(component.coreServiceModule.get() as CoreServiceModule)
            }
            // Pairs a foreground starter with a periodic starter, both built inline per call.
            // crashReporter is resolved twice, once for each. Branches 6 and 72 read this type
            // from component.restartAfterTimeoutWorker.
            49 -> {
                LocationServiceStarter(
                    component.permissionManagerProvider.get() as PermissionManager,
                    ForegroundServiceStarter(
                        component.module.payload as Context,
                        component.crashReporter.get() as CrashReporter
                    ),
                    PeriodicServiceStarter(
                        component.crashReporter.get() as CrashReporter,
                        component.module.payload as Context,
                        component.notificationPresenter.get() as NotificationPresenter,
                        component.eventTriggerQueue.get() as EventTriggerQueue
                    )
                )
            }
            50 -> {
                EventTriggerQueue()
            }
            // The scheduler takes the Context and the event trigger queue at construction.
            51 -> {
                val scheduler = AppRefreshScheduler(
                    component.module.payload as Context,
                    component.eventTriggerQueue.get() as EventTriggerQueue
                )
                // topicSubscriber is assigned after construction with the value from
                // component.defaultIntervals cast to DefaultIntervals. A different type there
                // fails the cast here.
                scheduler.topicSubscriber = component.defaultIntervals.get() as DefaultIntervals
                // Returned only after topicSubscriber is set.
                scheduler
            }
            52 -> {
                DefaultIntervals()
            }
            // Like branch 0, receives this provider rather than a resolved dependency.
            53 -> {
                JobBelveVioWorkerProvider(this)
            }
            // Shares location through the LocationFlows and GeofenceMonitor resolved from the
            // component.
            54 -> {
                LocationSharingHandler(
                    component.locationFlows.get() as LocationFlows,
                    component.geofenceMonitor.get() as GeofenceMonitor
                )
            }
            // Branches 55, 57, 58, 59 and 60 hand this provider to their factories, as branch 0
            // does.
            55 -> {
                MyDashboardWorkerFactory(this)
            }
            56 -> {
                // ReportFactory depends only on the dispatchers.
                ReportFactory(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            57 -> {
                RestartAfterTimeoutWorkerFactory(this)
            }
            58 -> {
                ShiftAlarmWorkerFactory(this)
            }
            59 -> {
                TeamDashboardWorkerFactory(this)
            }
            60 -> {
                WidgetWatchdogWorkerFactory(this)
            }
            // Branch 73 reads this type from component.widgetWatchdogSettings.
            61 -> {
                WidgetManager(
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    component.widgetConfigResolver.get() as WidgetConfigResolver,
                    component.module.payload as Context
                )
            }
            // Configures the team dashboard with DashboardType.TEAM_DASHBOARD, the receiver as a
            // KClass and the widget as a Java Class, so the two forms must stay as written. The
            // ModelHolder is built inline per call and is separate from the one in branch 78.
            62 -> {
                WidgetConfigResolver(
                    RequestLoader(
                        component.appCoroutineScope.get() as AppCoroutineScope,
                        ModelHolder(
                            component.domainDataProvider.get() as FeatureFlagsHolder,
                            component.organizationManager.get() as OrganizationManager,
                            component.appCoroutineScope.get() as AppCoroutineScope
                        ),
                        DashboardType.TEAM_DASHBOARD,
                        TeamDashboardReceiver::class,
                        TeamDashboardWidget::class.java
                    ),
                    component.libraryFlowCollector.get() as LibraryFlowCollector
                )
            }
            // The user-dashboard counterpart of branch 62, using USER_DASHBOARD with the
            // MyDashboard receiver and widget. It builds its own ClientReportTracker from the
            // feature-flag holder and scope.
            63 -> {
                LibraryFlowCollector(
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    ClientReportTracker(
                        component.domainDataProvider.get() as FeatureFlagsHolder,
                        component.appCoroutineScope.get() as AppCoroutineScope
                    ),
                    DashboardType.USER_DASHBOARD,
                    MyDashboardReceiver::class,
                    MyDashboardWidget::class.java
                )
            }
            64 -> {
                // AuthManager resolves Authentication, CoreInteractor, analytics and dispatchers.
                AuthManager(
                    component.authentication.get() as Authentication,
                    component.coreInteractor.get() as CoreInteractor,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            // Obtained through the static create() rather than a constructor.
            65 -> {
                Authentication.create()
            }
            // Combines the Context with the resolved CoreServiceModule.
            66 -> {
                CoreServices(
                    component.module.payload as Context,
                    component.coreServiceModule.get() as CoreServiceModule
                )
            }
            // Eight dependencies are resolved in argument order, with the Context placed second to
            // last.
            67 -> {
                NotificationHandler(
                    component.notificationHub.get() as NotificationHub,
                    component.notificationSetup.get() as NotificationSetup,
                    component.notificationActionHandler.get() as NotificationActionHandler,
                    component.lifecycleObserver.get() as AppLifecycleObserver,
                    component.notificationEvents.get() as NotificationEvents,
                    component.refreshTrigger.get() as RefreshTrigger,
                    component.module.payload as Context,
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            // NotificationSetup uses the WorkManagerInstance and the crash reporter.
            68 -> {
                NotificationSetup(
                    component.module.payload as Context,
                    component.workManagerInstance.get() as WorkManagerInstance,
                    component.crashReporter.get() as CrashReporter
                )
            }
            // Returns what getInstance yields for the Context, with no cast, as Any.
            69 -> {
                WorkContinuationSpec.getInstance(component.module.payload as Context)
            }
            70 -> {
                NotificationActionHandler(component.analyticsManager.get() as AnalyticsManager)
            }
            // coreServiceModule and authManager are passed as providers without get(), while
            // dispatchers, analytics and Context are resolved now.
            71 -> {
                AppStartup(
                    component.coreServiceModule,
                    component.dispatchers.get() as CoroutineDispatchersProvider,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.authManager,
                    component.module.payload as Context
                )
            }
            // Branch 6 also takes the LocationServiceStarter through
            // component.restartAfterTimeoutWorker.
            72 -> {
                ServiceDependencies(
                    component.permissionManagerProvider.get() as PermissionManager,
                    component.refreshTrigger.get() as RefreshTrigger,
                    component.restartAfterTimeoutWorker.get() as LocationServiceStarter,
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    component.permissionStateProvider.get() as PermissionStateProvider
                )
            }
            // The value from component.widgetWatchdogSettings is cast to WidgetManager.
            73 -> {
                WidgetServices(
                    component.authManager.get() as AuthManager,
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    component.organizationManager.get() as OrganizationManager,
                    component.widgetWatchdogSettings.get() as WidgetManager,
                    component.lifecycleObserver.get() as AppLifecycleObserver
                )
            }
            74 -> {
                DateFormats(component.module.payload as Context)
            }
            75 -> {
                WidgetFactory()
            }
            // The view model gets its own ClientReportTracker, like branch 63, rather than one
            // from the component.
            76 -> {
                MyDashboardViewModel(
                    component.settingsStore.get() as SettingsStore,
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    component.module.payload as Context,
                    ClientReportTracker(
                        component.domainDataProvider.get() as FeatureFlagsHolder,
                        component.appCoroutineScope.get() as AppCoroutineScope
                    ),
                    component.analyticsManager.get() as AnalyticsManager
                )
            }
            // SettingsStore needs the Context and scope; branches 76, 78 and 110 read it.
            77 -> {
                SettingsStore(
                    component.module.payload as Context,
                    component.appCoroutineScope.get() as AppCoroutineScope
                )
            }
            // Builds its own ModelHolder from the same three dependencies as the one in branch 62,
            // but not the same instance.
            78 -> {
                TeamDashboardViewModel(
                    component.settingsStore.get() as SettingsStore,
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    ModelHolder(
                        component.domainDataProvider.get() as FeatureFlagsHolder,
                        component.organizationManager.get() as OrganizationManager,
                        component.appCoroutineScope.get() as AppCoroutineScope
                    ),
                    component.module.payload as Context,
                    component.analyticsManager.get() as AnalyticsManager
                )
            }
            // Resolves domainModelProvider with get() here, unlike branch 19, which passes it
            // unresolved.
            79 -> {
                SystemServices(
                    component.domainModelProvider.get() as DomainDataModel,
                    component.organizationManager.get() as OrganizationManager
                )
            }
            // Uses the fully qualified accountconfirm.ContextHolder, which is not among the
            // imports.
            80 -> {
                accountconfirm.ContextHolder(component.module.payload as Context)
            }
            // The repository is built over the database and the organization manager, as in
            // branches 93 and 109.
            81 -> {
                SolroLinRequestRepository(
                    component.database.get() as NorsarixDatabase,
                    component.organizationManager.get() as OrganizationManager
                )
            }
            // Reads component.trackerStateProvider with get() and casts the result to WorkTracker.
            // Branch 15 passes the same field without resolving it.
            82 -> {
                ReviewPromptController(
                    component.module.payload as Context,
                    component.localPrefs.get() as LocalPrefs,
                    component.trackerStateProvider.get() as WorkTracker,
                    component.authManager.get() as AuthManager
                )
            }
            // Shares the Authentication and AnalyticsManager resolved from the component.
            83 -> {
                AuthDependencies(
                    component.authentication.get() as Authentication,
                    component.analyticsManager.get() as AnalyticsManager
                )
            }
            84 -> {
                PrimaryDeviceRequester(component.coreServiceModule.get() as CoreServiceModule)
            }
            // ActivityFactory combines the dispatchers with the organization manager.
            85 -> {
                ActivityFactory(
                    component.dispatchers.get() as CoroutineDispatchersProvider,
                    component.organizationManager.get() as OrganizationManager
                )
            }
            86 -> {
                NavStateCache()
            }
            87 -> {
                ReportDispatchers(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            // Chain: ServerInteractorHolder wraps WelreDorSource (89), which uses
            // ApolloManagerHolder (90), which wraps ApolloManager (91).
            88 -> {
                ServerInteractorHolder(component.welreDorSource.get() as WelreDorSource)
            }
            89 -> {
                WelreDorSource(
                    component.apolloManagerHolder.get() as ApolloManagerHolder,
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            90 -> {
                ApolloManagerHolder(component.apolloManager.get() as ApolloManager)
            }
            // ApolloManager needs the dispatchers and the CoreServiceModule.
            91 -> {
                ApolloManager(
                    component.dispatchers.get() as CoroutineDispatchersProvider,
                    component.coreServiceModule.get() as CoreServiceModule
                )
            }
            92 -> {
                TaskRepository()
            }
            93 -> {
                FavoriteProjectRepository(
                    component.database.get() as NorsarixDatabase,
                    component.organizationManager.get() as OrganizationManager
                )
            }
            94 -> {
                CoreServiceHolder(component.coreServiceModule.get() as CoreServiceModule)
            }
            // ExperimentModuleImpl receives a SessionHelper configured inline, then the core,
            // lifecycle, notification, work, analytics, scope and Context dependencies.
            95 -> {
                ExperimentModuleImpl(
                    component.localPrefs.get() as LocalPrefs,
                    SessionHelper().let {
                        // source gets a new CalendarPreviewRepository inside the let, so each call
                        // has its own repository.
                        it.source =
                            CalendarPreviewRepository(
                                component.reportDispatchers.get() as ReportDispatchers,
                                component.dispatchers.get() as CoroutineDispatchersProvider,
                                component.organizationManager.get() as OrganizationManager
                            )
                        // aux is the ServerInteractorHolder read from the component, whose chain
                        // starts at branch 88.
                        it.aux = component.serverInteractorHolder.get() as ServerInteractorHolder
                        // owner is the OrganizationManager read from the component.
                        it.owner = component.organizationManager.get() as OrganizationManager
                        // Returning it makes the configured helper the constructor argument; the
                        // three fields are set before ExperimentModuleImpl receives it.
                        it
                    },
                    component.coreServiceModule.get() as CoreServiceModule,
                    component.lifecycleObserver.get() as AppLifecycleObserver,
                    component.notificationStore.get() as NotificationStore,
                    component.workManagerInstance.get() as WorkManagerInstance,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.appCoroutineScope.get() as AppCoroutineScope,
                    component.module.payload as Context
                )
            }
            96 -> {
                SystemServiceHolder(component.coreServiceModule.get() as CoreServiceModule)
            }
            // This is app.dispatchers.DispatchersHolder, the type branch 110 reads from
            // component.dispatchersHolder. It is distinct from branch 24's app.features class.
            97 -> {
                app.dispatchers.DispatchersHolder(
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            98 -> {
                MemberInviteHolder()
            }
            99 -> {
                JobModelFactory(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            100 -> {
                ResourceProvider(component.module.payload as Context)
            }
            // Links LocalPrefs, the CoreServiceModule and dispatchers.
            101 -> {
                PreferencesSync(
                    component.localPrefs.get() as LocalPrefs,
                    component.coreServiceModule.get() as CoreServiceModule,
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            // SyncNotifier is built inline per call, while the queue, state holder and upload
            // manager come from the component.
            102 -> {
                SyncCoordinator(
                    component.syncQueue.get() as SyncQueue,
                    component.syncStateHolder.get() as SyncStateHolder,
                    component.uploadManager.get() as UploadManager,
                    SyncNotifier(
                        component.module.payload as Context,
                        component.organizationManager.get() as OrganizationManager
                    )
                )
            }
            103 -> {
                SyncQueue()
            }
            104 -> {
                SyncStateHolder()
            }
            // Upload path: UploadManager (105), UploadDataSource (106), UploadStore (107),
            // FileStorage (108).
            105 -> {
                UploadManager(
                    component.analyticsManager.get() as AnalyticsManager,
                    component.uploadDataSource.get() as UploadDataSource,
                    component.module.payload as Context,
                    component.organizationManager.get() as OrganizationManager,
                    component.sessionRecordRepository.get() as SessionRecordRepository
                )
            }
            106 -> {
                UploadDataSource(
                    component.uploadStore.get() as UploadStore,
                    component.dispatchers.get() as CoroutineDispatchersProvider
                )
            }
            107 -> {
                UploadStore(component.fileStorage.get() as FileStorage)
            }
            108 -> {
                FileStorage(component.module.payload as Context)
            }
            // The repository is built from the database and organization manager; UploadManager in
            // branch 105 reads it from the component.
            109 -> {
                SessionRecordRepository(
                    component.database.get() as NorsarixDatabase,
                    component.organizationManager.get() as OrganizationManager
                )
            }
            // The ReportsLoader is built inline and takes both the app.dispatchers holder and the
            // plain dispatchers provider.
            110 -> {
                ReportsFeature(
                    component.domainDataProvider.get() as FeatureFlagsHolder,
                    component.settingsStore.get() as SettingsStore,
                    ReportsLoader(
                        component.reportFactory.get() as ReportFactory,
                        component.dispatchersHolder.get() as app.dispatchers.DispatchersHolder,
                        component.dispatchers.get() as CoroutineDispatchersProvider,
                        component.organizationManager.get() as OrganizationManager
                    )
                )
            }
            111 -> {
                ScheduleDispatchers(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            112 -> {
                ScheduleNotifier(component.module.payload as Context)
            }
            113 -> {
                NavigationEvents()
            }
            114 -> {
                TimesheetRepository(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            // TrackerRepository resolves the TrackerService from component.trackerService, as
            // branch 4 does.
            115 -> {
                TrackerRepository(
                    component.dispatchers.get() as CoroutineDispatchersProvider,
                    component.coreServiceModule.get() as CoreServiceModule,
                    component.trackerService.get() as TrackerService
                )
            }
            116 -> {
                ProjectRepository(
                    component.dispatchers.get() as CoroutineDispatchersProvider,
                    component.coreServiceModule.get() as CoreServiceModule
                )
            }
            117 -> {
                ProjectSearchRepository(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            118 -> {
                TeamRepository(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            // Highest id. Any other value, including negatives, falls to the else branch, which
            // throws AssertionError carrying the id.
            119 -> {
                TeamMemberRepository(component.dispatchers.get() as CoroutineDispatchersProvider)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
