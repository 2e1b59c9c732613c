/*
 * Assembles the dashboard's objects for one dependency-injection scope. The class holds a long run
 * of index-tagged SwitchingProvider fields, each bound to the shared AppComponent and to this
 * instance, plus a set of create methods. Each create method builds its object by calling get() on
 * the component's providers and casting every result to the type the constructor expects. Several
 * builders nest: the two activity loaders call createReportDataRepository and
 * createReportDataService, and the latter calls createReportDomainDataFactory, so one loader
 * request builds a small tree of new objects. No create method stores what it builds, so each call
 * returns a new instance, while the dependencies passed in come from whatever the providers
 * return.
 */
package app.di

import android.content.Context
import androidx.appcompat.view.menu.p_2
import androidx.lifecycle.t0_2
import app.activitycalendar.ServerInteractorHolder
import app.analytics2.AnalyticsManager
import app.auth.AuthManager
import app.calendar2.CalendarRepository
import app.device.PrimaryDeviceRequester
import app.dispatch.TaskDispatcher
import app.dispatchers.DispatchersHolder
import app.entries.ContextHolder
import app.flow.ShowAllAction
import app.flow10.MembersReportModel
import app.flow10.ReportRepository
import app.flow10.WeekReportModel
import app.flow8.TimesheetReportRepository
import app.flow8.WeekReportRepository
import app.fonts.FontsProviderClient
import app.model.ProjectFilterViewModel
import app.model.SystemServices
import app.lambdas.WrapperAdapter
import app.list.MyTimeActivityLoader
import app.list.TeamTimeActivityLoader
import app.reportdata.ReportDataRepository
import app.reportsource.ActivityReportSource
import app.report.summary.DispatchersHolderCopy
import app.route.RouteStateHolder
import app.session.OrganizationManager
import app.timeentry2.TimeEntryDispatchers
import app.tracker.state.WorkTracker
import app.ui2.CoroutineDispatchersProvider
import activity2.ActivityFactory
import calendar.report.CalendarPreviewRepository
import calendar.report.MyTimeReportPresenter
import calendar.report.TeamTimeReportPresenter
import io.sentry.c4_2
import report2.ReportDispatchers
import report2.ReportFactory

/**
 * The component supplies every shared dependency used by the create methods, and
 * viewModelStoreOwner is kept as a property. Kotlin runs the property initializers below from top
 * to bottom during construction, and each SwitchingProvider receives this instance while
 * construction is still running.
 */
class DashboardServiceFactory(val component: AppComponent, dashboardModule: DashboardModule, val viewModelStoreOwner: t0_2): AbstractComponentEntry() {
    /**
     * Each SwitchingProvider gets the component, this factory and an integer index. The field name
     * repeats that index, but declaration order does not always follow it: for example, index 4 is
     * declared before 3, and index 8 before 7.
     */
    val provider0 = SwitchingProvider(component, this, 0)

    val provider1 = SwitchingProvider(component, this, 1)

    val provider2 = SwitchingProvider(component, this, 2)

    /**
     * Some providers are passed through fn.b_2.a before being stored, so the field holds whatever
     * that call returns rather than the SwitchingProvider itself.
     */
    val provider4 = fn.b_2.a(SwitchingProvider(component, this, 4))

    val provider3 = SwitchingProvider(component, this, 3)

    val provider5 = SwitchingProvider(component, this, 5)

    val provider6 = SwitchingProvider(component, this, 6)

    /**
     * Index 8 is the only one of these provider fields that any method below reads.
     * createTrackerService takes a ProjectFilterViewModel from it.
     */
    val projectFilterProvider = fn.b_2.a(SwitchingProvider(component, this, 8))

    val provider7 = SwitchingProvider(component, this, 7)

    val provider9 = SwitchingProvider(component, this, 9)

    val provider10 = SwitchingProvider(component, this, 10)

    val provider11 = SwitchingProvider(component, this, 11)

    val provider12 = SwitchingProvider(component, this, 12)

    val provider13 = SwitchingProvider(component, this, 13)

