/*
 * Packs one of eight deferred calls behind a two-argument function, chosen by kind, with up to
 * three captured values in first, second and third. Seven kinds pass their values plus a Composer
 * to a composable and return n0_2.a. Kind 2 instead receives scope and constraints objects, splits
 * the available width evenly among the tabs, finds the tallest measured tab, and returns what
 * scope.u produces. Kind 5 checks the incoming flags before drawing.
 */
package app.ui2;

import app.calendar.ReportScreenState;
import app.calendar.TabContent;
import app.calendar.TnaReportViews;
import app.compose.screens.JobDetailsViewKt;
import app.compose.screens.NoteDataItem;
import app.dispatch5.ShareRouteBuilder;
import app.form2.DurationEditor;
import app.forms2.PaddingValues;
import app.map.DashboardScreenViewKt;
import app.map.DashboardStats;
import app.noop.WebFeaturesUiModuleImpl;
import app.ui.BottomSheetComponents;
import app.ui.content.GenericFormFieldsKt;
import calendar.CalendarScaffoldKt;
import app.ui3.a9_2;
import app.ui3.d9_2;
import app.ui3.w8_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import n1.b0_2;
import app.coroutines.util.n0_2;

public final class DeferredSlot implements fo.m {
    /**
     * first, second and third hold the captured values; their types depend on kind and are checked
     * only by the casts in invoke.
     */
    public final Object second;
    public final int kind;
    public final Object first;
    public final Object third;

