/*
 * Packs several composable bodies into one two-argument function. The constructor stores three
 * captured objects and a variant. invoke casts them to the types that variant expects, then calls
 * the matching screen function with the composer passed as the first argument. Variants 0 and 2
 * read the second argument as change bits and call P to choose between drawing and S. The other
 * variants ignore it and give their callee a fixed b0_2.J value instead. Every path returns
 * n0_2.a.
 */
package app.feature;

import about.AboutScreen;

import addtask.view.AddTaskViewKt;
import app.calendar.ReportScreenState;
import app.calendar.TabContent;
import app.calendar.TnaReportViews;
import app.callbacks.CallbackLambda;
import app.compose.screens.JobDetailsViewKt;
import app.compose.screens.TimeDetails;
import app.dispatch5.OrgRouteBuilder;
import app.licenses.LicensesScreenKt;
import app.map.sheet.SheetComposables;
import app.map.ui.MapSheetState;
import app.reports2.ProjectItem;
import app.theme.ColorPalette;
import app.theme.ThemeKt;

import app.compose.lambdas.p1_2;

import app.ui3.p4_2;

import f2.k_2;

import java.util.Set;

import k7.w_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

import r0.t0_2;

public final class ScreenContentLambda implements fo.m {
    // Selects which of the merged composable bodies runs.
    public final int variant;
    /**
     * Holds the modifier in most variants, but the onClick function in variant 2.
     */
    public final Object first;
    /**
     * Second captured value, cast per variant, for example a ProjectListUiModule in variant 0 or a
     * String URL in variant 4.
     */
    public final Object second;
    /**
     * Third captured value, cast per variant, such as the OrgRouteBuilder in variant 0 or the
     * MapSheetState in variant 2.
     */
    public final Object third;

    /**
     * Stores its first argument in second and its third argument in first, so callers must pass
     * them in that swapped order to match the casts in invoke.
     */
    public ScreenContentLambda(Object obj, int i, Object obj2, Object obj3) {
        this.variant = i;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
    }

