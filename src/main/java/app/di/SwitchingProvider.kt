/*
 * SwitchingProvider builds one of 68 objects, chosen by the integer id fixed at construction, each
 * time get() is called, and returns it cast to T. Each branch pulls its inputs from three places:
 * the app-wide AppComponent (singletonComponent), the DashboardServiceFactory (activityComponent),
 * and the nested component that activityComponent exposes. It then assembles any small helper
 * objects inline and passes everything to a single constructor. No state is kept between calls, so
 * anything built here with a constructor call is new on every get(). Whether values fetched
 * through the components' providers or create functions are shared is decided by those components.
 * The caller must pair each id with the matching T because the cast is unchecked, and ids outside
 * 0 to 67 end in an AssertionError.
 */
package app.di

import app.lambdas.ClassDataLoader
import app.lambdas.DispatchHolder
import app.lambdas.MultiHolder
import app.lambdas.WrapperAdapter
import app.callbacks.ClientReportTracker
import app.actions.DispatchAdapter
import app.actions.SharedStateHolder
import app.compat.CompatAdapter
import app.coroutine.CoroutineDelegate
import app.coroutine.PaginationController
import app.ui.lambdas.OrgSelectorViewModel
import app.screens.DashboardMemberViewModel
import app.compose.OrgChangeViewModel2
import app.compose.OrgSelectorViewModel2
import android.content.Context
import androidx.appcompat.widget.s_2
import androidx.customview.widget.a_2
import androidx.recyclerview.widget.c2_2
import app.misc.DashboardPromoManagers
import app.coroutine.delay.ProjectStatsViewModel
import app.ui2.ComponentHandler
import app.flow.ShowWorkOrdersAction
import app.ui.content.GenericFormViewModel
import app.compose.lambda.PermissionServices
import app.compose.lambda.PermissionsViewModel
import app.compose.lambda.PermissionsViewModel2
import app.form.FormViewModel
import app.coroutines3.MarkerSelectorViewModel
import app.dispatch3.ProjectListViewModel2
import app.model.FontsProvider
import app.model.ProjectFilterViewModel
import app.model.ServiceModuleHolder
import app.compose.wrappers.RateBannerViewModel
import app.dispatch4.ProjectListViewModel
import app.jobs.list.ScheduledJobsViewModel
import app.report.ui.ReportsViewModel
import app.solrolin.JoinOrganizationViewModel
import feature.selector.option.OptionSelectorViewModel
import imageviewer.ImageViewerViewModel
import app.inject.Provider
import calendar.report.WeekReportPresenter
import app.tasks.TaskRepository2
import gm.ServiceFactory
import projectselector.ProjectSelectorViewModel
import app.calendar.ReportsViewModel2
import taskdetails.TaskDetailsViewModel
import accountconfirm2.AccountConfirmViewModel
import org.quavofen.mode.ModeChooserViewModel
import org.quavofen.features.FeatureModel
import io.sentry.hints.i_2
import app.dialog.InviteMemberViewModel
import web.features.FeatureViewModel
import map.MapPresenter2
import map.ReverseGeocoderRepository2
import feature.signup.view.SignUpViewModel
import app.ui.composables.TnaReportDetailsViewModel
import app.map.ui.MapViewModel
import app.jobs.JobRepository2
import app.compose.screens.JobDetailsViewModel
import app.graph.WeeklyReportsViewModel
import about.AboutViewModel
import app.timesheets.TimesheetEntryCreateViewModel2
import app.timesheets.TimesheetsAddTimeViewModel
import app.main.AppViewModel2
import app.imageutil.SiteMapViewModel
import addtask.view.AddTaskViewModel
import app.report.ReportPresenter
import app.devices.DevViewModel
import app.account.PermissionServicesViewModel
import app.timesheet.details.TimeEntryViewModel
import gallery2.GalleryViewModel
import app.tasknote.TrackerServiceModule
import app.lifecycle.BugReportViewModel
import app.screens2.SignInViewModel
import app.sourcepicker.SessionHelper2
import app.coroutine3.WeeklyReportDetailsViewModel
import app.projects2.TimesheetsViewModel
import overview.ObservableViewModel
import app.licenses.VerifiedPromoViewModel
import app.timer.TrackerViewModel
import action.empty.SessionResumeViewModel
import scheduledetails.ScheduleDetailsViewModel
import app.imagepreview.ZoomableImagePreviewViewModel
import glance.widget.MoreViewModel
import app.reports3.SiteLocationRepository
import app.session2.AuthSessionViewModel
import app.createproject.view.ProjectCreateViewModel
import app.flow9.MembersRepository
import app.map.DashboardViewModel
import app.memberstats.MemberStatsViewModel
import schedule.view.ScheduleSelectorViewModel
import app.navigation4.DeepLinkViewModel2
import app.navigation4.RestoredHandleCollector
import app.navigation4.ResultRegistryViewModel
import app.navigation4.ResultSessionViewModel2

