/*
 * Packs three captured objects and a caseId into a two-argument function that draws one of nine
 * screen pieces with the invoking Composer. Eight branches ignore the number argument and call
 * their target with a fixed b0_2.J value. Case 6 instead uses that number to decide whether to run
 * the timesheets content, and it unwraps three MutableState holders at that moment. Only case 6
 * has a dedicated constructor. For every other case the caller supplies caseId and must store
 * objects of the types that branch casts to.
 */
package app.ui.content;

import about.AboutScreen;
import app.compose.util.AvatarSource;
import app.compose3.MapTileSource;
import app.developer.ui.DeveloperInfo;
import app.forms2.PaddingValues;
import app.projects2.CalendarState;
import app.projects2.DayViewState;
import app.projects2.TimeEntryData;
import app.projects2.TimesheetsScreenKt;
import app.projects2.WeekViewState;
import app.status.RatingState;
import app.support.Modifier2;
import app.task.TaskStatus2;
import app.ui.avatar.AvatarComponentsKt;
import app.ui.lambdas.BoundFunction0;
import app.ui3.VisibilityLayout;
import app.ui3.VisibilityState;
import app.util.AppHelper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n1.b0_2;
import n1.v_2;

import schedule.view.ScheduleScreenArgs;
import schedule.view.SchedulesViewKt;
import schedule.view.ViewState;

import taskdetails.TaskDetailsViewKt;

import v1.c_2;

public final class ScreenLambda implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (this.caseId) {
            case 0: {
                RatingState rating = (RatingState) this.first;
                Function2 onRatingChange = (Function2) this.second;
                PaddingValues colors = (PaddingValues) this.third;
                // Only the composer is used. The following statement checks that the second
                // argument is a Number and drops its value.
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                GenericFormFieldsKt.FormRateField(rating, onRatingChange, colors, composer, b0_2.J(1));
                break;
            }
            case 1: {
                VisibilityState state = (VisibilityState) this.first;
                c_2 header = (c_2) this.second;
                c_2 content = (c_2) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                VisibilityLayout.render(state, header, content, composer, b0_2.J(1));
                break;
            }
            case 2: {
                AvatarSource owner = (AvatarSource) this.first;
                // Cast to ArrayList specifically, so another List implementation would fail here.
                ArrayList entries = (ArrayList) this.second;
                Function0 onSelect = (Function0) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // The only branch that passes b0_2.J(3457) instead of b0_2.J(1).
                AvatarComponentsKt.AvatarsRow(owner, entries, onSelect, composer, b0_2.J(3457));
                break;
            }
            case 3: {
                Modifier2 modifier = (Modifier2) this.first;
                TaskStatus2 status = (TaskStatus2) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                TaskDetailsViewKt.renderBottomButton(modifier, status, onClick, composer, b0_2.J(1));
                break;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) this.first;
                MapTileSource source = (MapTileSource) this.second;
                // Cast to the concrete BoundFunction0 rather than a plain Function0.
                BoundFunction0 action = (BoundFunction0) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                AboutScreen.openSourceLibsText(modifier, source, action, composer, b0_2.J(1));
                break;
            }
            case 5: {
                AppHelper helper = (AppHelper) this.first;
                Modifier2 modifier = (Modifier2) this.second;
                DeveloperInfo info = (DeveloperInfo) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // Here the first object is the receiver and the other two are the arguments.
                helper.siteMapContent(modifier, info, composer, b0_2.J(1));
                break;
            }
            case 6: {
                MutableState uiState = (MutableState) this.first;
                MutableState uiState3 = (MutableState) this.second;
                MutableState uiState5 = (MutableState) this.third;
                Composer composer = (Composer) o1;
                int i = ((Number) o2).intValue();
                // With an argument of 3 the low two bits differ from 2, so changed is true and
                // flags is 1. With 2, changed is false and flags is 0, and P makes the decision.
                boolean changed = (i & 3) != 2;
                int flags = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the content unless the composer allows skipping it
                if (composerImpl.P(flags, changed)) {
                    if (v_2.f()) {
                        v_2.i("com.sampleco.feature.timesheets.view.TimesheetsScreen.<anonymous> (TimesheetsScreen.kt:195)");
                    }
                    // Unwraps each state holder on every run of this block, so the content uses
                    // their current values. A fixed 6 is passed as the last argument.
                    TimesheetsScreenKt.content((CalendarState) uiState.getValue(), (DayViewState) uiState3.getValue(), (WeekViewState) uiState5.getValue(), composerImpl, 6);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    // Called instead of the timesheets content when P returns false.
                    composerImpl.S();
                }
                // Returns early; the other branches break to the shared return below with the same
                // Unit result.
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier2 modifier = (Modifier2) this.first;
                TimeEntryData data = (TimeEntryData) this.second;
                Function1 onUpdate = (Function1) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                TimesheetsScreenKt.timeEntryItem(modifier, data, onUpdate, composer, b0_2.J(1));
                break;
            }
            // Any caseId other than 0 to 7 lands here.
            default: {
                Modifier2 modifier = (Modifier2) this.first;
                ScheduleScreenArgs screenArgs = (ScheduleScreenArgs) this.second;
                ViewState viewState = (ViewState) this.third;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                SchedulesViewKt.screenContent(modifier, screenArgs, viewState, composer, b0_2.J(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes caseId 6 and stores the three holders in the order invoke unwraps them as calendar,
     * day and week state.
     */
    public ScreenLambda(MutableState uiState, MutableState uiState3, MutableState uiState5) {
        this.caseId = 6;
        this.first = uiState;
        this.second = uiState3;
        this.third = uiState5;
    }

    /**
     * General constructor: caseId comes last, and the int before it is discarded.
     */
    public ScreenLambda(Object first, Object second, Object third, int unused, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
