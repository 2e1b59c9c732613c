/*
 * Bundles three captured values and a caseId into one two-argument function with ten branches,
 * each casting the fields to the types its target needs. Most branches take a Composer and a
 * number, discard the number and call a composable with b0_2.J(1) or b0_2.J(7). Case 1 instead
 * takes two Floats and returns a computed value, and cases 3 and 5 use the number to decide
 * whether their content runs. Cases 3 and 5 also read state holders at invoke time, so they see
 * current values on each call. Two constructors fix caseId 1 or 7; the other two take caseId from
 * the caller, who must match it to the field types.
 */
package app.ui.content;

import app.about.Library;
import app.ui.StateToggleAction;
import app.calendar.ContentTotalItem;
import app.calendar.TnaReportViews;
import app.compose.OrgViewsKt;
import app.compose.screens.JobDetailsViewKt;
import developer.ui.DeveloperEntry;
import app.dispatch5.NavigationManager;
import app.dispatch5.PrivacyRouteBuilder;
import app.forms2.PaddingValues;
import app.licenses.LicensesScreenKt;
import app.map.ui.MapSelection;
import app.map.ui.MapViewKt;
import app.map.ui.MapViewModel;
import app.map.ui.MapViewState;
import app.projects2.CalendarState;
import app.projects2.DayViewState;
import app.projects2.TimesheetsScreenKt;
import app.projects2.WeekViewState;
import app.reports2.OrganizationEntry;
import app.sourcepicker.PhotoSource;
import app.sourcepicker.TaskNoteViewKt;
import app.status.ScaleState;
import app.support.Modifier2;
import app.ui3.FloatLerp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import collections.IdSet;

import com.google.maps.android.compose.h0_2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n1.b0_2;
import n1.i2_2;
import n1.o_2;
import n1.v_2;

import app.coroutines.util.p_2;