    val provider14 = SwitchingProvider(component, this, 14)

    val provider15 = SwitchingProvider(component, this, 15)

    val provider16 = SwitchingProvider(component, this, 16)

    val provider17 = SwitchingProvider(component, this, 17)

    val provider18 = SwitchingProvider(component, this, 18)

    val provider19 = SwitchingProvider(component, this, 19)

    val provider20 = SwitchingProvider(component, this, 20)

    val provider22 = fn.b_2.a(SwitchingProvider(component, this, 22))

    val provider23 = fn.b_2.a(SwitchingProvider(component, this, 23))

    val provider21 = SwitchingProvider(component, this, 21)

    val provider24 = SwitchingProvider(component, this, 24)

    val provider25 = SwitchingProvider(component, this, 25)

    val provider26 = SwitchingProvider(component, this, 26)

    val provider27 = SwitchingProvider(component, this, 27)

    val provider28 = SwitchingProvider(component, this, 28)

    val provider29 = SwitchingProvider(component, this, 29)

    val provider30 = SwitchingProvider(component, this, 30)

    val provider31 = SwitchingProvider(component, this, 31)

    val provider32 = SwitchingProvider(component, this, 32)

    val provider33 = SwitchingProvider(component, this, 33)

    val provider35 = fn.b_2.a(SwitchingProvider(component, this, 35))

    val provider34 = SwitchingProvider(component, this, 34)

    val provider36 = SwitchingProvider(component, this, 36)

    val provider37 = SwitchingProvider(component, this, 37)

    val provider38 = SwitchingProvider(component, this, 38)

    /**
     * Index 40 is the only index wrapped by fn.e_2.a instead of fn.b_2.a.
     */
    val provider40 = fn.e_2.a(SwitchingProvider(component, this, 40))

    val provider39 = SwitchingProvider(component, this, 39)

    val provider42 = fn.b_2.a(SwitchingProvider(component, this, 42))

    val provider41 = SwitchingProvider(component, this, 41)

    val provider43 = SwitchingProvider(component, this, 43)

    val provider44 = SwitchingProvider(component, this, 44)

    val provider46 = SwitchingProvider(component, this, 46)

    val provider45 = SwitchingProvider(component, this, 45)

    val provider48 = fn.b_2.a(SwitchingProvider(component, this, 48))

    val provider47 = SwitchingProvider(component, this, 47)

    val provider49 = SwitchingProvider(component, this, 49)

    val provider50 = SwitchingProvider(component, this, 50)

    val provider51 = SwitchingProvider(component, this, 51)

    val provider52 = SwitchingProvider(component, this, 52)

    val provider53 = SwitchingProvider(component, this, 53)

    val provider54 = SwitchingProvider(component, this, 54)

    val provider55 = SwitchingProvider(component, this, 55)

    val provider56 = SwitchingProvider(component, this, 56)

    val provider57 = SwitchingProvider(component, this, 57)

    val provider58 = SwitchingProvider(component, this, 58)

    val provider59 = SwitchingProvider(component, this, 59)

    val provider60 = SwitchingProvider(component, this, 60)

    val provider61 = SwitchingProvider(component, this, 61)

    val provider62 = SwitchingProvider(component, this, 62)

    val provider63 = SwitchingProvider(component, this, 63)

    val provider64 = SwitchingProvider(component, this, 64)

    val provider65 = SwitchingProvider(component, this, 65)

    val provider66 = SwitchingProvider(component, this, 66)

    val provider67 = SwitchingProvider(component, this, 67)

    /**
     * Builds a ShowAllAction from the work tracker, organization manager, project filter and
     * dispatchers. Every `as` cast in this class throws ClassCastException if a provider yields an
     * object of another type, so a provider binding that changes type fails here at call time, not
     * at compile time.
     */
    fun createTrackerService(): ShowAllAction {
        return ShowAllAction(trackerServiceModule = component.workTrackerProvider.get() as WorkTracker,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,
            filter = projectFilterProvider.get() as ProjectFilterViewModel,
            dispatchersProvider = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider
        )
    }

