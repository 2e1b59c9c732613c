/*
 * Supplies the registry's navigation and UI-module bindings from one class: each instance carries
 * an integer id, and get() switches on it to construct the matching object. A case takes its
 * dependencies either from the AppComponent, for services the registry does not hold such as the
 * organization manager, analytics or date formats, or from the ProviderRegistry's provider fields.
 * A binding that needs another binding therefore reaches it through the registry instead of
 * building it inline. The registry creates one factory per id, so the id-to-type mapping here and
 * the field each id is assigned to there must stay in step.
 */
package app.di;

import android.content.Context;

import app.effects.CreateOrganizationModule;

import app.feature.ProjectListUiModule;

import app.navigation.InviteMemberNavGraph;

import app.features.model.PermissionsNavGraph;

import app.adapter.SelectMemberRouteBuilder;

import app.navigation2.MainNavGraph;

import app.util.AppHelper;

import app.navigation.wiring.ReportsNavGraph;

import app.navigation.screens.JoinOrgNavGraph;

import app.nav.types.FormOptionRoute;

import app.text.TaskDetailsNavBuilder;

import accountconfirm.AccountConfirmNavBuilder;

import accountconfirm.ContextHolder;

import app.marker.AddOrganizationModeChooserNavBuilder;

import app.result.ReportsNavRegistrar;

import fentador.SelectProjectNavGraph;

import app.ui4.DateFormats;

import invite.form.InviteMemberModule;

import notifications.NotificationEvents;

import app.state.SignUpNavBuilder;

import status.AppStatus;

import io.sentry.c4_2;

import app.defaults.TnaDetailsNavigation;

import map.navigation.MapNavigationDestination;

import app.sync.PermissionManager;

import app.jobdetails.JobDetailsUiModule;

import app.timesheet.entries.TimesheetsNavigator;

import app.map.model.TimesheetAddTimeRouteBuilder;

import app.about.model.WeeklyReportNavigation;

import app.about.nav.AboutDestination;

import app.dispatch5.NavigationManager;

import developer.ui.DeveloperEntry;

import app.navbar.NavItemsHolder;

import app.destinations.WeeklyReportDetailsNavigator;

import app.routes.MemberStatsNavRegistrar;

import account.nav.AccountNavRegistrar;

import app.timesheets2.TimesheetEntryDetailsNavRegistrar;

import app.auth3.AddTaskNavBridge;

import app.ui6.TaskNoteRoute;

import app.analytics2.AnalyticsManager;

import bugreport.BugReportNavigator;

import app.sessions.SolroLinRequestRepository;

import app.event.ScreenshotsDestination;

import app.di2.LicensesNavigation;

import app.navigation.notes.TimeNoteRouteRegistrar;

import app.signin.SignInNavRegistrar;

import app.navigation.schedules.SchedulesRouteRegistrar;

import app.session.OrganizationManager;

import app.markers.ScheduleDetailsNavDestination;

import app.brinovio.ZoomPreviewNavGraph;

import app.dashboard.state.DashboardNavGraph;

import feature.more.MoreNavGraph;

import feature.tracker.TrackerNavGraph;

import app.createproject.nav.CreateProjectDestination;

import app.splash.SplashNavigator;

import app.zenvilio.ModuleNavigator;

import org.zenvinex.OrgNavigationRegistrar;

import orgselector.OrgSelectorNavigation;

import app.navigation.imageviewer.ImageViewerRouteRegistrar;

import app.noop.WebFeaturesUiModuleImpl;

import app.settings.ProjectStatsListModule;

import app.model.SystemServices;

import app.tracker.state.WorkTracker;

import app.auth4.ResumeTimerNavigation;

import routes.RouteRegistrar;

public final class ProviderFactory implements fn.d_2 {
    /**
     * Source of the services the registry does not hold; the registry passes its own constructor
     * argument here, so it is the same component the registry stores.
     */
    public final AppComponent component;
    /**
     * Registry whose provider fields supply dependent bindings; those fields are read when get()
     * runs, not when this factory is constructed.
     */
    public final ProviderRegistry module;
    /**
     * Selects the case in get(); ids 0 to 52 have cases, and the registry hands each of them to
     * exactly one field.
     */
    public final int providerId;

    public ProviderFactory(AppComponent component, ProviderRegistry module, int providerId) {
        this.component = component;
        this.module = module;
        this.providerId = providerId;
    }

