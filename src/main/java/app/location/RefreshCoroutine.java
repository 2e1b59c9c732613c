package app.location;

import app.coroutines.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.report.ReportPresenter;
import app.reports2.DateRange2;
import app.reports2.OrganizationEntry;
import app.tracking.TrackingState;
import coroutines.ActiveJob2;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import logging.AppLogger;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;

/**
 * One suspend lambda with two jobs, chosen by resumeIndex. Index 0 starts or stops the tracker's
 * resolver job from a motion flag. Index 1 rebuilds the presenter's model and observes its state.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final int resumeIndex;
    public final Object owner;
    public final Object scope;

    /**
     * Index 0. The enabled flag is set later by create, from the Boolean passed in.
     */
    public RefreshCoroutine(LocationTracker tracker, CoroutineScope scope, Continuation2 continuation) {
        super(2, continuation);
        this.resumeIndex = 0;
        this.owner = tracker;
        this.scope = scope;
    }

    /**
     * Index 1. The flag and the entry are fixed here and copied by create.
     */
    public RefreshCoroutine(boolean bool, ReportPresenter presenter, OrganizationEntry entry, Continuation2 continuation) {
        super(2, continuation);
        this.resumeIndex = 1;
        this.enabled = bool;
        this.owner = presenter;
        this.scope = entry;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Every call builds a fresh copy, so each run keeps its own fields.
        switch (this.resumeIndex) {
            case 0: {
                boolean bool = ((Boolean) value).booleanValue();
                RefreshCoroutine coroutine = new RefreshCoroutine(
                        (LocationTracker) this.owner,
                        (CoroutineScope) this.scope,
                        continuation
                );
                coroutine.enabled = bool;
                return coroutine;
            }
            default: {
                return new RefreshCoroutine(
                        this.enabled,
                        (ReportPresenter) this.owner,
                        (OrganizationEntry) this.scope,
                        continuation
                );
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.resumeIndex) {
            case 0: {
                Boolean flag = (Boolean) first;
                flag.booleanValue();
                // The flag becomes the copy's enabled field through create.
                RefreshCoroutine coroutine = (RefreshCoroutine) create(flag, (Continuation2) second);
                // The result of invokeSuspend is not returned. This branch always returns Unit.
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                result = ((RefreshCoroutine) create((CoroutineScope) first, (Continuation2) second)).invokeSuspend(Unit.INSTANCE);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.resumeIndex) {
            case 0: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                LocationTracker tracker = (LocationTracker) this.owner;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Any running job is cancelled before a new launch, so the tracker refers only to
                // the latest job.
                if (enabled) {
                    ActiveJob2 job = tracker.resolverJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    tracker.resolverJob = CoroutineLauncher.launch(
                            coroutineScope,
                            null,
                            null,
                            new LocationSubscriptionCoroutine(tracker, null, 1),
                            3
                    );
                } else {
                    tracker.getClass();
                    AppLogger.tree.debug("motion stopped, cancel refresher");
                    ActiveJob2 refresherJob = tracker.resolverJob;
                    if (refresherJob != null) {
                        refresherJob.cancel(null);
                    }
                    // Clears the reference so the next true flag starts with no job to cancel.
                    tracker.resolverJob = null;
                }
                return Unit.INSTANCE;
            }
            default: {
                ReportPresenter presenter = (ReportPresenter) this.owner;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                // The model is rebuilt only when the flag is false. With true, the existing model
                // is observed unchanged.
                if (!this.enabled) {
                    // Carry the selected range over to the newly created model.
                    DateRange2 currentRange;
                    // The range is read before createModel replaces the model. Reading it
                    // afterwards would lose the old selection.
                    if (presenter.model != null) {
                        currentRange = (DateRange2) ((TrackingState) presenter.getModel().state).range;
                    } else {
                        currentRange = presenter.selection;
                    }
                    presenter.model = presenter.createModel((OrganizationEntry) this.scope);
                    // A null range, meaning no model and no selection, leaves the new model's own
                    // default.
                    if (currentRange != null) {
                        presenter.getModel().setRange(currentRange);
                    }
                }
                // Reached for both flag values.
                return presenter.observeState();
            }
        }
    }
}
