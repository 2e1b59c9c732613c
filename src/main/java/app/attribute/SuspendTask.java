/*
 * Runs one of eight short actions on the captured value, chosen by kind: clearing a stored
 * environment key, ending a hover, reapplying a project search filter, disposing a widget session,
 * calling a callback, incrementing a native counter, deleting files, or requesting permissions.
 * invoke first builds a fresh instance through create with the same kind and value, then runs
 * invokeSuspend on that instance with Unit. invokeSuspend passes its argument to
 * AppUtils.throwOnFailure, does the work, and returns directly.
 */
package app.attribute;

import app.compose.lambda.FeatureStateHolder;
import app.continuation.Continuation2;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.coroutines.util.AppUtils;
import app.coroutines.util.ClassPathEntry;
import kotlin.Unit;
import app.coroutines2.StateOwner;
import app.dashboard.HoverEnter;
import app.dashboard.HoverExit;
import app.dashboard.ModifierParams;
import app.data.CounterHandle;
import app.data.FileSource;
import app.dispatch4.ProjectListViewModel;
import app.dispatch4.SearchState;
import app.ui.lambdas.CoroutineStep;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.intrinsics.CoroutineSingletons;
import app.storage.LocalPrefs;
import app.suspend.SuspendLambda;
import app.tasknote.UriListParams;
import app.timesheets.compose.WidgetSession;

import com.google.accompanist.permissions.MultiplePermissionsState;

import java.io.File;
import java.util.List;

public final class SuspendTask extends SuspendLambda implements Function2 {
    /**
     * Holds the captured argument, whose real type depends on kind; create and invokeSuspend cast
     * it, so a value of the wrong type fails there with ClassCastException.
     */
    public final Object value;

    /**
     * Selects the action; 0 to 6 have their own branches, and any other value takes the permission
     * branch.
     */
    public final int kind;

    public SuspendTask(int kind, Object value, Continuation2 completion) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke receives as a
        // Function2.
        super(2, completion);
        this.kind = kind;

