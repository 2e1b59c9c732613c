/*
 * A two-argument composable function with two forms, fixed by which constructor is used. Case 0
 * draws the sign-up view from a modifier, a Function0 and a loading flag. Case 1 renders the
 * timesheets title header, whose content lambda wraps the flag, the map-backed state and the
 * calendar state holder. payload and action hold different types per case, so each branch casts
 * them back.
 */
package app.screens2;

import app.composer.ComposerHandle;
import app.composer.ComposerHandleImpl;
import app.composer.ComposerUtils;
import app.composer.StateHolder;
import app.composer.TraceHooks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.keyed.KeyedLambdaFactory;
import app.projects2.ScreenTitleLambda;
import app.resources.StringResources;
import app.support.Modifier2;

import calendar.MapBackedState;

import com.obleza.Norsarix.R;

import topappbar.HeaderViewsKt;

public final class TimesheetsScreenLambda implements Function2 {

    public final int caseId;

    public final Object payload; // Modifier2 or MapBackedState
    public final boolean flag;
    public final Object action; // Function0 or StateHolder

    /**
     * The id argument is ignored; this constructor always sets caseId to 0.
     */
    public TimesheetsScreenLambda(final int id, final Modifier2 modifier, final Function0 hasPermission, final boolean fullLoading) {
        this.caseId = 0;

        this.payload = modifier;
        this.action = hasPermission;

        this.flag = fullLoading;
    }

    public TimesheetsScreenLambda(boolean flag, MapBackedState state, StateHolder timesheetsCalendarState) {
        this.caseId = 1;

        this.flag = flag;
        this.payload = state;
        this.action = timesheetsCalendarState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseId) {
            case 0 -> {
                Modifier2 modifier = (Modifier2) payload;
                Function0 hasPermission = (Function0) action;
                // The flags come from changedFlagsOf(1) whatever the changed argument holds.
                SignInViewKt.drawSignUp(ComposerUtils.changedFlagsOf(1), modifier, hasPermission, (ComposerHandle) composer, flag);
            }
            default -> {
                MapBackedState state = (MapBackedState) payload;
                StateHolder fullLoading = (StateHolder) action;

                int changedValue = (Integer) changed;
                // hasChanges is false only when the low two bits equal 2. For example, changed=6
                // gives 6&3=2, so it is false, while 7 gives 3, so it is true.
                final boolean hasChanges = (3 & changedValue) != 2;
                int forceBit = changedValue & 1;
                ComposerHandleImpl composerImpl = (ComposerHandleImpl) composer;
                // When shouldRun returns false the group is skipped instead of emitting the header
                // again.
                if (composerImpl.shouldRun(forceBit, hasChanges)) {
                    if (TraceHooks.isTracing()) {
                        TraceHooks.traceStart("com.example.feature.timesheets.view.TimesheetsScreen.<anonymous> (TimesheetsScreen.kt:138)");
                    }

                    // A new title lambda is built on each run from the current flag and states.
                    ScreenTitleLambda traceEventStart = new ScreenTitleLambda(flag, state, fullLoading);
                    HeaderViewsKt.ScreenTitleWithIcon(null, StringResources.resolveString(composerImpl, R.string.timesheets_screen_title), null, null, null, KeyedLambdaFactory.create(682766938, traceEventStart, composerImpl), null, composerImpl, 196608, 93);
                    // The trace end is checked the same way as the start, so a started section is
                    // closed.
                    if (TraceHooks.isTracing()) {
                        TraceHooks.traceEnd();
                    }
                }
                else {
                    composerImpl.skipGroup();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