    // Creates the binding selected by providerId
    @Override
	public final Object get() {
        AppComponent appComponent = this.component;
        ProviderRegistry module = this.module;
        // Every case ends in a return, and default throws, so no case falls through into the next.
        // An id outside 0 to 52, for example new ProviderFactory(c, r, 53).get(), reaches default.
        switch (this.providerId) {
            case 0:
                // The context is read straight from the component's module field rather than
                // through a provider's get().
                Context context = (Context) appComponent.module.context;
                // These two services come from this factory's component; the registry's fields are
                // not involved.
                OrganizationManager organizationManager = (OrganizationManager) appComponent.organizationManager.get();
                AppStatus appStatus = (AppStatus) appComponent.appStatus.get();
                // module.component is the registry's own component. In the wiring shown it is the
                // same AppComponent as appComponent, so organizationManager2 comes from the same
                // provider as organizationManager.
                AppComponent appComponent2 = module.component;
                OrganizationManager organizationManager2 = (OrganizationManager) appComponent2.organizationManager.get();
                WorkTracker workTracker = (WorkTracker) appComponent2.workTracker.get();
                SystemServices systemServices = (SystemServices) appComponent2.systemServices.get();
                // Constructed here rather than fetched from a provider, so each run of case 0
                // creates a new c4_2 over these three services.
                c4_2 sessionTracker = new c4_2(organizationManager2, workTracker, systemServices);
                // Each cast expects the registry field to yield that exact type; a mismatch throws
                // ClassCastException when this case runs, not when the registry is wired.
                SplashNavigator splashNavigator = (SplashNavigator) module.splashNavigator.get();
                ResumeTimerNavigation resumeTimerNavigation = (ResumeTimerNavigation) module.resumeTimerNavigation.get();
                SignInNavRegistrar signInNavRegistrar = (SignInNavRegistrar) module.signInNavRegistrar.get();
                SignUpNavBuilder signUpNavBuilder = (SignUpNavBuilder) module.signUpNavBuilder.get();
                AccountConfirmNavBuilder accountConfirmNavBuilder = (AccountConfirmNavBuilder) module.accountConfirmNavBuilder.get();
                OrgSelectorNavigation orgSelectorNavigation = (OrgSelectorNavigation) module.orgSelectorNavigation.get();
                MainNavGraph mainNavGraph = (MainNavGraph) module.mainNavGraph.get();
                ModuleNavigator moduleNavigator = (ModuleNavigator) module.moduleNavigator.get();
                ProjectListUiModule projectListUiModule = (ProjectListUiModule) module.projectListUiModule.get();
                CreateProjectDestination createProjectDestination = (CreateProjectDestination) module.createProjectDestination.get();
                InviteMemberModule inviteMemberModule = (InviteMemberModule) module.inviteMemberModule.get();
                InviteMemberNavGraph inviteMemberNavGraph = (InviteMemberNavGraph) module.inviteMemberNavGraph.get();
                TimeNoteRouteRegistrar timeNoteRouteRegistrar = (TimeNoteRouteRegistrar) module.timeNoteRouteRegistrar.get();
                TaskNoteRoute taskNoteRoute = (TaskNoteRoute) module.taskNoteRoute.get();
                WeeklyReportNavigation weeklyReportNavigation = (WeeklyReportNavigation) module.weeklyReportNavigation.get();
                ReportsNavRegistrar reportsNavRegistrar = (ReportsNavRegistrar) module.reportsNavRegistrar.get();
                TnaDetailsNavigation tnaDetailsNavigation = (TnaDetailsNavigation) module.tnaDetailsNavigation.get();
                RouteRegistrar routeRegistrar = (RouteRegistrar) module.routeRegistrar.get();
                SelectMemberRouteBuilder selectMemberRouteBuilder = (SelectMemberRouteBuilder) module.selectMemberRouteBuilder.get();
                WeeklyReportDetailsNavigator weeklyReportDetailsNavigator = (WeeklyReportDetailsNavigator) module.weeklyReportDetailsNavigator.get();
                OrgNavigationRegistrar orgNavigationRegistrar = (OrgNavigationRegistrar) module.orgNavigationRegistrar.get();
                ScreenshotsDestination screenshotsDestination = (ScreenshotsDestination) module.screenshotsDestination.get();
                MapNavigationDestination mapNavigationDestination = (MapNavigationDestination) module.mapNavigationDestination.get();
                TimesheetAddTimeRouteBuilder timesheetAddTimeRouteBuilder = (TimesheetAddTimeRouteBuilder) module.timesheetAddTimeRouteBuilder.get();
                TimesheetEntryDetailsNavRegistrar timesheetEntryDetailsNavRegistrar = (TimesheetEntryDetailsNavRegistrar) module.timesheetEntryDetailsNavRegistrar.get();
                FormOptionRoute formOptionRoute = (FormOptionRoute) module.formOptionRoute.get();
                SelectProjectNavGraph selectProjectNavGraph = (SelectProjectNavGraph) module.selectProjectNavGraph.get();
                PermissionsNavGraph permissionsNavGraph = (PermissionsNavGraph) module.permissionsNavGraph.get();
                DeveloperEntry developerEntry = (DeveloperEntry) module.developerEntry.get();
                SchedulesRouteRegistrar schedulesRouteRegistrar = (SchedulesRouteRegistrar) module.schedulesRouteRegistrar.get();
                ScheduleDetailsNavDestination scheduleDetailsNavDestination = (ScheduleDetailsNavDestination) module.scheduleDetailsNavDestination.get();
                BugReportNavigator bugReportNavigator = (BugReportNavigator) module.bugReportNavigator.get();
                AboutDestination aboutDestination = (AboutDestination) module.aboutDestination.get();
                AccountNavRegistrar accountNavRegistrar = (AccountNavRegistrar) module.accountNavRegistrar.get();
                ProjectStatsListModule projectStatsListModule = (ProjectStatsListModule) module.projectStatsListModule.get();
                MemberStatsNavRegistrar memberStatsNavRegistrar = (MemberStatsNavRegistrar) module.memberStatsNavRegistrar.get();
                LicensesNavigation licensesNavigation = (LicensesNavigation) module.licensesNavigation.get();
                ImageViewerRouteRegistrar imageViewerRouteRegistrar = (ImageViewerRouteRegistrar) module.imageViewerRouteRegistrar.get();
                JobDetailsUiModule jobDetailsUiModule = (JobDetailsUiModule) module.jobDetailsUiModule.get();
                // Unlike its neighbours, this repository comes from the component, not from a
                // registry field.
                SolroLinRequestRepository solroLinRequestRepository = (SolroLinRequestRepository) appComponent.solroLinRequestRepository.get();
                TrackerNavGraph trackerNavGraph = (TrackerNavGraph) module.trackerNavGraph.get();
                TimesheetsNavigator timesheetsNavigator = (TimesheetsNavigator) module.timesheetsNavigator.get();
                MoreNavGraph moreNavGraph = (MoreNavGraph) module.moreNavGraph.get();
                DashboardNavGraph dashboardNavGraph = (DashboardNavGraph) module.dashboardNavGraph.get();
                ReportsNavGraph reportsNavGraph = (ReportsNavGraph) module.reportsNavGraph.get();
                WebFeaturesUiModuleImpl webFeaturesUiModuleImpl = (WebFeaturesUiModuleImpl) module.webFeaturesUiModuleImpl.get();
                // The 50 arguments are positional, and 45 of them come from registry fields, so
                // their order must match the NavigationManager constructor exactly. Here the tab
                // graphs run tracker, timesheets, more, dashboard, reports, which differs from the
                // order cases 10 and 52 use.
                return new NavigationManager(context, organizationManager, appStatus, sessionTracker, splashNavigator, resumeTimerNavigation, signInNavRegistrar, signUpNavBuilder, accountConfirmNavBuilder, orgSelectorNavigation, mainNavGraph, moduleNavigator, projectListUiModule, createProjectDestination, inviteMemberModule, inviteMemberNavGraph, timeNoteRouteRegistrar, taskNoteRoute, weeklyReportNavigation, reportsNavRegistrar, tnaDetailsNavigation, routeRegistrar, selectMemberRouteBuilder, weeklyReportDetailsNavigator, orgNavigationRegistrar, screenshotsDestination, mapNavigationDestination, timesheetAddTimeRouteBuilder, timesheetEntryDetailsNavRegistrar, formOptionRoute, selectProjectNavGraph, permissionsNavGraph, developerEntry, schedulesRouteRegistrar, scheduleDetailsNavDestination, bugReportNavigator, aboutDestination, accountNavRegistrar, projectStatsListModule, memberStatsNavRegistrar, licensesNavigation, imageViewerRouteRegistrar, jobDetailsUiModule, solroLinRequestRepository, trackerNavGraph, timesheetsNavigator, moreNavGraph, dashboardNavGraph, reportsNavGraph, webFeaturesUiModuleImpl);
                // Parameterless cases like this one create a new instance on each get(); whether
                // callers share one depends on how the registry's wrapper around this factory
                // calls get().
                case 1:
                    return new SplashNavigator();
                case 2:
                    return new ResumeTimerNavigation();
                case 3:
                    return new SignInNavRegistrar();
                case 4:
                    return new SignUpNavBuilder();
                // Only the context holder is needed, and it comes from the component, so this
                // builder depends on no registry field.
                case 5:
                    ContextHolder contextHolder = (ContextHolder) appComponent.contextHolder.get();
                    return new AccountConfirmNavBuilder(contextHolder);
                // Reads the bindings for ids 7, 8 and 9 plus the component's organization manager;
                // the registry assigns those three fields before orgSelectorNavigation.
                case 6:
                    AddOrganizationModeChooserNavBuilder addOrganizationModeChooserNavBuilder = (AddOrganizationModeChooserNavBuilder) module.addOrganizationModeChooserNavBuilder.get();
                    CreateOrganizationModule createOrganizationModule = (CreateOrganizationModule) module.createOrganizationModule.get();
                    JoinOrgNavGraph joinOrgNavGraph = (JoinOrgNavGraph) module.joinOrgNavGraph.get();
                    OrganizationManager organizationManager3 = (OrganizationManager) appComponent.organizationManager.get();
                    return new OrgSelectorNavigation(addOrganizationModeChooserNavBuilder, createOrganizationModule, joinOrgNavGraph, organizationManager3);
                case 7:
                    return new AddOrganizationModeChooserNavBuilder();
                case 8:
                    return new CreateOrganizationModule();
                case 9:
                    return new JoinOrgNavGraph();
                // Fetches the five tab graphs (ids 11 to 15), then passes them in the order
                // reports, timesheets, dashboard, more, tracker, which is not the order they were
                // fetched in.
                case 10:
                    TrackerNavGraph trackerNavGraph2 = (TrackerNavGraph) module.trackerNavGraph.get();
                    TimesheetsNavigator timesheetsNavigator2 = (TimesheetsNavigator) module.timesheetsNavigator.get();
                    DashboardNavGraph dashboardNavGraph2 = (DashboardNavGraph) module.dashboardNavGraph.get();
                    ReportsNavGraph reportsNavGraph2 = (ReportsNavGraph) module.reportsNavGraph.get();
                    MoreNavGraph moreNavGraph2 = (MoreNavGraph) module.moreNavGraph.get();
                    return new MainNavGraph(reportsNavGraph2, timesheetsNavigator2, dashboardNavGraph2, moreNavGraph2, trackerNavGraph2);
                case 11:
                    return new TrackerNavGraph();
                case 12:
                    return new TimesheetsNavigator();
                case 13:
                    return new DashboardNavGraph();
                case 14:
                    return new ReportsNavGraph();
                case 15:
                    return new MoreNavGraph();
                // Reads the same createOrganizationModule and joinOrgNavGraph providers as case 6,
                // so both receive whatever those registry fields return instead of building their
                // own.
                case 16:
                    CreateOrganizationModule createOrganizationModule2 = (CreateOrganizationModule) module.createOrganizationModule.get();
                    JoinOrgNavGraph joinOrgNavGraph2 = (JoinOrgNavGraph) module.joinOrgNavGraph.get();
                    OrganizationManager organizationManager4 = (OrganizationManager) appComponent.organizationManager.get();
                    return new ModuleNavigator(createOrganizationModule2, joinOrgNavGraph2, organizationManager4);
                // Gathers seven registry bindings (ids 18 to 24) and two component services,
                // notification events and the permission manager, in the order the
                // ProjectListUiModule constructor takes them.
                case 17:
                    TaskDetailsNavBuilder taskDetailsNavBuilder = (TaskDetailsNavBuilder) module.taskDetailsNavBuilder.get();
                    JobDetailsUiModule jobDetailsUiModule2 = (JobDetailsUiModule) module.jobDetailsUiModule.get();
                    AddTaskNavBridge addTaskNavBridge = (AddTaskNavBridge) module.addTaskNavBridge.get();
                    CreateProjectDestination createProjectDestination2 = (CreateProjectDestination) module.createProjectDestination.get();
                    SelectProjectNavGraph selectProjectNavGraph2 = (SelectProjectNavGraph) module.selectProjectNavGraph.get();
                    FormOptionRoute formOptionRoute2 = (FormOptionRoute) module.formOptionRoute.get();
                    NotificationEvents notificationEvents = (NotificationEvents) appComponent.notificationEvents.get();
                    ZoomPreviewNavGraph zoomPreviewNavGraph = (ZoomPreviewNavGraph) module.zoomPreviewNavGraph.get();
                    PermissionManager permissionManager = (PermissionManager) appComponent.permissionManager.get();
                    return new ProjectListUiModule(taskDetailsNavBuilder, jobDetailsUiModule2, addTaskNavBridge, createProjectDestination2, selectProjectNavGraph2, formOptionRoute2, notificationEvents, zoomPreviewNavGraph, permissionManager);
                case 18:
                    return new TaskDetailsNavBuilder();
                case 19:
                    return new JobDetailsUiModule();
                case 20:
                    return new AddTaskNavBridge();
                case 21:
                    return new CreateProjectDestination();
                case 22:
                    return new SelectProjectNavGraph();
                case 23:
                    return new FormOptionRoute();
                case 24:
                    return new ZoomPreviewNavGraph();
                // Depends on formOptionRoute (id 23), a field that case 17 and case 0 also read.
                case 25:
                    FormOptionRoute formOptionRoute3 = (FormOptionRoute) module.formOptionRoute.get();
                    return new InviteMemberModule(formOptionRoute3);
                // Chains on case 25: the nav graph is built around whatever the inviteMemberModule
                // field returns, so that field must be assigned before this one.
                case 26:
                    InviteMemberModule inviteMemberModule2 = (InviteMemberModule) module.inviteMemberModule.get();
                    return new InviteMemberNavGraph(inviteMemberModule2);
                case 27:
                    return new TimeNoteRouteRegistrar();
                case 28:
                    return new TaskNoteRoute();
                case 29:
                    return new WeeklyReportNavigation();
                case 30:
                    return new ReportsNavRegistrar();
                case 31:
                    return new TnaDetailsNavigation();
                case 32:
                    return new RouteRegistrar();
                case 33:
                    return new SelectMemberRouteBuilder();
                case 34:
                    return new WeeklyReportDetailsNavigator();
                case 35:
                    return new OrgNavigationRegistrar();
                // Both dependencies come from the component, so this case reads no registry field
                // despite taking arguments.
                case 36:
                    DateFormats dateFormats = (DateFormats) appComponent.dateFormats.get();
                    AnalyticsManager analyticsManager = (AnalyticsManager) appComponent.analyticsManager.get();
                    return new ScreenshotsDestination(dateFormats, analyticsManager);
                case 37:
                    return new MapNavigationDestination();
                case 38:
                    return new TimesheetAddTimeRouteBuilder();
                case 39:
                    return new TimesheetEntryDetailsNavRegistrar();
                case 40:
                    return new PermissionsNavGraph();
                case 41:
                    // A new AppHelper is created on each call with the literal 19 rather than
                    // taken from a provider, so it is never shared.
                    AppHelper appHelper = new AppHelper(19);
                    return new DeveloperEntry(appHelper);
                case 42:
                    return new SchedulesRouteRegistrar();
                case 43:
                    return new ScheduleDetailsNavDestination();
                case 44:
                    return new BugReportNavigator();
                case 45:
                    return new AboutDestination();
                case 46:
                    return new AccountNavRegistrar();
                case 47:
                    return new ProjectStatsListModule();
                case 48:
                    return new MemberStatsNavRegistrar();
                case 49:
                    return new LicensesNavigation();
                case 50:
                    return new ImageViewerRouteRegistrar();
                case 51:
                    return new WebFeaturesUiModuleImpl();
                // Uses the same five tab graphs and the same argument order as case 10, so
                // NavItemsHolder and MainNavGraph receive whatever those registry fields hand out.
                case 52:
                    TrackerNavGraph trackerNavGraph3 = (TrackerNavGraph) module.trackerNavGraph.get();
                    TimesheetsNavigator timesheetsNavigator3 = (TimesheetsNavigator) module.timesheetsNavigator.get();
                    MoreNavGraph moreNavGraph3 = (MoreNavGraph) module.moreNavGraph.get();
                    DashboardNavGraph dashboardNavGraph3 = (DashboardNavGraph) module.dashboardNavGraph.get();
                    ReportsNavGraph reportsNavGraph3 = (ReportsNavGraph) module.reportsNavGraph.get();
                    return new NavItemsHolder(reportsNavGraph3, timesheetsNavigator3, dashboardNavGraph3, moreNavGraph3, trackerNavGraph3);
                default:
                    // Reached only when a factory was created with an id that has no case; the
                    // AssertionError carries the id as its detail message.
                    throw new AssertionError(this.providerId);
            }
    }
}