        this.value = value;
    }

    @Override
    public final Continuation2 create(Object input, Continuation2 completion) {
        // Each branch casts value to the type its kind needs; the default branch always builds
        // kind 7, so an unknown kind such as 9 turns into 7 with a FeatureStateHolder cast.
        switch (kind) {
            case 0:
                return new SuspendTask(0, (DataStoreHolder) value, completion);
            case 1:
                return new SuspendTask(1, (StateOwner) value, completion);
            case 2:
                return new SuspendTask(2, (ProjectListViewModel) value, completion);
            case 3:
                return new SuspendTask(3, (WidgetSession) value, completion);
            case 4:
                return new SuspendTask(4, (Function0) value, completion);
            case 5:
                return new SuspendTask(5, (FileSource) value, completion);
            case 6:
                return new SuspendTask(6, (UriListParams) value, completion);

            default:
                return new SuspendTask(7, (FeatureStateHolder) value, completion);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Most branches discard the body's result and return Unit. Kind 5 returns the body's
        // result, which is the new counter value as an Integer, and kind 6 returns true.
        switch (this.kind) {
            case 0:
                SuspendTask result0 = (SuspendTask) create((CoroutineScope) scope, (Continuation2) completion);
                Unit unit0 = Unit.INSTANCE;
                result0.invokeSuspend(unit0);
                return unit0;
            case 1:
                SuspendTask result1 = (SuspendTask) create((CoroutineScope) scope, (Continuation2) completion);
                Unit result2 = Unit.INSTANCE;
                result1.invokeSuspend(result2);
                return result2;
            case 2:
                SuspendTask result3 = (SuspendTask) create((CoroutineScope) scope, (Continuation2) completion);
                Unit result4 = Unit.INSTANCE;
                result3.invokeSuspend(result4);
                return result4;
            case 3:
                SuspendTask result5 = (SuspendTask) create((CoroutineScope) scope, (Continuation2) completion);
                Unit result6 = Unit.INSTANCE;
                result5.invokeSuspend(result6);
                return result6;
            case 4:
                SuspendTask result7 = (SuspendTask) create((CoroutineScope) scope, (Continuation2) completion);
                Unit result8 = Unit.INSTANCE;
                result7.invokeSuspend(result8);
                return result8;
            case 5:
                return ((SuspendTask) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((SuspendTask) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return true;
            default:
                SuspendTask result9 = (SuspendTask) create((CoroutineScope) scope, (Continuation2) completion);
                Unit result10 = Unit.INSTANCE;
                result9.invokeSuspend(result10);
                return result10;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.kind) {
            case 0:
                // Every branch makes this call with the resumed result before it reads value.
                AppUtils.throwOnFailure(result);
                DataStoreHolder dataStoreHolder = (DataStoreHolder) value;
                LocalPrefs dataStore = dataStoreHolder.dataStore;
                dataStoreHolder.getClass();
                // Writes null under the selected-environment key in the holder's LocalPrefs.
                dataStore.saveString("com.norsarix.feature.splash.api.selected_env", null);
                return Unit.INSTANCE;
            case 1:
                AppUtils.throwOnFailure(result);
                StateOwner stateOwner = (StateOwner) value;
                HoverEnter hoverEnter = stateOwner.hoverEnter;
                // Acts only while a hover is recorded. If modifierParams is present, a HoverExit
                // built from the stored enter is handed to a launched CoroutineStep. hoverEnter is
                // cleared even when modifierParams is null, so a second run does nothing.
                if (hoverEnter != null) {
                    HoverExit params = new HoverExit(hoverEnter);

                    ModifierParams modifierParams = stateOwner.modifierParams;
                    if (modifierParams != null) {
                        CoroutineScope scope = stateOwner.getScope();
                        CoroutineStep coroutine = new CoroutineStep(2, modifierParams, params, null);
                        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
                    }
                    stateOwner.hoverEnter = null;
                }
                return Unit.INSTANCE;

            case 2:
                AppUtils.throwOnFailure(result);
                ProjectListViewModel viewModel = (ProjectListViewModel) value;
                // Reads the current text from the view model's search state and reapplies the
                // filter with it.
                String searchValue = ((SearchState) viewModel.searchState.getValue()).value;

                ProjectListViewModel.applyFilter(viewModel, searchValue);
                return Unit.INSTANCE;

            case 3:
                AppUtils.throwOnFailure(result);
                ((WidgetSession) this.value).dispose();

                return Unit.INSTANCE;

            case 4:
                AppUtils.throwOnFailure(result);
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;

            case 5:
                AppUtils.throwOnFailure(result);
                // Reads the current CounterHandle from the FileSource, passes its handle to the
                // shared instance's native increment, and returns the resulting count.
                CounterHandle counterHandle = (CounterHandle) ((FileSource) this.value).counter.getValue();
                CounterHandle counterHandle1 = CounterHandle.instance;
                int _extras = counterHandle1.nativeIncrementAndGetCounterValue(counterHandle.handle);
                return (Integer) _extras;

            case 6:
                AppUtils.throwOnFailure(result);
                // The boolean returned by delete is not checked, so the loop goes on past paths
                // that could not be removed. The branch returns true in every case.
                for (String item : (List<String>) ((UriListParams) value).uriList) {
                    File file = new File(item);
                    file.delete();
                }
                return true;

            default:
                AppUtils.throwOnFailure(result);
                FeatureStateHolder stateHolder = (FeatureStateHolder) value;
                // A permission request is considered only when the holder reports itself not
                // enabled and has a permissions entry. When a rationale should be shown, nothing
                // is launched.
                boolean enabled = stateHolder.isEnabled();
                if (!enabled) {
                    ClassPathEntry permissions = stateHolder.getPermissions();
                    if (permissions != null) {
                        Object state = permissions.state;

                        // The entry's untyped state must be an Accompanist
                        // MultiplePermissionsState, or the cast throws.
                        MultiplePermissionsState perm_state = (MultiplePermissionsState) state;
                        boolean shouldShowRationale = perm_state.getShouldShowRationale();
                        if (!shouldShowRationale) {
                            perm_state.launchMultiplePermissionRequest();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
