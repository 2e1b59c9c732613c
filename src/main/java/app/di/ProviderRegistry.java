/*
 * Holds one provider field per navigation or UI-module binding, each made by passing a
 * ProviderFactory with its own id to fn.b_2.a. Factories receive this registry and read its fields
 * when get() runs, so a binding that depends on others resolves them through these fields. The
 * constructor therefore assigns each field a factory reads before the field whose factory reads
 * it. buildFlagMap does not touch the providers; it returns a fixed 59-entry map of string keys to
 * TRUE, wrapped in fn.c_2.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import app.dispatch4.AllViewKt;

import app.solrolin.JoinOrganizationViewKt;

import app.compose.OrgViewsKt;

import app.compose.lambda.PermissionsViewKt;

import app.timesheet.details.TimesheetsDetailsView;

import app.projects2.TimesheetsScreenKt;

import overview.ScreenshotsViewKt;

import app.map.DashboardScreenViewKt;

import schedule.view.SchedulesViewKt;

public final class ProviderRegistry extends AbstractAppInjectable {
    /**
     * Component given to every factory; factories use it for services the registry does not hold.
     */
    public final AppComponent component;
    /**
     * SharedComponent supplied by the caller; the constructor only stores it.
     */
    public final SharedComponent parent;
    /**
     * Each field below is typed fn.d_2, the interface ProviderFactory implements, and is set once
     * in the constructor from the factory whose id matches its binding.
     */
    public final fn.d_2 splashNavigator;
    public final fn.d_2 resumeTimerNavigation;
    public final fn.d_2 signInNavRegistrar;
    public final fn.d_2 signUpNavBuilder;
    public final fn.d_2 accountConfirmNavBuilder;
    public final fn.d_2 orgSelectorNavigation;
    public final fn.d_2 addOrganizationModeChooserNavBuilder;
    public final fn.d_2 createOrganizationModule;
    public final fn.d_2 joinOrgNavGraph;
    public final fn.d_2 mainNavGraph;
    public final fn.d_2 trackerNavGraph;
    public final fn.d_2 timesheetsNavigator;
    public final fn.d_2 dashboardNavGraph;
    public final fn.d_2 reportsNavGraph;
    public final fn.d_2 moreNavGraph;
    public final fn.d_2 moduleNavigator;
    public final fn.d_2 projectListUiModule;
    public final fn.d_2 taskDetailsNavBuilder;
    public final fn.d_2 jobDetailsUiModule;
    public final fn.d_2 addTaskNavBridge;
    public final fn.d_2 createProjectDestination;
    public final fn.d_2 selectProjectNavGraph;
    public final fn.d_2 formOptionRoute;
    public final fn.d_2 zoomPreviewNavGraph;
    public final fn.d_2 inviteMemberModule;
    public final fn.d_2 inviteMemberNavGraph;
    public final fn.d_2 timeNoteRouteRegistrar;
    public final fn.d_2 taskNoteRoute;
    public final fn.d_2 weeklyReportNavigation;
    public final fn.d_2 reportsNavRegistrar;
    public final fn.d_2 tnaDetailsNavigation;
    public final fn.d_2 routeRegistrar;
    public final fn.d_2 selectMemberRouteBuilder;
    public final fn.d_2 weeklyReportDetailsNavigator;
    public final fn.d_2 orgNavigationRegistrar;
    public final fn.d_2 screenshotsDestination;
    public final fn.d_2 mapNavigationDestination;
    public final fn.d_2 timesheetAddTimeRouteBuilder;
    public final fn.d_2 timesheetEntryDetailsNavRegistrar;
    public final fn.d_2 permissionsNavGraph;
    public final fn.d_2 developerEntry;
    public final fn.d_2 schedulesRouteRegistrar;
    public final fn.d_2 scheduleDetailsNavDestination;
    public final fn.d_2 bugReportNavigator;
    public final fn.d_2 aboutDestination;
    public final fn.d_2 accountNavRegistrar;
    public final fn.d_2 projectStatsListModule;
    public final fn.d_2 memberStatsNavRegistrar;
    public final fn.d_2 licensesNavigation;
    public final fn.d_2 imageViewerRouteRegistrar;
    public final fn.d_2 webFeaturesUiModuleImpl;
    /**
     * navItemsHolder (id 52) and navigationManager (id 0) are assigned last because their
     * factories read other fields.
     */
    public final fn.d_2 navItemsHolder;
    public final fn.d_2 navigationManager;

    /**
     * The order of the assignments below matters, not the order the fields are declared in. A
     * factory dereferences registry fields, and a final field read before its assignment is still
     * null.
     */
    public ProviderRegistry(AppComponent appComponent, SharedComponent parent) {
        this.component = appComponent;
        this.parent = parent;
        // Ids 1 to 5 read no registry field, so they can come first.
        this.splashNavigator = fn.b_2.a(new ProviderFactory(appComponent, this, 1));
        this.resumeTimerNavigation = fn.b_2.a(new ProviderFactory(appComponent, this, 2));
        this.signInNavRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 3));
        this.signUpNavBuilder = fn.b_2.a(new ProviderFactory(appComponent, this, 4));
        this.accountConfirmNavBuilder = fn.b_2.a(new ProviderFactory(appComponent, this, 5));
        // Ids 7, 8 and 9 go ahead of 6 because case 6 reads all three. Moving the
        // orgSelectorNavigation assignment above these would risk its factory seeing null fields.
        this.addOrganizationModeChooserNavBuilder = fn.b_2.a(new ProviderFactory(appComponent, this, 7));
        this.createOrganizationModule = fn.b_2.a(new ProviderFactory(appComponent, this, 8));
        this.joinOrgNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 9));
        this.orgSelectorNavigation = fn.b_2.a(new ProviderFactory(appComponent, this, 6));
        // The five tab graphs (ids 11 to 15) precede mainNavGraph (id 10), which reads each of
        // them.
        this.trackerNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 11));
        this.timesheetsNavigator = fn.b_2.a(new ProviderFactory(appComponent, this, 12));
        this.dashboardNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 13));
        this.reportsNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 14));
        this.moreNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 15));
        this.mainNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 10));
        // moduleNavigator (id 16) reads createOrganizationModule and joinOrgNavGraph, both already
        // set.
        this.moduleNavigator = fn.b_2.a(new ProviderFactory(appComponent, this, 16));
        // Ids 18 to 24 are the seven bindings case 17 reads, so projectListUiModule is assigned
        // only after them.
        this.taskDetailsNavBuilder = fn.b_2.a(new ProviderFactory(appComponent, this, 18));
        this.jobDetailsUiModule = fn.b_2.a(new ProviderFactory(appComponent, this, 19));
        this.addTaskNavBridge = fn.b_2.a(new ProviderFactory(appComponent, this, 20));
        this.createProjectDestination = fn.b_2.a(new ProviderFactory(appComponent, this, 21));
        this.selectProjectNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 22));
        this.formOptionRoute = fn.b_2.a(new ProviderFactory(appComponent, this, 23));
        this.zoomPreviewNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 24));
        this.projectListUiModule = fn.b_2.a(new ProviderFactory(appComponent, this, 17));
        // inviteMemberModule (id 25) reads formOptionRoute, set above, and inviteMemberNavGraph
        // (id 26) reads inviteMemberModule, so these two must keep this order.
        this.inviteMemberModule = fn.b_2.a(new ProviderFactory(appComponent, this, 25));
        this.inviteMemberNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 26));
        // None of ids 27 to 51 reads a registry field, so their relative order is free.
        this.timeNoteRouteRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 27));
        this.taskNoteRoute = fn.b_2.a(new ProviderFactory(appComponent, this, 28));
        this.weeklyReportNavigation = fn.b_2.a(new ProviderFactory(appComponent, this, 29));
        this.reportsNavRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 30));
        this.tnaDetailsNavigation = fn.b_2.a(new ProviderFactory(appComponent, this, 31));
        this.routeRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 32));
        this.selectMemberRouteBuilder = fn.b_2.a(new ProviderFactory(appComponent, this, 33));
        this.weeklyReportDetailsNavigator = fn.b_2.a(new ProviderFactory(appComponent, this, 34));
        this.orgNavigationRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 35));
        this.screenshotsDestination = fn.b_2.a(new ProviderFactory(appComponent, this, 36));
        this.mapNavigationDestination = fn.b_2.a(new ProviderFactory(appComponent, this, 37));
        this.timesheetAddTimeRouteBuilder = fn.b_2.a(new ProviderFactory(appComponent, this, 38));
        this.timesheetEntryDetailsNavRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 39));
        this.permissionsNavGraph = fn.b_2.a(new ProviderFactory(appComponent, this, 40));
        this.developerEntry = fn.b_2.a(new ProviderFactory(appComponent, this, 41));
        this.schedulesRouteRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 42));
        this.scheduleDetailsNavDestination = fn.b_2.a(new ProviderFactory(appComponent, this, 43));
        this.bugReportNavigator = fn.b_2.a(new ProviderFactory(appComponent, this, 44));
        this.aboutDestination = fn.b_2.a(new ProviderFactory(appComponent, this, 45));
        this.accountNavRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 46));
        this.projectStatsListModule = fn.b_2.a(new ProviderFactory(appComponent, this, 47));
        this.memberStatsNavRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 48));
        this.licensesNavigation = fn.b_2.a(new ProviderFactory(appComponent, this, 49));
        this.imageViewerRouteRegistrar = fn.b_2.a(new ProviderFactory(appComponent, this, 50));
        this.webFeaturesUiModuleImpl = fn.b_2.a(new ProviderFactory(appComponent, this, 51));
        // navigationManager (id 0) reads 45 registry fields, every one assigned above. It does not
        // read navItemsHolder, which can therefore follow.
        this.navigationManager = fn.b_2.a(new ProviderFactory(appComponent, this, 0));
        // Reads the same five tab graphs as mainNavGraph, which are all set by now.
        this.navItemsHolder = fn.b_2.a(new ProviderFactory(appComponent, this, 52));
    }

    // The int locals below are read but never used
    public final fn.c_2 buildFlagMap() {
        // The expected size of 59 equals the number of keys put below, so the builder does not
        // need to grow. Guava's build() throws IllegalArgumentException when a key is added twice,
        // so any new key must differ from all existing ones.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(59);
        // Every value is Boolean.TRUE; ImmutableMap iterates in this insertion order.
        builder.put("ok.c", Boolean.TRUE).put("hl.j", Boolean.TRUE).put("rk.e", Boolean.TRUE);
        int screenshotsIndex = ScreenshotsViewKt.zeroIndex;
        builder.put("vj.e", Boolean.TRUE).put("hm.b", Boolean.TRUE).put("rd.k", Boolean.TRUE);
        int allViewFlags = AllViewKt.noFlags;
        builder.put("dk.e", Boolean.TRUE).put("cm.j", Boolean.TRUE).put("yd.i", Boolean.TRUE).put("ak.j0", Boolean.TRUE);
        int dashboardTabIndex = DashboardScreenViewKt.DefaultTabIndex;
        builder.put("yj.v", Boolean.TRUE).put("rj.d", Boolean.TRUE).put("fe.d", Boolean.TRUE).put("sj.a", Boolean.TRUE).put("fk.a", Boolean.TRUE).put("ik.i", Boolean.TRUE).put("ne.i0", Boolean.TRUE);
        int joinOrganizationFlags = JoinOrganizationViewKt.NoFlags;
        builder.put("em.e", Boolean.TRUE).put("vk.d", Boolean.TRUE).put("pb.p", Boolean.TRUE).put("lk.x0", Boolean.TRUE).put("de.e", Boolean.TRUE).put("zd.e", Boolean.TRUE).put("xk.n", Boolean.TRUE).put("zi.f", Boolean.TRUE).put("zi.r", Boolean.TRUE).put("zi.v", Boolean.TRUE);
        int orgViewFlags = OrgViewsKt.flagsZero;
        builder.put("al.k", Boolean.TRUE).put("af.z", Boolean.TRUE);
        int orgViewFlagsAgain = OrgViewsKt.flagsZero;
        builder.put("al.y", Boolean.TRUE);
        int permissionsIndex = PermissionsViewKt.ZERO_J;
        builder.put("cl.j", Boolean.TRUE);
        int permissionsIndexAgain = PermissionsViewKt.ZERO_J;
        builder.put("cl.v", Boolean.TRUE).put("be.c", Boolean.TRUE).put("df.p", Boolean.TRUE).put("he.c", Boolean.TRUE).put("tk.e", Boolean.TRUE).put("el.h", Boolean.TRUE).put("uf.g", Boolean.TRUE).put("xf.h", Boolean.TRUE).put("ef.y", Boolean.TRUE);
        int schedulesIndex = SchedulesViewKt.ZERO_INDEX;
        builder.put("zf.t0", Boolean.TRUE).put("ub.i", Boolean.TRUE).put("kl.h", Boolean.TRUE).put("qj.d", Boolean.TRUE).put("yb.c", Boolean.TRUE).put("hj.r", Boolean.TRUE).put("ue.s", Boolean.TRUE).put("xe.f", Boolean.TRUE).put("ol.o", Boolean.TRUE);
        int timesheetsDetailsIndex = TimesheetsDetailsView.ZERO;
        builder.put("rl.r", Boolean.TRUE).put("ol.q", Boolean.TRUE);
        int timesheetsScreenIndex = TimesheetsScreenKt.ZERO;
        // build() produces an ImmutableMap, so its entries cannot be changed after this point.
        ImmutableMap map = builder.put("ul.f0", Boolean.TRUE).put("hf.u", Boolean.TRUE).put("lf.m", Boolean.TRUE).put("vl.q0", Boolean.TRUE).put("ke.e", Boolean.TRUE).put("rf.g", Boolean.TRUE).put("of.v", Boolean.TRUE).put("xi.b", Boolean.TRUE).build();
        return new fn.c_2(map);
    }
}
