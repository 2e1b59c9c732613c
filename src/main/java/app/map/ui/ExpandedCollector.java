/*
 * A suspend block that runs once per Boolean flag. When the flag is true and the view model's
 * current state has a Member2 selected, it asks the view model to schedule an auto-refresh for
 * that member. When the flag is false, it cancels any running auto-refresh job. create copies the
 * flag into a fresh instance, and invoke runs that instance at once through invokeSuspend.
 */
package app.map.ui;

import app.continuation.Continuation2;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import app.flow5.MutableStateFlowImpl;
import kotlin.jvm.functions.Function2;
import app.jobs.ActiveJob2;
import app.suspend.SuspendLambda;

public final class ExpandedCollector extends SuspendLambda implements Function2 {
    public final MapViewModel viewModel;
    public boolean enabled;

    public ExpandedCollector(MapViewModel mapViewModel, Continuation2 continuation) {
        super(2, continuation);
        viewModel = mapViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ExpandedCollector collector = new ExpandedCollector(viewModel, continuation);
        // The flag is stored on the new instance, not on this one, so each invocation works on its
        // own copy.
        collector.enabled = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpandedCollector) create((Boolean) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        if (enabled) {
            MapViewModel mapViewModel = viewModel;
            Identified identified = ((State) ((MutableStateFlowImpl) mapViewModel.stateFlow).getValue()).selectedItem;
            // A selection that is not a Member2, or no selection at all, leaves auto-refresh
            // untouched.
            Member2 member2 = identified instanceof Member2 ? (Member2) identified : null;
            if (member2 != null) {
                mapViewModel.scheduleAutoRefresh(member2.member);
            }
        } else {
            ActiveJob2 activeJob2 = viewModel.autoRefreshJob;
            // A null job means no refresh is running, so there is nothing to cancel.
            if (activeJob2 != null) {
                activeJob2.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