public final class MultiCaseLambda implements Function2 {
    public final int caseId;
    public final Object ownerRef;
    public final Object dataRef;
    public final Object callback;

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (this.caseId) {
            case 0: {
                ScaleState scaleState = (ScaleState) this.ownerRef;
                PaddingValues padding = (PaddingValues) this.dataRef;
                Function2 action = (Function2) this.callback;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // Like most branches, this one ignores the number argument and passes b0_2.J(1).
                GenericFormFieldsKt.FormNumberField(scaleState, padding, action, composer, b0_2.J(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) this.ownerRef;
                Function2 lerpProvider = (Function2) this.callback;
                Density density = (Density) this.dataRef;
                // In this branch the two arguments are Floats, not a Composer and a flag number.
                float f = (Float) o1;
                float f2 = (Float) o2;
                // Each float is passed with the map to rn.g0_2.q, and the two results go to the
                // lerp provider. The FloatLerp it returns is evaluated with the density and the
                // original floats. That value, not Unit, is the result.
                return ((FloatLerp) lerpProvider.invoke(rn.g0_2.q(Float.valueOf(f), map), rn.g0_2.q(Float.valueOf(f2), map))).compute(density, f, f2);
            }
            case 2: {
                Modifier2 modifier = (Modifier2) this.ownerRef;
                ContentTotalItem info = (ContentTotalItem) this.dataRef;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                TnaReportViews.sectionFooter(modifier, info, callback, composer, b0_2.J(1));
                return Unit.INSTANCE;
            }
            case 3: {
                MapViewModel viewModel = (MapViewModel) this.ownerRef;
                MutableState location = (MutableState) this.dataRef;
                State isVisible = (State) this.callback;
                Composer composer = (Composer) o1;
                int i = ((Number) o2).intValue();
                // Same bit test as in the other skippable branches: an argument of 2 gives changed
                // false and flags 0.
                boolean changed = (i & 3) != 2;
                int flags = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the content unless the composer allows skipping it
                if (composerImpl.P(flags, changed)) {
                    if (v_2.f()) {
                        v_2.i("com.sampleco.feature.map.view.MapScreen.<anonymous> (MapView.kt:123)");
                    }
                    // Values are read from the state holders and the view model here, so each run
                    // of the content uses their current contents.
                    MapViewKt.LocationMapContent((MapViewState) location.getValue(), (IdSet) viewModel.routeState.getValue(), (IdSet) viewModel.sitesState.getValue(), (MapSelection) isVisible.getValue(), composerImpl, 0);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) this.ownerRef;
                List itemProvider = (List) this.dataRef;
                Function2 callback = (Function2) this.callback;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                JobDetailsViewKt.notes(modifier, itemProvider, callback, composer, b0_2.J(1));
                return Unit.INSTANCE;
            }
            case 5: {
                // The c and d fields of orgChangeInfo are read as the two organizations passed on
                // below.
                p_2 orgChangeInfo = (p_2) this.ownerRef;
                NavigationManager manager = (NavigationManager) this.dataRef;
                MutableState isVisible = (MutableState) this.callback;
                Composer composer = (Composer) o1;
                int i = ((Number) o2).intValue();
                // The value that composerImpl.M() results are compared against. A match means a
                // new value is built and stored with k0.
                i2_2 compositionKey = o_2.d;
                boolean changed = (i & 3) != 2;
                int flags = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the content unless the composer allows skipping it
                if (composerImpl.P(flags, changed)) {
                    if (v_2.f()) {
                        v_2.i("com.sampleco.android.navigation.api.NavigationManager.OrgChangeHandler.<anonymous>.<anonymous>.<anonymous> (NavigationManager.kt:492)");
                    }
                    OrganizationEntry org1 = (OrganizationEntry) orgChangeInfo.c;
                    OrganizationEntry org2 = (OrganizationEntry) orgChangeInfo.d;
                    // The non-short-circuiting | makes both i calls run on every pass, even when
                    // the first already reports a change.
                    boolean inputsChanged = composerImpl.i(manager) | composerImpl.i(orgChangeInfo);
                    Object val = composerImpl.M();
                    // The confirm action is rebuilt when either input is reported changed or when
                    // M() returns the sentinel.
                    if (inputsChanged || val == compositionKey) {
                        val = new h0_2(manager, 3, orgChangeInfo, isVisible);
                        composerImpl.k0(val);
                    }
                    Function0 onConfirm = (Function0) val;
                    Object val2 = composerImpl.M();
                    // The dismiss action depends only on isVisible. It is built only when M()
                    // returns the sentinel, not when manager or orgChangeInfo change.
                    if (val2 == compositionKey) {
                        val2 = new StateToggleAction(isVisible, 3);
                        composerImpl.k0(val2);
                    }
                    // Passes null as the first argument and a fixed 24576 as the last.
                    OrgViewsKt.OrgChangeNotificationContent(null, org1, org2, onConfirm, (Function0) val2, composerImpl, 24576);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DeveloperEntry developerEntry = (DeveloperEntry) this.ownerRef;
                Modifier2 modifier = (Modifier2) this.dataRef;
                PrivacyRouteBuilder builder = (PrivacyRouteBuilder) this.callback;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // The developer entry renders its own content with the modifier and the route
                // builder.
                developerEntry.Content(modifier, builder, composer, b0_2.J(1));
                return Unit.INSTANCE;
            }
            case 7: {
                PhotoSource photoSource = (PhotoSource) this.ownerRef;
                Function2 onPhotoSelected = (Function2) this.callback;
                // The constructor for this case stores its first function in callback and its
                // second in dataRef. They therefore reach pickFromSource in the order the
                // constructor received them.
                Function2 onCancel = (Function2) this.dataRef;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                TaskNoteViewKt.pickFromSource(photoSource, onPhotoSelected, onCancel, composer, b0_2.J(1));
                return Unit.INSTANCE;
            }
            case 8: {
                CalendarState uiState = (CalendarState) this.ownerRef;
                DayViewState uiState2 = (DayViewState) this.dataRef;
                WeekViewState uiState3 = (WeekViewState) this.callback;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // Receives state objects that were already read, while ScreenLambda case 6 reads
                // them from MutableState holders before calling the same function.
                TimesheetsScreenKt.content(uiState, uiState2, uiState3, composer, b0_2.J(7));
                return Unit.INSTANCE;
            }
            // Any caseId outside 0 to 8 falls here and renders a library entry.
            default: {
                Modifier2 modifier = (Modifier2) this.ownerRef;
                Library library = (Library) this.dataRef;
                Function1 onLicenseClick = (Function1) this.callback;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                LicensesScreenKt.LibraryEntry(modifier, library, onLicenseClick, composer, b0_2.J(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: caseId comes last, and the int before it is not stored.
     */
    public MultiCaseLambda(Object ownerRef, Object dataRef, Object callback, int unused, int caseId) {
        this.caseId = caseId;
        this.ownerRef = ownerRef;
        this.dataRef = dataRef;
        this.callback = callback;
    }

    /**
     * Types callback as MutableState, as cases 3 and 5 read it as state.
     */
    public MultiCaseLambda(Object ownerRef, Object dataRef, MutableState callback, int caseId) {
        this.caseId = caseId;
        this.ownerRef = ownerRef;
        this.dataRef = dataRef;
        this.callback = callback;
    }

    /**
     * Fixes caseId 1. The density goes to dataRef and the function to callback.
     */
    public MultiCaseLambda(Map map, Function2 function2, Density density) {
        this.caseId = 1;
        this.ownerRef = map;
        this.callback = function2;
        this.dataRef = density;
    }

    public MultiCaseLambda(PhotoSource photoSource, Function2 function2, Function2 function22, int unused) {
        this.caseId = 7;
        this.ownerRef = photoSource;
        this.callback = function2;
        this.dataRef = function22;
    }
}