    /**
     * TaskDispatcher, and CalendarRepository below, take the same three named arguments: the
     * activity factory, the organization manager and the dispatchers. Named arguments mean the
     * order in which they are written does not matter.
     */
    fun createSessionDataService(): TaskDispatcher {
        return TaskDispatcher(f = component.activityFactoryProvider.get() as ActivityFactory,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider)
    }

    fun createUserDataService(): CalendarRepository {
        return CalendarRepository(f = component.activityFactoryProvider.get() as ActivityFactory,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider)
    }

    /**
     * The server interactor holder and the organization manager are passed positionally, so their
     * order must match this c4_2 constructor. createDeviceCommandService calls a different,
     * three-argument c4_2 constructor, and Kotlin picks between them by argument count and types.
     */
    fun createSentryDebugMetaService(): c4_2 {
        return c4_2(
            component.serverInteractorHolderProvider.get() as ServerInteractorHolder,
            component.organizationManagerProvider.get() as OrganizationManager
        )
    }

    /**
     * WeekReportModel, and ReportRepository further down, get the same trio: the report factory,
     * the dispatchers and the organization manager.
     */
    fun createTimeSeriesService(): WeekReportModel {
        return  WeekReportModel(f = component.reportFactoryProvider.get() as ReportFactory,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,)

    }

    /**
     * MembersReportModel differs from WeekReportModel only in that it also takes the
     * DispatchersHolder, as mainDispatchers.
     */
    fun createTimeSeriesRepository(): MembersReportModel {
        return MembersReportModel(f = component.reportFactoryProvider.get() as ReportFactory,
            mainDispatchers = component.dispatchersHolderProvider.get() as DispatchersHolder,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager)

    }

    /**
     * Each call also runs createReportDomainDataFactory, so every FontsProviderClient wraps its
     * own new CalendarPreviewRepository.
     */
    fun createReportDataService(): FontsProviderClient {
        return FontsProviderClient(reportDomainDataFactory = createReportDomainDataFactory())
    }

    fun createTimeRangeService(): ReportRepository {
        return ReportRepository(f = component.reportFactoryProvider.get() as ReportFactory,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,)
    }

    /**
     * ReportDispatchers is passed as the reportRepo argument. This builder is reached both
     * directly and through createReportDataService.
     */
    fun createReportDomainDataFactory(): CalendarPreviewRepository {
        return CalendarPreviewRepository(reportRepo = component.reportDispatchersProvider.get() as ReportDispatchers,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,)
    }

    /**
     * All three dependencies are fetched and cast before the repository is created, so a failing
     * cast leaves no partly filled object behind.
     */
    fun createReportDataRepository(): WrapperAdapter {
        val reportDomainDataFactory = component.reportDispatchersProvider.get() as ReportDispatchers
        val dispatchersProvider = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider
        val sessionServiceApi = component.organizationManagerProvider.get() as OrganizationManager
        // The repository is filled field by field rather than through a constructor
        val reportDataRepository = ReportDataRepository()
        // These three assignments all precede the WrapperAdapter construction, so the adapter is
        // handed a repository that already holds every value this method sets.
        reportDataRepository.reportDomainDataFactory = reportDomainDataFactory
        reportDataRepository.dispatchersProvider = dispatchersProvider
        reportDataRepository.sessionServiceApi = sessionServiceApi
        return WrapperAdapter(reportDataRepository)
    }

    /**
     * Each call builds its own ReportDataRepository wrapper and FontsProviderClient through the
     * builders above, so two loaders never share those objects. The ActivityReportSource goes in
     * as mainDispatchers.
     */
    fun createDashboardRepository(): MyTimeActivityLoader {
        return MyTimeActivityLoader(
            mainDispatchers = component.activityReportSourceProvider.get() as ActivityReportSource,
            reportDataRepository = createReportDataRepository(),
            reportdataService = createReportDataService(),
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager)
    }


