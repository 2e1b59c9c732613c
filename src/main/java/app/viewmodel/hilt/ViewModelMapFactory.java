/*
 * Builds view models from a map of providers keyed by class name. Each c call creates a new
 * component from the stored component pair and a handle taken from the creation extras. It gathers
 * every provider that component exposes into an immutable map, then chooses either a provider or
 * the creation callback for the requested class under fixed consistency rules. The new view model
 * then gets a Closeable that runs the closeAll of a fresh CloseableRegistry. a refuses to work
 * without extras, and b hands off to a shared helper.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.x0_2;

import app.coroutines4.CloseableSet;
import app.di.AppComponent;
import app.di.DashboardServiceFactory;
import app.di.SharedComponent;
import app.lambdas.FragmentUtils;
import app.compat.CompatAdapter;
import app.ui2.ComponentHandler;
import app.projects.ScreenComposables;
import app.dispatch4.AllViewKt;
import app.map.DashboardScreenViewKt;
import app.solrolin.JoinOrganizationViewKt;
import app.compose.OrgViewsKt;
import app.compose.lambda.PermissionsViewKt;
import app.projects2.TimesheetsScreenKt;
import app.timesheet.details.TimesheetsDetailsView;
import overview.ScreenshotsViewKt;
import schedule.view.SchedulesViewKt;
import providers.DomainDataProvider;

import com.google.common.collect.ImmutableMap;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class ViewModelMapFactory implements g1_2 {
    /**
     * Pair whose first value c casts to SharedComponent and whose second it casts to AppComponent;
     * every new component needs both.
     */
    public final ComponentHandler parent;

    /**
     * Only stores the pair; no component is built until c runs.
     */
    public ViewModelMapFactory(final ComponentHandler componentHandler) {
        this.parent = componentHandler;
    }

    @Override
    public d1_2 a(final Class clazz) {
        // a always throws, because the handle and the callback both come from CreationExtras,
        // which this overload lacks.
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public d1_2 b(final mo.d_2 kClass, final s6.f_2 creationExtras) {
        return FragmentUtils.createViewModel(this, kClass, creationExtras);
    }

    /**
     * Each call builds its component, provider map and registry anew, so none of these is shared
     * between view models.
     */
    @Override
    public d1_2 c(final Class clazz, final s6.f_2 creationExtras) {
        final CloseableRegistry closeableRegistry = new CloseableRegistry();
        final Class<ProjectListViewModel> clazz2 = ProjectListViewModel.class;
        // The handle comes from the extras and goes into the new component together with the
        // parent pair.
        final t0_2 handle = x0_2.b(creationExtras);
        final DashboardServiceFactory component = new DashboardServiceFactory(
                (SharedComponent) this.parent.first, (AppComponent) this.parent.second, handle);
        final DashboardServiceFactory componentEntryPoint = (DashboardServiceFactory)ScreenComposables.castComponent(clazz2, component);
        // The fields read from here on are the providers that fill the map, one per key.
        final Object about = componentEntryPoint.about;
        final Object accountConfirm = componentEntryPoint.accountConfirm;
        final Object account = componentEntryPoint.account;
        final Object calendar = componentEntryPoint.calendar;
        final Object page = componentEntryPoint.page;
        final Object addTask = componentEntryPoint.addTask;
        final Object dispatch = componentEntryPoint.dispatch;
        final Object form = componentEntryPoint.form;
        final Object createProject = componentEntryPoint.createProject;
        final Object screens = componentEntryPoint.screens;
        final Object dashboard = componentEntryPoint.dashboard;
        final Object devices = componentEntryPoint.devices;
        final Object settings = componentEntryPoint.settings;
        final Object gallery = componentEntryPoint.gallery;
        final Object imageViewer = componentEntryPoint.imageViewer;
        final Object dialog = componentEntryPoint.dialog;
        final Object composeScreens = componentEntryPoint.composeScreens;
        final Object solroLin = componentEntryPoint.solroLin;
        final Object licenses = componentEntryPoint.licenses;
        final Object main = componentEntryPoint.main;
        final Object map = componentEntryPoint.map;
        final Object coroutines = componentEntryPoint.coroutines;
        final Object memberStats = componentEntryPoint.memberStats;
        final Object glance = componentEntryPoint.glance;
        final Object navigation = componentEntryPoint.navigation;
        final Object navigationR = componentEntryPoint.navigationR;
        final Object navigationV = componentEntryPoint.navigationV;
        final Object compose = componentEntryPoint.compose;
        final Object lambdas = componentEntryPoint.lambdas;
        final Object composeY = componentEntryPoint.composeY;
        final Object lambda = componentEntryPoint.lambda;
        final Object lambdaV = componentEntryPoint.lambdaV;
        final Object delay = componentEntryPoint.delay;
        final Object dispatch3 = componentEntryPoint.dispatch3;
        final Object projectSelector = componentEntryPoint.projectSelector;
        final Object lifecycle = componentEntryPoint.lifecycle;
        final Object report = componentEntryPoint.report;
        final Object resume = componentEntryPoint.resume;
        final Object expenses = componentEntryPoint.expenses;
        final Object jobsList = componentEntryPoint.jobsList;
        final Object schedules = componentEntryPoint.schedules;
        final Object screens2 = componentEntryPoint.screens2;
        final Object signup = componentEntryPoint.signup;
        final Object imageUtil = componentEntryPoint.imageUtil;
        final Object session = componentEntryPoint.session;
        final Object taskDetails = componentEntryPoint.taskDetails;
        final Object sourcePicker = componentEntryPoint.sourcePicker;
        final Object actionEmpty = componentEntryPoint.actionEmpty;
        final Object timesheets = componentEntryPoint.timesheets;
        final Object timesheetDetails = componentEntryPoint.timesheetDetails;
        final Object timesheetsQ = componentEntryPoint.timesheetsQ;
        final Object timesheetsF = componentEntryPoint.timesheetsF;
        final Object calendarU = componentEntryPoint.calendarU;
        final Object tnaReport = componentEntryPoint.tnaReport;
        final Object timer = componentEntryPoint.timer;
        final Object webFeatures = componentEntryPoint.webFeatures;
        final Object coroutine3 = componentEntryPoint.coroutine3;
        final Object graph = componentEntryPoint.graph;
        final Object imagePreview = componentEntryPoint.imagePreview;
        // These reads only make sure the classes are initialized.
        final int allViewMarker = AllViewKt.marker;
        final int dashboardScreenMarker = DashboardScreenViewKt.marker;
        final int joinOrganizationMarker = JoinOrganizationViewKt.marker;
        final int orgViewsMarker = OrgViewsKt.marker;
        final int permissionsMarker = PermissionsViewKt.marker;
        final int permissionsMarkerAgain = PermissionsViewKt.marker;
        final int timesheetsScreenMarker = TimesheetsScreenKt.marker;
        final int timesheetsScreenMarkerAgain = TimesheetsScreenKt.marker;
        final int timesheetsDetailsMarker = TimesheetsDetailsView.marker;
        final int screenshotsMarker = ScreenshotsViewKt.marker;
        final int schedulesMarker = SchedulesViewKt.marker;
        // Guava's builder throws on a null key or value in put and on duplicate keys in build. A
        // null provider field or a repeated key therefore fails here rather than at lookup. The
        // expected size 59 equals the number of entries put.
        final ImmutableMap build = ImmutableMap.builderWithExpectedSize(59)
                .put("ok.c", about)
                .put("hl.j", accountConfirm)
                .put("rk.e", account)
                .put("vj.e", calendar)
                .put("hm.b", page)
                .put("rd.k", addTask)
                .put("dk.e", dispatch)
                .put("cm.j", form)
                .put("yd.i", createProject)
                .put("ak.j0", screens)
                .put("yj.v", dashboard)
                .put("rj.d", devices)
                .put("fe.d", settings)
                .put("sj.a", gallery)
                .put("fk.a", imageViewer)
                .put("ik.i", dialog)
                .put("ne.i0", composeScreens)
                .put("em.e", solroLin)
                .put("vk.d", licenses)
                .put("pb.p", main)
                .put("lk.x0", map)
                .put("de.e", coroutines)
                .put("zd.e", memberStats)
                .put("xk.n", glance)
                .put("zi.f", navigation)
                .put("zi.r", navigationR)
                .put("zi.v", navigationV)
                .put("al.k", compose)
                .put("af.z", lambdas)
                .put("al.y", composeY)
                .put("cl.j", lambda)
                .put("cl.v", lambdaV)
                .put("be.c", delay)
                .put("df.p", dispatch3)
                .put("he.c", projectSelector)
                .put("tk.e", lifecycle)
                .put("el.h", report)
                .put("uf.g", resume)
                .put("xf.h", expenses)
                .put("ef.y", jobsList)
                .put("zf.t0", schedules)
                .put("ub.i", screens2)
                .put("kl.h", signup)
                .put("qj.d", imageUtil)
                .put("yb.c", session)
                .put("hj.r", taskDetails)
                .put("ue.s", sourcePicker)
                .put("xe.f", actionEmpty)
                .put("ol.o", timesheets)
                .put("rl.r", timesheetDetails)
                .put("ol.q", timesheetsQ)
                .put("ul.f0", timesheetsF)
                .put("hf.u", calendarU)
                .put("lf.m", tnaReport)
                .put("vl.q0", timer)
                .put("ke.e", webFeatures)
                .put("rf.g", coroutine3)
                .put("of.v", graph)
                .put("xi.b", imagePreview)
                .build();
        // The lookup uses the class's getName(). A class whose name is "ok.c" gets the provider
        // read from the about field. A name with no key gets null, which the branches below only
        // accept when an assisted entry exists.
        final DomainDataProvider viewModelProvider = (DomainDataProvider) build.get(clazz.getName());
        final CompatAdapter callbackKey = CompositeViewModelFactory.DEFAULT_OPTIONS;
        final Function1 function1 = (Function1) creationExtras.a.get(callbackKey);
        ScreenComposables.castComponent(ProjectListViewModel.class, component);
        // Assisted entries are looked up by the Class object itself, not by its name.
        final Object domainDataProvider = ImmutableMap.of().get(clazz);

        final d1_2 viewModel;
        // Plain path: a creation callback is an error because the class has no assisted entry, and
        // the plain provider must exist. Its get() result becomes the view model.
        if (domainDataProvider == null) {
            if (function1 != null) {
                final StringBuilder sb = new StringBuilder("Found creation callback but class ");
                sb.append(clazz.getName());
                sb.append(" does not have an assisted factory specified in @HiltViewModel.");
                throw new IllegalStateException(sb.toString());
            }
            // A class whose name is not among the 59 keys, with no callback in the extras, ends up
            // here.
            if (viewModelProvider == null) {
                final StringBuilder sb2 = new StringBuilder("Expected the @HiltViewModel-annotated class ");
                sb2.append(clazz.getName());
                sb2.append(" to be available in the multi-binding of @HiltViewModelMap but none was found.");
                throw new IllegalStateException(sb2.toString());
            }
            viewModel = (d1_2)viewModelProvider.get();
        } else {
            // Assisted path: the class must not also have a plain provider, and the callback is
            // required. The callback receives the assisted entry and returns the view model.
            if (viewModelProvider != null) {
                final StringBuilder sb3 = new StringBuilder("Found the @HiltViewModel-annotated class ");
                sb3.append(clazz.getName());
                sb3.append(" in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                throw new AssertionError((Object)sb3.toString());
            }
            if (function1 == null) {
                final StringBuilder sb4 = new StringBuilder("Found @HiltViewModel-annotated class ");
                sb4.append(clazz.getName());
                sb4.append(" using @AssistedInject but no creation callback was provided in CreationExtras.");
                throw new IllegalStateException(sb4.toString());
            }
            // The callback's result is cast to d1_2 without further checks, so a callback
            // returning another type fails here with ClassCastException.
            viewModel = (d1_2)function1.invoke((Object)domainDataProvider);
        }
        // Register the cleanup with the view model, or run it at once if the view model is already cleared.
        final Closeable closeable = closeableRegistry::closeAll;
        // A view model whose closeable set is null gets no cleanup attached and is returned as is.
        final CloseableSet closeableSet = viewModel.c;
        if (closeableSet != null) {
            // Whoever runs this Closeable must be on the main thread, because closeAll checks that
            // before anything else.
            if (closeableSet.cleared) {
                CloseableSet.closeImmediately(closeable);
                return viewModel;
            }
            // Additions happen under the set's lock, so registrations on the same view model are
            // serialised.
            synchronized (closeableSet.lock) {
                closeableSet.closeables.add(closeable);
            }
            return viewModel;
        }
        return viewModel;
    }
}