    /**
     * Keeps arguments in order: modifier to first, then second and third; the last int is the
     * variant.
     */
    public ScreenContentLambda(a2.s_2 modifier, Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * obj is the composer; obj2 is unboxed as an Integer only in variants 0 and 2, so a null there
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ProjectListUiModule module = (ProjectListUiModule) this.second;
                a2.s_2 modifier = (a2.s_2) this.first;
                OrgRouteBuilder orgRouteBuilder = (OrgRouteBuilder) this.third;
                p_2 composer = (p_2) obj;
                int intValue = (Integer) obj2;
                // For obj2 = 2 the low two bits equal 2 and shouldRun is false; for 0 or 3 it is
                // true, and force takes bit 0.
                boolean shouldRun = (intValue & 3) != 2;
                int force = intValue & 1;
                u_2 composerImpl = (u_2) composer;
                if (composerImpl.P(force, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.projects.api.ProjectListUiModule.createGraph.<anonymous>.<anonymous> (ProjectListUiModule.kt:107)");
                    }
                    module.Content(modifier, orgRouteBuilder, composerImpl, 0);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return n0_2.a;
            }
            case 1: {
                a2.s_2 modifier = (a2.s_2) this.first;
                ReportScreenState reportScreenState = (ReportScreenState) this.second;
                TabContent tabContent = (TabContent) this.third;
                p_2 composer = (p_2) obj;
                // obj2 is not read in this branch; b0_2.J(1) supplies the callee's last argument,
                // and break leads to the shared return.
                TnaReportViews.calendarScaffoldContent(modifier, reportScreenState, tabContent, composer, b0_2.J(1));
                break;
            }
            case 2: {
                k_2 holder = (k_2) this.second;
                fo.a_2 onClick = (fo.a_2) this.first;
                MapSheetState sheetState = (MapSheetState) this.third;
                p_2 composer = (p_2) obj;
                int intValue = (Integer) obj2;
                boolean shouldRun = (intValue & 3) != 2;
                int force = intValue & 1;
                u_2 composerImpl = (u_2) composer;
                if (composerImpl.P(force, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.map.view.components.BottomSheetColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapBottomSheetScaffold2.kt:497)");
                    }
                    // Builds the sheet row modifier from a2.p_2.a with c_2.c at 1.0F, then a_2.d
                    // with 1.0F and true.
                    a2.s_2 modifier = androidx.compose.foundation.layout.a_2.d(1.0F,
                            androidx.compose.foundation.layout.c_2.c(a2.p_2.a, 1.0F), true);
                    float borderWidth = 1;
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
                    }
                    // The palette comes from ThemeKt.localColors via k and is cast to
                    // ColorPalette; only its outline colour is used below.
                    ColorPalette colors = (ColorPalette) composerImpl.k(ThemeKt.localColors);
                    if (v_2.f()) {
                        v_2.h();
                    }
                    // w_2.r combines the row modifier with borderWidth 1, the outline colour and
                    // q0.f_2.a.
                    a2.s_2 borderedModifier = w_2.r(modifier, borderWidth, colors.outline, q0.f_2.a);
                    // The non-short-circuit | makes i and g run for all three inputs, even when an
                    // earlier one already reports a change.
                    boolean inputsChanged = composerImpl.i(holder) | composerImpl.g(onClick) | composerImpl.g(sheetState);
                    Object remembered = composerImpl.M();
                    // A fresh CallbackLambda over holder, onClick and sheetState is built and
                    // handed to k0 only when an input changed or M returned n1.o_2.d; otherwise
                    // the object M returned is passed on.
                    if (inputsChanged || remembered == n1.o_2.d) {
                        remembered = new CallbackLambda(holder, 2, onClick, sheetState);
                        composerImpl.k0(remembered);
                    }
                    // The callback, bordered modifier and SheetComposables.content go to p4_2.a
                    // together with false, null and the constants 24576 and 12.
                    p4_2.a((fo.a_2) remembered, borderedModifier, false, null, SheetComposables.content, composerImpl, 24576, 12);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return n0_2.a;
            }
            case 3: {
                a2.s_2 modifier = (a2.s_2) this.first;
                String emptyStateText = (String) this.second;
                TimeDetails timeDetails = (TimeDetails) this.third;
                p_2 composer = (p_2) obj;
                JobDetailsViewKt.details(modifier, emptyStateText, timeDetails, composer, b0_2.J(1));
                break;
            }
            case 4: {
                a2.s_2 modifier = (a2.s_2) this.first;
                String url = (String) this.second;
                fo.a_2 onClick = (fo.a_2) this.third;
                p_2 composer = (p_2) obj;
                AboutScreen.linkButton(modifier, url, onClick, composer, b0_2.J(1));
                break;
            }
            case 5: {
                a2.s_2 modifier = (a2.s_2) this.first;
                p1_2 selectionColors = (p1_2) this.second;
                v1.c_2 composableLambda = (v1.c_2) this.third;
                p_2 composer = (p_2) obj;
                // This variant passes b0_2.J(385) where the other fixed-flag variants pass J(1) or
                // J(7).
                t0_2.h(modifier, selectionColors, composableLambda, composer, b0_2.J(385));
                break;
            }
            case 6: {
                a2.s_2 modifier = (a2.s_2) this.first;
                ProjectItem projectItem = (ProjectItem) this.second;
                fo.a_2 onClick = (fo.a_2) this.third;
                p_2 composer = (p_2) obj;
                AddTaskViewKt.ProjectPicker(modifier, projectItem, onClick, composer, b0_2.J(7));
                break;
            }
            // Taken for variant 7 and for any value not matched above, including negatives, so an
            // unknown variant still casts its fields to Set and Function1.
            default: {
                a2.s_2 modifier = (a2.s_2) this.first;
                Set set = (Set) this.second;
                Function1 function1 = (Function1) this.third;
                p_2 composer = (p_2) obj;
                LicensesScreenKt.LicenseHeader(modifier, set, function1, composer, b0_2.J(7));
                break;
            }
        }
        // Reached by every branch that breaks; variants 0 and 2 return the same n0_2.a directly.
        return n0_2.a;
    }
}