    /**
     * WeekReportRepository, TimesheetReportRepository and RouteStateHolder are the three builders
     * that also receive an Android Context, read from the component's module and cast.
     */
    fun createWeekReportService(): WeekReportRepository {
        return WeekReportRepository(
            f = component.reportFactoryProvider.get() as ReportFactory,
            context = component.module.d as Context,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager)
    }

    /**
     * Takes exactly the same inputs as createDashboardRepository but produces a
     * TeamTimeActivityLoader, so a change to that wiring usually has to be made in both methods.
     */
    fun createTeamReportService(): TeamTimeActivityLoader {
        return TeamTimeActivityLoader(
            mainDispatchers = component.activityReportSourceProvider.get() as ActivityReportSource,
            reportDataRepository = createReportDataRepository(),
            reportdataService = createReportDataService(),
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager)
    }


    /**
     * Built with the same four arguments as WeekReportRepository above.
     */
    fun createDeviceStatusService(): TimesheetReportRepository {
        return TimesheetReportRepository(
            f = component.reportFactoryProvider.get() as ReportFactory,
            context = component.module.d as Context,
            dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager)
    }

    /**
     * MyTimeReportPresenter, and TeamTimeReportPresenter below, both take the
     * DispatchersHolderCopy as mainDispatchers, along with the organization manager and the
     * dispatchers.
     */
    fun createWeekReportDataService(): MyTimeReportPresenter {
        return MyTimeReportPresenter(mainDispatchers = component.dispatchersHolderCopyProvider.get() as DispatchersHolderCopy,
    sessionService = component.organizationManagerProvider.get() as OrganizationManager,
    dispatchers =  component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider
    )
    }

    fun createWeekReportSummaryService(): TeamTimeReportPresenter {
        return TeamTimeReportPresenter(mainDispatchers = component.dispatchersHolderCopyProvider.get() as DispatchersHolderCopy,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,
            dispatchers =  component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider
        )
    }

    /**
     * ContextHolder is the only object here that takes TimeEntryDispatchers, passed as
     * saveHandlers.
     */
    fun createPrimaryDeviceService(): ContextHolder {
        return ContextHolder(dispatchers = component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,
            saveHandlers = component.timeEntryDispatchersProvider.get() as TimeEntryDispatchers
        )
    }

    /**
     * RouteStateHolder receives the report factory, the Context, the organization manager and the
     * dispatchers, all by name.
     */
    fun createNotificationService(): RouteStateHolder {
        return RouteStateHolder(
            f = component.reportFactoryProvider.get() as ReportFactory,
            context = component.module.d as Context,
            sessionService = component.organizationManagerProvider.get() as OrganizationManager,
            dispatchers =  component.dispatchersProviderProvider.get() as CoroutineDispatchersProvider
        )
    }

    /**
     * Uses the fully qualified class name, and passes the AuthManager and then the
     * AnalyticsManager positionally, so their order must match that constructor.
     */
    fun createDebugMetaService(): io.sentry.internal.debugmeta.c_2 {
           return io.sentry.internal.debugmeta.c_2(
            component.authManagerProvider.get() as AuthManager,
           component.analyticsManagerProvider.get() as AnalyticsManager
            )

    }


    /**
     * Creates a p_2 with no arguments and sets the primary device requester on its c property
     * before returning it, so callers receive it already populated.
     */
    fun createPrimaryDeviceManagerModule(): p_2 {
        val primaryDeviceManager = component.primaryDeviceRequesterProvider.get() as PrimaryDeviceRequester
        val primaryDeviceManagerModule = p_2()
        primaryDeviceManagerModule.c = primaryDeviceManager
        return primaryDeviceManagerModule
    }

    /**
     * The organization manager, work tracker and system services must stay in this positional
     * order, because Kotlin selects which c4_2 constructor runs from these argument types.
     */
    fun createDeviceCommandService(): c4_2 {
        return c4_2(
            component.organizationManagerProvider.get() as OrganizationManager,
            component.workTrackerProvider.get() as WorkTracker,
            component.systemServicesProvider.get() as SystemServices
        )
    }
}