    /**
     * Fixes kind at 1; the callback goes to third and the padding to second, matching how case 1
     * reads them, and changed is not stored.
     */
    public DeferredSlot(DurationEditor first, fo.m third, PaddingValues second, int changed) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind above 6 or below 0 falls to the dashboard stats branch.
        switch (this.kind) {
            case 0:
                {
                    Object[] keys = (Object[]) this.first;
                    w1.l_2 saveable = (w1.l_2) this.second;
                    fo.m content = (fo.m) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // DeferredSlot keeps no changed value, so the flags passed here are constants:
                    // b0_2.J(1) in most branches, J(433) in kind 3 and J(49) in the default
                    // branch.
                    UiEffects.KeyedContent(keys, saveable, content, composer, b0_2.J(1));
                    return n0_2.a;
                }
            case 1:
                {
                    DurationEditor durationEditor = (DurationEditor) this.first;
                    fo.m callback = (fo.m) this.third;
                    PaddingValues paddingValues = (PaddingValues) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    GenericFormFieldsKt.FormDurationField(durationEditor, callback, paddingValues, composer, b0_2.J(1));
                    return n0_2.a;
                }
            case 2:
                {
                    v1.c_2 tabs = (v1.c_2) this.first;
                    fo.m divider = (fo.m) this.third;
                    v1.c_2 indicator = (v1.c_2) this.second;
                    x2.w1_2 scope = (x2.w1_2) obj;
                    x3.a_2 constraints = (x3.a_2) obj2;
                    // width is derived from the incoming constraints by x3.a_2.h, and every tab
                    // receives the same share of it.
                    int width = x3.a_2.h(constraints.a);
                    List measurables = scope.p0(tabs, d9_2.Tabs);
                    int tabCount = measurables.size();
                    // Integer division, so the tab count must be nonzero or ArithmeticException
                    // follows; for example, width 1000 over 3 tabs gives 333 each and leaves 1
                    // unassigned.
                    int tabWidth = width / tabCount;
                    ArrayList placeables = new ArrayList<>(measurables.size());
                    int measurableCount = measurables.size();
                    for (int i = 0; i < measurableCount; i++) {
                        // Each tab is measured with constraints from x3.a_2.a, given the incoming
                        // constraints and tabWidth twice; the results keep the tab order.
                        placeables.add(((x2.n0_2) measurables.get(i)).s(x3.a_2.a(constraints.a, tabWidth, tabWidth, 0, 0, 12)));
                    }
                    // Picks the tallest measured tab.
                    Object tallest;
                    if (placeables.isEmpty()) {
                        tallest = null;
                    } else {
                        tallest = placeables.get(0);
                        // Field d is the value compared; a later tab replaces the current pick
                        // only when its value is strictly greater, so ties keep the earliest tab.
                        int maxHeight = ((x2.f1_2) tallest).d;
                        int lastIndex = qn.t_2.A(placeables);
                        int index = 1;
                        // When lastIndex is below 1 the scan is skipped and the first placeable
                        // stands; otherwise indices 1 through lastIndex are checked, inclusive.
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = placeables.get(index);
                                int candidateHeight = ((x2.f1_2) candidate).d;
                                if (maxHeight < candidateHeight) {
                                    tallest = candidate;
                                    maxHeight = candidateHeight;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    x2.f1_2 tallestPlaceable = (x2.f1_2) tallest;
                    int tabRowHeight;
                    // With no tabs there are no placeables, so the row height falls back to 0.
                    if (tallestPlaceable != null) {
                        tabRowHeight = tallestPlaceable.d;
                    } else {
                        tabRowHeight = 0;
                    }
                    ArrayList positions = new ArrayList<>(tabCount);
                    // One entry per tab: the first argument is i times scope.Q(tabWidth) and the
                    // second is scope.Q(tabWidth); for example, tabWidth 300 gives tab 2 the
                    // values 2*Q(300) and Q(300).
                    for (int i = 0; i < tabCount; i++) {
                        positions.add(new w8_2(scope.Q(tabWidth) * i, scope.Q(tabWidth)));
                    }
                    // The placeables, divider, indicator, per-tab entries, constraints, row height
                    // and total width all go into a9_2, which is passed to scope.u with width and
                    // tabRowHeight as its first two arguments.
                    a9_2 placement = new a9_2(placeables, scope, divider, tabWidth, constraints, tabRowHeight, indicator, positions, width);
                    return scope.u(width, tabRowHeight, rn.y_2.c, placement);
                }
            case 3:
                {
                    a2.s_2 modifier = (a2.s_2) this.first;
                    Function1 callback = (Function1) this.second;
                    v1.c_2 content = (v1.c_2) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CalendarScaffoldKt.LayoutMeasurer(modifier, callback, content, composer, b0_2.J(433));
                    return n0_2.a;
                }
            case 4:
                {
                    a2.s_2 modifier = (a2.s_2) this.first;
                    ReportScreenState reportScreenState = (ReportScreenState) this.second;
                    TabContent tabContent = (TabContent) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    TnaReportViews.content(modifier, reportScreenState, tabContent, composer, b0_2.J(1));
                    return n0_2.a;
                }
            case 5:
                {
                    WebFeaturesUiModuleImpl webFeaturesUiModuleImpl = (WebFeaturesUiModuleImpl) this.first;
                    a2.s_2 modifier = (a2.s_2) this.second;
                    ShareRouteBuilder shareRouteBuilder = (ShareRouteBuilder) this.third;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // Drawing is skipped only when the low two bits of flags equal 2; flags 2 skip
                    // and call S instead, while flags 3 draw.
                    boolean shouldRun = (flags & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.P(flags & 1, shouldRun)) {
                        if (ComposerKt.f()) {
                            ComposerKt.i("com.obleza.android.feature.web.features.api.WebFeaturesUiModule.createGraph.<anonymous>.<anonymous> (WebFeaturesUiModule.kt:37)");
                        }
                        // Bottom-sheet gestures are disabled before
                        // webFeaturesUiModuleImpl.Content is called, in the same pass.
                        BottomSheetComponents.disableBottomSheetGestures(composerImpl, 0);
                        webFeaturesUiModuleImpl.Content(modifier, shareRouteBuilder, composerImpl, 0);
                        if (ComposerKt.f()) {
                            ComposerKt.h();
                        }
                    } else {
                        composerImpl.S();
                    }
                    return n0_2.a;
                }
            case 6:
                {
                    a2.s_2 modifier = (a2.s_2) this.first;
                    NoteDataItem noteDataItem = (NoteDataItem) this.second;
                    fo.m callback = (fo.m) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    JobDetailsViewKt.noteItem(modifier, noteDataItem, callback, composer, b0_2.J(1));
                    return n0_2.a;
                }
            default:
                {
                    a2.s_2 modifier = (a2.s_2) this.first;
                    DashboardStats dashboardStats = (DashboardStats) this.second;
                    List list = (List) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    DashboardScreenViewKt.statsCards(modifier, dashboardStats, list, composer, b0_2.J(49));
                    return n0_2.a;
                }
        }
    }

    /**
     * Fixes kind at 5 for the WebFeaturesUiModuleImpl content.
     */
    public DeferredSlot(WebFeaturesUiModuleImpl first, a2.s_2 second, ShareRouteBuilder third) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The general form takes kind as given and does not store changed, so the caller must pair
     * kind with values of the types that branch casts to.
     */
    public DeferredSlot(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 2; first holds the tab content, second the indicator and third the divider, as
     * case 2 reads them.
     */
    public DeferredSlot(v1.c_2 first, fo.m third, v1.c_2 second) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