// Creates the dependency selected by [id] on each call to [get].
@Suppress("UNCHECKED_CAST")
class SwitchingProvider<T>(
  val singletonComponent: AppComponent,
  val activityComponent: DashboardServiceFactory,
  val id: Int
) : Provider<T> {
  /**
   * Works in one pass. The branch for id fetches its constructor arguments in source order, builds
   * the object and returns it. Because T is erased, `as T` performs no check here. A
   * SwitchingProvider<AboutViewModel> created with id 1 returns an AccountConfirmViewModel without
   * error, and the ClassCastException appears only at the caller, where the result is treated as
   * AboutViewModel.
   */
  override fun get(): T {
    // Valid ids run from 0 to 67 with no gaps, and each maps to exactly one constructed type.
    // Every other value, including negatives, reaches the else branch, which throws AssertionError
    // with the id as its detail message.
    when (id) {
      0 -> {
        // module.context is cast to Context. If the module holds anything else, this throws
        // ClassCastException before any other dependency is fetched. Every branch that needs a
        // Context repeats the same cast.
        val context = singletonComponent.module.context as Context
        val analyticsManager = singletonComponent.analyticsManager.get()

        // Whether `as T` sits on the construction or on the return makes no runtime difference,
        // since the unchecked cast compiles to no check. Both placements occur throughout this
        // method.
        val aboutViewModel = AboutViewModel(context, analyticsManager) as T
        return aboutViewModel
      }
      1 -> {
        val context = singletonComponent.module.context as Context
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val signUpService = component.signUpService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // The tracker is made with no arguments, and its first and second fields are filled before
        // it reaches AccountConfirmViewModel, so the view model receives it already populated. Ids
        // 31 and 33 build the same class through a two-argument constructor instead, and id 55
        // fills the same two fields with other values.
        val clientReportTracker = ClientReportTracker()
        clientReportTracker.first = signUpService
        clientReportTracker.second = dispatchersProvider
        // createDebugMetaService is called on every get(), so each view model built here triggers
        // its own call. Whether that yields a new service is up to activityComponent.
        val debugMetaService = activityComponent.createDebugMetaService()
        // authRepository here comes from the app-wide component, while signUpService and
        // dispatchersProvider above come from activityComponent's nested component. The view model
        // therefore mixes inputs from two scopes.
        val authRepository = singletonComponent.authRepository.get()
        val primaryDeviceService = activityComponent.createPrimaryDeviceService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val accountConfirmViewModel =
          AccountConfirmViewModel(context, viewModelStoreOwner, clientReportTracker,
              debugMetaService, authRepository, primaryDeviceService, analyticsManager)
        return accountConfirmViewModel as T
      }
      2 -> {
        // The session service is wrapped: a WrapperAdapter is made empty and its delegate set
        // before use. DispatchHolder wraps the nested component's authRepository. Id 12 passes a
        // sessionService to the same DispatchHolder constructor, so the parameter accepts both
        // kinds of value.
        val sessionService = activityComponent.component.sessionService.get()
        val wrapperAdapter = WrapperAdapter()
        wrapperAdapter.delegate = sessionService
        val debugMetaService = activityComponent.createDebugMetaService()
        val authRepository = activityComponent.component.authRepository.get()
        val dispatchHolder = DispatchHolder(authRepository)
        val analyticsManager = singletonComponent.analyticsManager.get()

        val permissionServicesViewModel =
          PermissionServicesViewModel(wrapperAdapter, debugMetaService, dispatchHolder,
              analyticsManager)
        return permissionServicesViewModel as T
      }
      3 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // createSessionDataService is called twice in this branch. The first result goes straight
        // to ObservableViewModel, and the second is used only as the argument to c2_2. The two
        // results need not be the same instance.
        val sessionDataService = activityComponent.createSessionDataService()
        val restoredHandleCollector = activityComponent.restoredHandleCollector.get()
        val reportDataService = activityComponent.createReportDataService()
        // sessionService is fetched from singletonComponent here, not from the nested component
        // that several other branches use for it.
        val sessionService = singletonComponent.sessionService.get()
        val sessionDataService2 = activityComponent.createSessionDataService()
        val sessionDataAdapter = c2_2(sessionDataService2)
        val sentryDebugMetaService = activityComponent.createSentryDebugMetaService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val observableViewModel =
          ObservableViewModel(viewModelStoreOwner, sessionDataService, restoredHandleCollector,
              reportDataService, sessionService, sessionDataAdapter, sentryDebugMetaService,
              analyticsManager)
        return observableViewModel as T
      }
      4 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val navStateCache = singletonComponent.navStateCache.get()

        // Builds a RestoredHandleCollector directly from the store owner and the app-wide
        // navStateCache. Ids 3, 6, 11, 57 and 60 do not come through this id; they read
        // activityComponent.restoredHandleCollector instead, and that provider decides how long
        // its value lives.
        val restoredHandleCollector =
          RestoredHandleCollector(viewModelStoreOwner, navStateCache) as T
        return restoredHandleCollector
      }
      5 -> {
        val debugMetaService = activityComponent.createDebugMetaService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        // Only two inputs are needed: a debug meta service created per call and the shared
        // analytics manager.
        val modeChooserViewModel =
          ModeChooserViewModel(debugMetaService, analyticsManager) as T
        return modeChooserViewModel
      }
      6 -> {
        // All inputs except the restored-handle collector come from the app-wide component.
        val taskCreator = singletonComponent.taskCreator.get()
        val dateFormats = singletonComponent.dateFormats.get()
        val restoredHandleCollector = activityComponent.restoredHandleCollector.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val addTaskViewModel =
          AddTaskViewModel(taskCreator, dateFormats, restoredHandleCollector, analyticsManager)
        return addTaskViewModel as T
      }
      7 -> {
        val sessionService = singletonComponent.sessionService.get()
        val trackerServiceModule = singletonComponent.trackerServiceModule.get()
        // The restarter is produced by a create function on activityComponent. The session,
        // tracker module and org state handler are fetched from singletonComponent.
        val restarter = activityComponent.createRestarter()
        val orgStateHandler = singletonComponent.orgStateHandler.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val projectListViewModel =
          ProjectListViewModel(sessionService, trackerServiceModule, restarter, orgStateHandler,
              analyticsManager)
        return projectListViewModel as T
      }
      8 -> {
        // Every input comes from singletonComponent, so this view model depends on nothing from
        // activityComponent.
        val dispatchersProvider = singletonComponent.dispatchersProvider.get()
        val domainDataModel = singletonComponent.domainDataModel.get()
        val trackerService = singletonComponent.trackerService.get()

        val projectFilterViewModel =
          ProjectFilterViewModel(dispatchersProvider, domainDataModel, trackerService) as T
        return projectFilterViewModel
      }
      9 -> {
        val component = activityComponent.component
        val systemActions = component.systemActions.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // SharedStateHolder is built fresh from the nested component's systemActions and
        // dispatchersProvider. Id 60 calls a one-argument SharedStateHolder constructor with a
        // context provider instead.
        val sharedStateHolder = SharedStateHolder(systemActions, dispatchersProvider)
        val sessionService = singletonComponent.sessionService.get()
        val experimentModule = singletonComponent.experimentModule.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val formViewModel =
          FormViewModel(sharedStateHolder, sessionService, experimentModule, analyticsManager)
        return formViewModel as T
      }
      10 -> {
        // All four inputs are fetched from singletonComponent, including preferencesDao, which
        // some other branches read from the nested component instead.
        val projectRepository = singletonComponent.projectRepository.get()
        val preferencesDao = singletonComponent.preferencesDao.get()
        val dateFormats = singletonComponent.dateFormats.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val projectCreateViewModel =
          ProjectCreateViewModel(projectRepository, preferencesDao, dateFormats, analyticsManager)
        return projectCreateViewModel as T
      }
      11 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // Three services come from activityComponent create functions and are called anew on each
        // get(). The date formats, session and analytics come from the app-wide component.
        val timeRangeService = activityComponent.createTimeRangeService()
        val reportDataService = activityComponent.createReportDataService()
        val dateFormats = singletonComponent.dateFormats.get()
        val restoredHandleCollector = activityComponent.restoredHandleCollector.get()
        val reportDomainDataFactory = activityComponent.createReportDomainDataFactory()
        val sessionService = singletonComponent.sessionService.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val dashboardMemberViewModel =
          DashboardMemberViewModel(viewModelStoreOwner, timeRangeService, reportDataService,
              dateFormats, restoredHandleCollector, reportDomainDataFactory, sessionService,
              analyticsManager)
        return dashboardMemberViewModel as T
      }
      12 -> {
        // createTimeSeriesService and createTimeSeriesRepository are both called for this view
        // model. Id 37 calls the same pair, plus two more create functions.
        val timeSeriesService = activityComponent.createTimeSeriesService()
        val component = activityComponent.component
        val timeSeriesRepository = activityComponent.createTimeSeriesRepository()
        val sessionService = component.sessionService.get()
        // DispatchHolder wraps the nested component's sessionService and is created new for every
        // DashboardViewModel.
        val dispatchHolder = DispatchHolder(sessionService)
        val experimentModule = singletonComponent.experimentModule.get()
        val dateFormats = singletonComponent.dateFormats.get()
        // Two contexts are read. The app-wide module's context goes to DashboardViewModel
        // directly, and the nested component module's context goes only into
        // DashboardPromoManagers.
        val context = singletonComponent.module.context as Context
        val myDashboardPromoManager = component.myDashboardPromoManager.get()
        val teamDashboardPromoManager = component.teamDashboardPromoManager.get()
        val context2 = component.module.context as Context
        // DashboardPromoManagers is created empty. Its three fields are set before it is passed
        // on, so the view model receives a fully filled instance.
        val promoManagers = DashboardPromoManagers()
        promoManagers.myDashboardPromoManager = myDashboardPromoManager
        promoManagers.teamDashboardPromoManager = teamDashboardPromoManager
        promoManagers.context = context2
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val analyticsManager = singletonComponent.analyticsManager.get()

        val dashboardViewModel =
          DashboardViewModel(timeSeriesService, timeSeriesRepository, dispatchHolder,
              experimentModule, dateFormats, context, promoManagers, viewModelStoreOwner,
              analyticsManager)
        return dashboardViewModel as T
      }
      13 -> {
        val primaryDeviceService = activityComponent.createPrimaryDeviceService()
        val primaryDeviceManager = activityComponent.component.primaryDeviceManager.get()
        // The primary device manager is reached through a WrapperAdapter whose delegate is set
        // after construction. The device service comes from createPrimaryDeviceService.
        val wrapperAdapter = WrapperAdapter()
        wrapperAdapter.delegate = primaryDeviceManager
        val context = singletonComponent.module.context as Context

        val devViewModel =
          DevViewModel(primaryDeviceService, wrapperAdapter, context) as T
        return devViewModel
      }
      14 -> {
        val analyticsManager = singletonComponent.analyticsManager.get()
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner

        // Needs only the analytics manager and the store owner; nothing else is fetched.
        val optionSelectorViewModel =
          OptionSelectorViewModel(analyticsManager, viewModelStoreOwner) as T
        return optionSelectorViewModel
      }
      15 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // The session data, report data and debug meta services each come from a create function
        // on activityComponent, so each is requested again for every GalleryViewModel.
        val sessionDataService = activityComponent.createSessionDataService()
        val reportDataService = activityComponent.createReportDataService()
        val sentryDebugMetaService = activityComponent.createSentryDebugMetaService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val galleryViewModel =
          GalleryViewModel(viewModelStoreOwner, sessionDataService, reportDataService,
              sentryDebugMetaService, analyticsManager)
        return galleryViewModel as T
      }
      16 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner

        // The store owner is the view model's only input.
        val imageViewerViewModel = ImageViewerViewModel(viewModelStoreOwner) as T
        return imageViewerViewModel
      }
      17 -> {
        val analyticsManager = singletonComponent.analyticsManager.get()
        val inviteCreator = singletonComponent.inviteCreator.get()
        val preferencesDao = singletonComponent.preferencesDao.get()
        // a_2 is constructed here with the literal 10 on every call. Each InviteMemberViewModel
        // therefore gets its own instance rather than one shared through a component.
        val store = a_2(10)

        val inviteMemberViewModel =
          InviteMemberViewModel(analyticsManager, inviteCreator, preferencesDao, store)
        return inviteMemberViewModel as T
      }
      18 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val jobService = component.jobService.get()
        val preferencesDao = component.preferencesDao.get()
        val sessionService = component.sessionService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // JobRepository2 is assembled inline from four providers on the nested component. Each
        // JobDetailsViewModel receives a repository of its own.
        val jobRepository = JobRepository2(jobService, preferencesDao, sessionService,
            dispatchersProvider)
        val dateFormats = singletonComponent.dateFormats.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val jobDetailsViewModel =
          JobDetailsViewModel(viewModelStoreOwner, jobRepository, dateFormats, analyticsManager)
        return jobDetailsViewModel as T
      }
      19 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val signUpService = component.signUpService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // ServiceFactory gets the same two sources as in id 51; only the third argument differs, 0
        // here and 1 there.
        val serviceFactory = ServiceFactory(signUpService, dispatchersProvider, 0)
        // solroLinRequestRepository is fetched from singletonComponent and is also used by id 32.
        val solroLinRequestRepository = singletonComponent.solroLinRequestRepository.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val joinOrganizationViewModel =
          JoinOrganizationViewModel(viewModelStoreOwner, serviceFactory, solroLinRequestRepository,
              analyticsManager)
        return joinOrganizationViewModel as T
      }
      20 -> {
        val context = singletonComponent.module.context as Context

        // Only the app context is required.
        val verifiedPromoViewModel = VerifiedPromoViewModel(context) as T
        return verifiedPromoViewModel
      }
      21 -> {
        val authRepository = singletonComponent.authRepository.get()
        val sessionService = singletonComponent.sessionService.get()
        // This is the provider itself, not its value: `.get()` is not called, so AppViewModel2
        // receives trackerServiceModule's provider and decides when to resolve it.
        val trackerServiceModuleProvider = singletonComponent.trackerServiceModule
        val listenerRegistry = singletonComponent.listenerRegistry.get()
        val singleFlightCoordinator = singletonComponent.singleFlightCoordinator.get()
        val permissionRequestTracker = singletonComponent.permissionRequestTracker.get()
        val coreInteractor = singletonComponent.coreInteractor.get()
        val context = singletonComponent.module.context as Context
        // configRepository comes from activityComponent directly, while the values below come from
        // its nested component.
        val configRepository = activityComponent.configRepository.get()
        val component = activityComponent.component
        val geofenceRepository = component.geofenceRepository.get()
        val notificationState = component.notificationState.get()
        // sessionService is fetched again, this time from the nested component, and is used only
        // for SiteLocationRepository. AppViewModel2 itself receives the singletonComponent copy
        // fetched above.
        val sessionService2 = component.sessionService.get()
        val storageKeys = component.storageKeys.get()
        val coreServiceModule = component.coreServiceModule.get()
        val preferencesDao = component.preferencesDao.get()
        val trackerServiceModule = component.trackerServiceModule.get()
        val analyticsManager = component.analyticsManager.get()
        val context2 = component.module.context as Context
        // SiteLocationRepository is built fresh from nine nested-component values, including a
        // second context cast, and is passed to AppViewModel2 as a single argument.
        val siteLocationRepository =
          SiteLocationRepository(geofenceRepository, notificationState, sessionService2,
              storageKeys, coreServiceModule, preferencesDao, trackerServiceModule,
              analyticsManager, context2)
        // genericFormViewModel is read from activityComponent's provider. Id 23 also constructs a
        // GenericFormViewModel, but this branch does not call back into this provider to get one.
        val genericFormViewModel = activityComponent.genericFormViewModel.get()
        val eventTriggerQueue = singletonComponent.eventTriggerQueue.get()
        val trackingState = singletonComponent.trackingState.get()

        val appViewModel =
          AppViewModel2(authRepository, sessionService, trackerServiceModuleProvider,
              listenerRegistry, singleFlightCoordinator, permissionRequestTracker, coreInteractor,
              context, configRepository, siteLocationRepository, genericFormViewModel,
              eventTriggerQueue, trackingState)
        return appViewModel as T
      }
      22 -> {
        // Every input, including mainScope and the context, comes from singletonComponent.
        val utcTimestampFormat = singletonComponent.utcTimestampFormat.get()
        val sessionService = singletonComponent.sessionService.get()
        val analyticsManager = singletonComponent.analyticsManager.get()
        val settingsInjection = singletonComponent.settingsInjection.get()
        val context = singletonComponent.module.context as Context
        val mainScope = singletonComponent.mainScope.get()

        val rateBannerViewModel =
          RateBannerViewModel(utcTimestampFormat, sessionService, analyticsManager,
              settingsInjection, context, mainScope) as T
        return rateBannerViewModel
      }
      23 -> {
        // Two app-wide inputs build this object, and id 21 receives a GenericFormViewModel through
        // activityComponent.
        val settingsInjection = singletonComponent.settingsInjection.get()
        val dateFormats = singletonComponent.dateFormats.get()

        val genericFormViewModel =
          GenericFormViewModel(settingsInjection, dateFormats) as T
        return genericFormViewModel
      }
      24 -> {
        val context = singletonComponent.module.context as Context
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val reverseGeocoderHelper = component.reverseGeocoderHelper.get()
        val geocoderCache = component.geocoderCache.get()
        val sessionService = component.sessionService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // Three helpers are built in sequence, each from its own provider fetches.
        // reverseGeocoderHelper is fetched twice and dispatchersProvider three times. Whether
        // these fetches return one shared instance depends on the nested component's providers.
        val mapPresenter = MapPresenter2(reverseGeocoderHelper, geocoderCache, sessionService,
            dispatchersProvider)
        val reverseGeocoderHelper2 = component.reverseGeocoderHelper.get()
        val sessionService2 = component.sessionService.get()
        val dispatchersProvider2 = component.dispatchersProvider.get()
        val classDataLoader = ClassDataLoader(reverseGeocoderHelper2, sessionService2,
            dispatchersProvider2)
        val reverseGeocoder = component.reverseGeocoder.get()
        val dispatchersProvider3 = component.dispatchersProvider.get()
        val reverseGeocoderRepository =
          ReverseGeocoderRepository2(reverseGeocoder, dispatchersProvider3)
        // The auth provider, lifecycle observer, timestamp format and analytics manager come from
        // singletonComponent; the helpers above come from the nested component.
        val authProvider = singletonComponent.authProvider.get()
        val appLifecycleObserver = singletonComponent.appLifecycleObserver.get()
        val utcTimestampFormat = singletonComponent.utcTimestampFormat.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val mapViewModel =
          MapViewModel(context, viewModelStoreOwner, mapPresenter, classDataLoader,
              reverseGeocoderRepository, authProvider, appLifecycleObserver, utcTimestampFormat,
              analyticsManager)
        return mapViewModel as T
      }
      25 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val reportDataService = activityComponent.createReportDataService()
        // The week report presenter comes from createWeekReportPresenter here. Id 61 instead
        // constructs its WeekReportPresenter inline from two report services and a session
        // service.
        val weekReportPresenter = activityComponent.createWeekReportPresenter()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val markerSelectorViewModel =
          MarkerSelectorViewModel(viewModelStoreOwner, reportDataService, weekReportPresenter,
              analyticsManager) as T
        return markerSelectorViewModel
      }
      26 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // Needs the store owner, a time series repository created per call and the shared date
        // formats.
        val timeSeriesRepository = activityComponent.createTimeSeriesRepository()
        val dateFormats = singletonComponent.dateFormats.get()

        val memberStatsViewModel =
          MemberStatsViewModel(viewModelStoreOwner, timeSeriesRepository, dateFormats) as T
        return memberStatsViewModel
      }
      27 -> {
        // sessionService is read three times in this branch. The app-wide copy goes to
        // MoreViewModel directly, and two nested-component fetches feed FeatureModel and
        // CoroutineDelegate.
        val preferencesDao = singletonComponent.preferencesDao.get()
        val sessionService = singletonComponent.sessionService.get()
        val component = activityComponent.component
        val sessionService2 = component.sessionService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        val appFeaturesModelFactory = component.appFeaturesModelFactory.get()
        // FeatureModel is created with 0, and its three fields are then set one by one. All three
        // are assigned before the model reaches MoreViewModel.
        val featureModel = FeatureModel(0)
        featureModel.first = sessionService2
        featureModel.second = dispatchersProvider
        featureModel.third = appFeaturesModelFactory
        val sessionService3 = activityComponent.component.sessionService.get()
        val coroutineDelegate = CoroutineDelegate(sessionService3)
        val context = singletonComponent.module.context as Context
        val analyticsManager = singletonComponent.analyticsManager.get()

        val moreViewModel =
          MoreViewModel(preferencesDao, sessionService, featureModel, coroutineDelegate, context,
              analyticsManager)
        return moreViewModel as T
      }
      28 -> {
        val navStateCache = singletonComponent.navStateCache.get()
        val orderedRegistry = singletonComponent.orderedRegistry.get()

        // Ids 28, 29 and 30 build objects around the same app-wide navStateCache and
        // orderedRegistry providers. Ids 28 and 30 both read navStateCache, and ids 28 and 29 both
        // read orderedRegistry.
        val resultRegistryViewModel =
          ResultRegistryViewModel(navStateCache, orderedRegistry) as T
        return resultRegistryViewModel
      }
      29 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val orderedRegistry = singletonComponent.orderedRegistry.get()

        // Takes the store owner from activityComponent and orderedRegistry from
        // singletonComponent.
        val deepLinkViewModel =
          DeepLinkViewModel2(viewModelStoreOwner, orderedRegistry) as T
        return deepLinkViewModel
      }
      30 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val navStateCache = singletonComponent.navStateCache.get()

        // Built from the store owner and navStateCache, the same inputs that id 4 uses for
        // RestoredHandleCollector.
        val session = ResultSessionViewModel2(viewModelStoreOwner, navStateCache)

        return session as T
      }
      31 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val preferencesDao = component.preferencesDao.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // Here ClientReportTracker takes its inputs through the two-argument constructor rather
        // than by setting fields, with preferencesDao and dispatchersProvider from the nested
        // component.
        val clientReportTracker = ClientReportTracker(preferencesDao, dispatchersProvider)

        val orgChangeViewModel = OrgChangeViewModel2(viewModelStoreOwner, clientReportTracker)
        return orgChangeViewModel as T
      }
      32 -> {
        val sessionService = singletonComponent.sessionService.get()
        val component = activityComponent.component
        val dispatchersProvider = component.dispatchersProvider.get()
        val domainDataModel = component.domainDataModel.get()
        // FilteredOrganizationSource is constructed fresh from the nested component's dispatchers
        // and domain data.
        val organizationSource = FilteredOrganizationSource(dispatchersProvider, domainDataModel)
        val sessionService2 = component.sessionService.get()
        // Same no-argument pattern as id 1, but first holds the organization source and second the
        // nested session service. The fields thus accept values other than those id 1 assigns.
        val clientReportTracker = ClientReportTracker()
        clientReportTracker.first = organizationSource
        clientReportTracker.second = sessionService2
        val debugMetaService = activityComponent.createDebugMetaService()
        val solroLinRequestRepository = singletonComponent.solroLinRequestRepository.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val orgSelectorViewModel =
          OrgSelectorViewModel(sessionService, clientReportTracker, debugMetaService,
              solroLinRequestRepository, analyticsManager)
        return orgSelectorViewModel as T
      }
      33 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val preferencesDao = component.preferencesDao.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // Same two-argument ClientReportTracker as id 31. Id 33 adds a sentry reporter from
        // activityComponent and the analytics manager.
        val clientReportTracker = ClientReportTracker(preferencesDao, dispatchersProvider)
        val sentryReporter = activityComponent.createSentryReporter()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val orgSelectorViewModel =
          OrgSelectorViewModel2(viewModelStoreOwner, clientReportTracker, sentryReporter,
              analyticsManager)
        return orgSelectorViewModel as T
      }
      34 -> {
        // PermissionServices is taken from activityComponent's provider rather than built here.
        val permissionServices = activityComponent.permissionServices.get()

        val permissionsViewModel = PermissionsViewModel(permissionServices) as T
        return permissionsViewModel
      }
      35 -> {
        val sessionService = singletonComponent.sessionService.get()
        val singleFlightCoordinator = singletonComponent.singleFlightCoordinator.get()

        // Returns a PermissionServices, not a view model: this id supplies a dependency built from
        // the app-wide session service and single-flight coordinator.
        val permissionServices = PermissionServices(sessionService, singleFlightCoordinator)
        return permissionServices as T
      }
      36 -> {
        val singleFlightCoordinator = singletonComponent.singleFlightCoordinator.get()
        // Combines the app-wide coordinator with the activity-level permissionServices provider,
        // the same source id 34 reads.
        val permissionServices = activityComponent.permissionServices.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val permissionsViewModel =
          PermissionsViewModel2(singleFlightCoordinator, permissionServices, analyticsManager)
        return permissionsViewModel as T
      }
      37 -> {
        // Four create functions on activityComponent are each called once per get(). This branch
        // uses no analytics manager.
        val timeSeriesService = activityComponent.createTimeSeriesService()
        val timeSeriesRepository = activityComponent.createTimeSeriesRepository()
        val timeRangeService = activityComponent.createTimeRangeService()
        val reportDataService = activityComponent.createReportDataService()
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner

        val projectStatsViewModel =
          ProjectStatsViewModel(timeSeriesService, timeSeriesRepository, timeRangeService,
              reportDataService, viewModelStoreOwner)
        return projectStatsViewModel as T
      }
      38 -> {
        // createRestarter is called twice. The first result goes to ProjectListViewModel2, and the
        // second goes only into ComponentHandler together with the nested org state handler.
        val restarter = activityComponent.createRestarter()
        val component = activityComponent.component
        val jobService = component.jobService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // DispatchAdapter is given the nested jobService here. Id 39 calls the same constructor
        // with preferencesDao, so the first parameter accepts both.
        val dispatchAdapter = DispatchAdapter(jobService, dispatchersProvider)
        val restarter2 = activityComponent.createRestarter()
        val orgStateHandler = component.orgStateHandler.get()
        val componentHandler = ComponentHandler(restarter2, orgStateHandler)
        val analyticsManager = singletonComponent.analyticsManager.get()

        val projectListViewModel =
          ProjectListViewModel2(restarter, dispatchAdapter, componentHandler, analyticsManager)
        return projectListViewModel as T
      }
      39 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // preferencesDao is read from both scopes. The app-wide one is passed straight to the view
        // model, and the nested one goes only into DispatchAdapter.
        val preferencesDao = singletonComponent.preferencesDao.get()
        val component = activityComponent.component
        val preferencesDao2 = component.preferencesDao.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        val dispatchAdapter = DispatchAdapter(preferencesDao2, dispatchersProvider)
        val providerHolder = activityComponent.providerHolder.get()
        // CompatAdapter is constructed with the literals 24 and false on every call.
        val compatAdapter = CompatAdapter(24, false)
        val analyticsManager = singletonComponent.analyticsManager.get()

        val projectSelectorViewModel =
          ProjectSelectorViewModel(viewModelStoreOwner, preferencesDao, dispatchAdapter,
              providerHolder, compatAdapter, analyticsManager)
        return projectSelectorViewModel as T
      }
      40 -> {
        // The holder receives this SwitchingProvider instance itself, carrying both components and
        // id 40, rather than any value it produces.
        return ProviderHolder(this) as T
      }
      41 -> {
        // serviceModuleHolder is read from activityComponent's provider. Id 42 constructs a
        // ServiceModuleHolder, but this branch does not go through it directly.
        val serviceModuleHolder = activityComponent.serviceModuleHolder.get()
        val dispatchersProvider = singletonComponent.dispatchersProvider.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val bugReportViewModel =
          BugReportViewModel(serviceModuleHolder, dispatchersProvider, analyticsManager)
        return bugReportViewModel as T
      }
      42 -> {
        val coreServiceModule = singletonComponent.coreServiceModule.get()

        // Returns a ServiceModuleHolder wrapping the app-wide coreServiceModule; this id supplies
        // a dependency rather than a view model.
        val serviceModuleHolder = ServiceModuleHolder(coreServiceModule)
        return serviceModuleHolder as T
      }
      43 -> {
        val analyticsManager = singletonComponent.analyticsManager.get()

        // Needs only the analytics manager.
        val reportsViewModel = ReportsViewModel(analyticsManager) as T
        return reportsViewModel
      }
      44 -> {
        // All four inputs come from singletonComponent.
        val analyticsManager = singletonComponent.analyticsManager.get()
        val coreServiceModule = singletonComponent.coreServiceModule.get()
        val dateFormats = singletonComponent.dateFormats.get()
        val sessionService = singletonComponent.sessionService.get()

        val weeklyReportDetailsViewModel =
          WeeklyReportDetailsViewModel(analyticsManager, coreServiceModule, dateFormats,
              sessionService)
        return weeklyReportDetailsViewModel as T
      }
      45 -> {
        val dateFormats = singletonComponent.dateFormats.get()
        val reportDataService = activityComponent.createReportDataService()
        // memberRepository comes from activityComponent and is resolved here with `.get()`, unlike
        // id 49, which also passes the provider on.
        val memberRepository = activityComponent.memberRepository.get()
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val analyticsManager = singletonComponent.analyticsManager.get()

        val scheduleDetailsViewModel =
          ScheduleDetailsViewModel(dateFormats, reportDataService, memberRepository,
              viewModelStoreOwner, analyticsManager)
        return scheduleDetailsViewModel as T
      }
      46 -> {
        val dispatchersProvider = singletonComponent.dispatchersProvider.get()
        val sessionService = singletonComponent.sessionService.get()
        val orgRepository = singletonComponent.orgRepository.get()

        // Returns the repository itself, built from three app-wide inputs.
        val membersRepository =
          MembersRepository(dispatchersProvider, sessionService, orgRepository)
        return membersRepository as T
      }
      47 -> {
        // trackerServiceModule is fetched from both scopes. The app-wide one goes directly to the
        // view model, and the nested one goes only into ShowWorkOrdersAction.
        val trackerServiceModule = singletonComponent.trackerServiceModule.get()
        val component = activityComponent.component
        val trackerServiceModule2 = component.trackerServiceModule.get()
        val sessionService = component.sessionService.get()
        val projectFilter = activityComponent.projectFilter.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        val showWorkOrdersAction = ShowWorkOrdersAction(trackerServiceModule2, sessionService,
            projectFilter, dispatchersProvider)
        val fontsProvider = activityComponent.fontsProvider.get()
        // MultiHolder wraps the fonts provider's value. Id 64 passes a sessionService to the same
        // constructor.
        val multiHolder = MultiHolder(fontsProvider)

        val scheduledJobsViewModel =
          ScheduledJobsViewModel(trackerServiceModule, showWorkOrdersAction, multiHolder)
        return scheduledJobsViewModel as T
      }
      48 -> {
        // FontsProvider takes no arguments, so this branch fetches nothing from either component.
        return FontsProvider() as T
      }
      49 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val reportDataService = activityComponent.createReportDataService()
        // The provider is kept and passed to ScheduleSelectorViewModel. Its value is also resolved
        // once, here, solely to build PaginationController, so the view model can fetch again
        // later while the controller keeps the instance it got now.
        val memberRepositoryProvider = activityComponent.memberRepository
        val memberRepository = memberRepositoryProvider.get()
        val paginationController = PaginationController(memberRepository)
        val sessionService = singletonComponent.sessionService.get()
        val dateFormats = singletonComponent.dateFormats.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val scheduleSelectorViewModel =
          ScheduleSelectorViewModel(viewModelStoreOwner, reportDataService,
              memberRepositoryProvider, paginationController, sessionService, dateFormats,
              analyticsManager)
        return scheduleSelectorViewModel as T
      }
      50 -> {
        // The auth repository and session service come from singletonComponent; the primary device
        // service comes from a create function.
        val authRepository = singletonComponent.authRepository.get()
        val primaryDeviceService = activityComponent.createPrimaryDeviceService()
        val sessionService = singletonComponent.sessionService.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val signInViewModel =
          SignInViewModel(authRepository, primaryDeviceService, sessionService, analyticsManager)
        return signInViewModel as T
      }
      51 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val component = activityComponent.component
        val signUpService = component.signUpService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // Same ServiceFactory sources as id 19, with 1 in place of 0 as the last argument.
        val serviceFactory = ServiceFactory(signUpService, dispatchersProvider, 1)
        val analyticsManager = singletonComponent.analyticsManager.get()

        val signUpViewModel =
          SignUpViewModel(viewModelStoreOwner, serviceFactory, analyticsManager)
        return signUpViewModel as T
      }
      52 -> {
        // Only the app-wide geofence repository is required.
        val geofenceRepository = singletonComponent.geofenceRepository.get()

        val siteMapViewModel = SiteMapViewModel(geofenceRepository) as T
        return siteMapViewModel
      }
      53 -> {
        // All three inputs come from singletonComponent.
        val authRepository = singletonComponent.authRepository.get()
        val coreServiceModule = singletonComponent.coreServiceModule.get()
        val sessionService = singletonComponent.sessionService.get()

        val authSessionViewModel =
          AuthSessionViewModel(authRepository, coreServiceModule, sessionService)
        return authSessionViewModel as T
      }
      54 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val preferencesDao = singletonComponent.preferencesDao.get()
        val component = activityComponent.component
        val featureStore = component.featureStore.get()
        val trackerServiceModule = component.trackerServiceModule.get()
        val sessionService = component.sessionService.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // TaskRepository2 is assembled inline from four nested-component providers, so every
        // TaskDetailsViewModel gets its own repository.
        val taskRepository = TaskRepository2(featureStore, trackerServiceModule, sessionService,
            dispatchersProvider)
        val analyticsManager = singletonComponent.analyticsManager.get()

        val taskDetailsViewModel =
          TaskDetailsViewModel(viewModelStoreOwner, preferencesDao, taskRepository,
              analyticsManager)
        return taskDetailsViewModel as T
      }
      55 -> {
        val context = singletonComponent.module.context as Context
        // component and component2 are both read from activityComponent.component. Each helper
        // below takes its inputs from its own fetches: dispatchersProvider is fetched four times
        // and the nested context twice.
        val component = activityComponent.component
        val component2 = activityComponent.component
        val context2 = component.module.context as Context
        val dispatchersProvider = component.dispatchersProvider.get()
        // ClientReportTracker is again filled by fields, this time with the nested context and
        // dispatchers, before it reaches SessionHelper2.
        val clientReportTracker = ClientReportTracker()
        clientReportTracker.first = context2
        clientReportTracker.second = dispatchersProvider
        val dispatchersProvider2 = component2.dispatchersProvider.get()
        val wrapperAdapter = WrapperAdapter()
        wrapperAdapter.delegate = dispatchersProvider2
        val context3 = component2.module.context as Context
        val dispatchersProvider3 = component2.dispatchersProvider.get()
        val componentHandler = ComponentHandler(context3, dispatchersProvider3)
        val trackerServiceModule = component2.trackerServiceModule.get()
        val dispatchersProvider4 = component2.dispatchersProvider.get()
        // TrackerServiceModule is constructed with 0 here and with 1 in id 56, from the same two
        // nested sources.
        val trackerServiceModuleWrapper =
          TrackerServiceModule(trackerServiceModule, dispatchersProvider4, 0)
        // A second, app-wide trackerServiceModule is passed alongside the wrapper built from the
        // nested one.
        val trackerServiceModule2 = singletonComponent.trackerServiceModule.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val sessionHelper =
          SessionHelper2(context, clientReportTracker, wrapperAdapter, componentHandler,
              trackerServiceModuleWrapper, trackerServiceModule2, analyticsManager)
        return sessionHelper as T
      }
      56 -> {
        val component = activityComponent.component
        val trackerServiceModule = component.trackerServiceModule.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // Same TrackerServiceModule constructor as id 55, with 1 as the last argument.
        val trackerServiceModuleWrapper =
          TrackerServiceModule(trackerServiceModule, dispatchersProvider, 1)
        val analyticsManager = singletonComponent.analyticsManager.get()

        val sessionResumeViewModel =
          SessionResumeViewModel(trackerServiceModuleWrapper, analyticsManager) as T
        return sessionResumeViewModel
      }
      57 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val timeEntryFactory = activityComponent.component.timeEntryFactory.get()
        // The time entry factory is reached through a WrapperAdapter whose delegate is set before
        // the adapter is passed on.
        val wrapperAdapter = WrapperAdapter()
        wrapperAdapter.delegate = timeEntryFactory
        val reportDataService = activityComponent.createReportDataService()
        val dateFormats = singletonComponent.dateFormats.get()
        val sessionService = singletonComponent.sessionService.get()
        val restoredHandleCollector = activityComponent.restoredHandleCollector.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val timesheetEntryCreateViewModel =
          TimesheetEntryCreateViewModel2(viewModelStoreOwner, wrapperAdapter, reportDataService,
              dateFormats, sessionService, restoredHandleCollector, analyticsManager)
        return timesheetEntryCreateViewModel as T
      }
      58 -> {
        val component = activityComponent.component
        val timeEntryFactory = component.timeEntryFactory.get()
        val dispatchersProvider = component.dispatchersProvider.get()
        // The nested time entry factory is used twice: once in ComponentHandler and once in the
        // c2_2 object, each with its own fetch of the factory and the dispatchers.
        val componentHandler = ComponentHandler(timeEntryFactory, dispatchersProvider)
        // contextProvider is a function on activityComponent and is called on each get().
        val contextProvider = activityComponent.contextProvider()
        val reportDataService = activityComponent.createReportDataService()
        val component2 = activityComponent.component
        val timeEntryFactory2 = component2.timeEntryFactory.get()
        val dispatchersProvider2 = component2.dispatchersProvider.get()
        val timeEntryAdapter = c2_2(timeEntryFactory2, dispatchersProvider2)
        val analyticsManager = singletonComponent.analyticsManager.get()
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner

        val timeEntryViewModel =
          TimeEntryViewModel(componentHandler, contextProvider, reportDataService,
              timeEntryAdapter, analyticsManager, viewModelStoreOwner)
        return timeEntryViewModel as T
      }
      59 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val timeEntryFactory = activityComponent.component.timeEntryFactory.get()
        // CoroutineDelegate wraps the time entry factory here, whereas id 27 passes it a
        // sessionService.
        val coroutineDelegate = CoroutineDelegate(timeEntryFactory)
        val reportDataService = activityComponent.createReportDataService()
        val contextProvider = activityComponent.contextProvider()
        val dateFormats = singletonComponent.dateFormats.get()
        val sessionService = singletonComponent.sessionService.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val timesheetsAddTimeViewModel =
          TimesheetsAddTimeViewModel(viewModelStoreOwner, coroutineDelegate, reportDataService,
              contextProvider, dateFormats, sessionService, analyticsManager)
        return timesheetsAddTimeViewModel as T
      }
      60 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // contextProvider is called twice. The first result goes straight to TimesheetsViewModel,
        // and the second only into SharedStateHolder.
        val contextProvider = activityComponent.contextProvider()
        val reportDomainDataFactory = activityComponent.createReportDomainDataFactory()
        val contextProvider2 = activityComponent.contextProvider()
        val sharedStateHolder = SharedStateHolder(contextProvider2)
        val sessionService = singletonComponent.sessionService.get()
        val dateFormats = singletonComponent.dateFormats.get()
        val experimentModule = singletonComponent.experimentModule.get()
        val restoredHandleCollector = activityComponent.restoredHandleCollector.get()
        val sentryDebugMetaService = activityComponent.createSentryDebugMetaService()
        val context = singletonComponent.module.context as Context
        // trackingState comes from singletonComponent, as it does in id 21.
        val trackingState = singletonComponent.trackingState.get()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val timesheetsViewModel =
          TimesheetsViewModel(viewModelStoreOwner, contextProvider, reportDomainDataFactory,
              sharedStateHolder, sessionService, dateFormats, experimentModule,
              restoredHandleCollector, sentryDebugMetaService, context, trackingState,
              analyticsManager)
        return timesheetsViewModel as T
      }
      61 -> {
        // createWeekReportService and createTeamReportService are each called twice. The first
        // pair goes to ReportsViewModel2, and the second pair, with the nested session service,
        // builds the WeekReportPresenter.
        val weekReportService = activityComponent.createWeekReportService()
        val teamReportService = activityComponent.createTeamReportService()
        val dashboardRepository = activityComponent.createDashboardRepository()
        val activityReportService = activityComponent.createActivityReportService()
        val dateFormats = singletonComponent.dateFormats.get()
        val experimentModule = singletonComponent.experimentModule.get()
        val sessionService = singletonComponent.sessionService.get()
        val weekReportService2 = activityComponent.createWeekReportService()
        val teamReportService2 = activityComponent.createTeamReportService()
        val sessionService2 = activityComponent.component.sessionService.get()

        val weekReportPresenter =
          WeekReportPresenter(weekReportService2, teamReportService2, sessionService2)
        val sentryDebugMetaService = activityComponent.createSentryDebugMetaService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val reportsViewModel =
          ReportsViewModel2(weekReportService, teamReportService, dashboardRepository,
              activityReportService, dateFormats, experimentModule, sessionService,
              weekReportPresenter, sentryDebugMetaService, analyticsManager)
        return reportsViewModel as T
      }
      62 -> {
        // Uses the same dashboard repository and activity report service create functions as id
        // 61, without the week and team services.
        val dashboardRepository = activityComponent.createDashboardRepository()
        val activityReportService = activityComponent.createActivityReportService()
        val dateFormats = singletonComponent.dateFormats.get()
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        val analyticsManager = singletonComponent.analyticsManager.get()

        val tnaReportDetailsViewModel =
          TnaReportDetailsViewModel(dashboardRepository, activityReportService, dateFormats,
              viewModelStoreOwner, analyticsManager)
        return tnaReportDetailsViewModel as T
      }
      63 -> {
        // Thirteen inputs. The sentry reporter and primary device service come from
        // activityComponent create functions, and the rest from singletonComponent.
        val preferencesDao = singletonComponent.preferencesDao.get()
        val trackerServiceModule = singletonComponent.trackerServiceModule.get()
        val singleFlightCoordinator = singletonComponent.singleFlightCoordinator.get()
        val sessionService = singletonComponent.sessionService.get()
        val appLifecycleObserver = singletonComponent.appLifecycleObserver.get()
        val experimentModule = singletonComponent.experimentModule.get()
        val notificationEvents = singletonComponent.notificationEvents.get()
        val sentryReporter = activityComponent.createSentryReporter()
        val reverseGeocoder = singletonComponent.reverseGeocoder.get()
        val context = singletonComponent.module.context as Context
        val analyticsManager = singletonComponent.analyticsManager.get()
        val notificationCenter = singletonComponent.notificationCenter.get()
        val primaryDeviceService = activityComponent.createPrimaryDeviceService()

        val trackerViewModel =
          TrackerViewModel(preferencesDao, trackerServiceModule, singleFlightCoordinator,
              sessionService, appLifecycleObserver, experimentModule, notificationEvents,
              sentryReporter, reverseGeocoder, context, analyticsManager, notificationCenter,
              primaryDeviceService)
        return trackerViewModel as T
      }
      64 -> {
        val analyticsManager = singletonComponent.analyticsManager.get()
        // s_2 is constructed with the literal 15 on each call, so every FeatureViewModel receives
        // its own instance.
        val handler = s_2(15)
        val sessionService = activityComponent.component.sessionService.get()

        // MultiHolder wraps the nested session service.
        val multiHolder = MultiHolder(sessionService)
        val context = singletonComponent.module.context as Context

        val featureViewModel =
          FeatureViewModel(analyticsManager, handler, multiHolder, context)
        return featureViewModel as T
      }
      65 -> {
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner
        // createNotificationService is called twice. The first result is passed directly to
        // ReportPresenter, and the second is passed only to s_2 with the literal 21.
        val reportDataService = activityComponent.createReportDataService()
        val notificationService = activityComponent.createNotificationService()
        s_2.d
        val notificationService2 = activityComponent.createNotificationService()
        val handler = s_2(notificationService2, 21)
        val sessionService = singletonComponent.sessionService.get()
        val sentryDebugMetaService = activityComponent.createSentryDebugMetaService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val reportPresenter =
          ReportPresenter(viewModelStoreOwner, reportDataService, notificationService, handler,
              sessionService, sentryDebugMetaService, analyticsManager)
        return reportPresenter as T
      }
      66 -> {
        // The summary and report services given to WeeklyReportsViewModel are the first results of
        // their create functions, and sessionService comes from singletonComponent.
        val timesheetSummaryService = activityComponent.createTimesheetSummaryService()
        val timesheetReportService = activityComponent.createTimesheetReportService()
        val sessionService = singletonComponent.sessionService.get()
        activityComponent.createTimesheetSummaryService()
        activityComponent.createTimesheetReportService()
        activityComponent.component.sessionService.get()
        // i_2 is constructed with no arguments on every call and passed as the fourth argument.
        val hint = i_2()
        val experimentModule = singletonComponent.experimentModule.get()
        val sentryDebugMetaService = activityComponent.createSentryDebugMetaService()
        val analyticsManager = singletonComponent.analyticsManager.get()

        val weeklyReportsViewModel =
          WeeklyReportsViewModel(timesheetSummaryService, timesheetReportService, sessionService,
              hint, experimentModule, sentryDebugMetaService, analyticsManager)
        return weeklyReportsViewModel as T
      }
      67 -> {
        // The store owner is the only input, as in id 16.
        val viewModelStoreOwner = activityComponent.viewModelStoreOwner

        val zoomableImagePreviewViewModel =
          ZoomableImagePreviewViewModel(viewModelStoreOwner) as T
        return zoomableImagePreviewViewModel
      }
      else -> throw AssertionError(id)
    }
  }
}
