/*
 * Holds the tracker screen's state: two state pairs from ViewModelStateFactory, three single-value
 * holders for the break dialog, selected project and active entry, and an event channel. The
 * constructor builds trackerState from NullProvider with a creator that hands UpdateFeatureJob to
 * x_2.M. It then builds featureState from DefaultFeatureStateSupplier with a creator that hands
 * LoadTrackerJob and ObserveBreaksJob to x_2.M. buildFeatureState assembles a fixed TrackerContent
 * whose three click references reach emitViewProjects, and dismissBreakDialog closes the dialog
 * state.
 */
package com.obleza.feature.tracker;

import androidx.activity.x_2;

import analytics.AnalyticsManager;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import dataservice.DataServiceModule;

import ko.f_2;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.m1_2;
import kotlinx.coroutines.flow.y0_2;

import np.c0_2;

import permissionservice.PermissionService;

import screens.ScreenType;

import sessionservice.SessionService;

import trackerevents.TrackerEvent;

import trackerservice.SessionState;
import trackerservice.TrackerServiceModule;
import trackerservice.TrackerTime;

import trackerui.BreakDialogState;
import trackerui.LoadTrackerJob;
import trackerui.ObserveBreaksJob;
import trackerui.TimerCardState;
import trackerui.TrackerContent;
import trackerui.TrackerState;
import trackerui.TrackingFeatureState;
import trackerui.UpdateFeatureJob;

import viewmodelstate.ViewModelStateFactory;

import viewmodelsupport.EventChannel;
import viewmodelsupport.EventChannelFactory;

import wo.l_2;

import xo.j_2;
import xo.k_2;

public final class TrackerViewModel extends BaseViewModel {

    /**
     * Comes from the factory call given NullProvider, whose z() supplies null.
     */
    public final y0_2<TrackerState> trackerState;

    public final a1_2 trackerStateFlow;

    /**
     * Holds the current BreakDialogState or null; dismissBreakDialog leaves a null value as null.
     */
    public final m1_2 breakDialogState;

    public final a1_2 breakDialogFlow;

    public final m1_2 selectedProjectState;

    public final a1_2 selectedProjectFlow;

    public final m1_2 activeEntryState;

    public final a1_2 activeEntryFlow;

    /**
     * Comes from the factory call given DefaultFeatureStateSupplier, which supplies
     * TrackingFeatureState(0).
     */
    public final y0_2<TrackingFeatureState> featureState;

    public final a1_2 featureStateFlow;

    public final EventChannel<TrackerEvent> eventChannel;

    public f_2<Long, Long> breakRange;

    public final SessionService session;

    public final PermissionService permissions;

    public final TrackerServiceModule trackerModule;

    public final DataServiceModule dataModule;

    public TrackerViewModel(
            DataServiceModule dataServiceModule,
            TrackerServiceModule trackerServiceModule,
            PermissionService permissionService,
            SessionService sessionService,
            AnalyticsManager analyticsManager) {
        super(analyticsManager);
        j_2.f(dataServiceModule, "dataServiceModule");
        j_2.f(trackerServiceModule, "trackerServiceModule");
        j_2.f(permissionService, "permissionService");
        j_2.f(sessionService, "sessionService");
        j_2.f(analyticsManager, "analyticsManager");
        this.dataModule = dataServiceModule;
        this.trackerModule = trackerServiceModule;
        this.permissions = permissionService;
        this.session = sessionService;
        // The three holders start at null and are assigned before any creator or job is
        // constructed.
        this.breakDialogState = a3.b_2.e(null);
        this.selectedProjectState = a3.b_2.e(null);
        this.activeEntryState = a3.b_2.e(null);
        // Passes the receiver it is given and an UpdateFeatureJob bound to this view model to
        // x_2.M, then returns ko.l_2.a.
        class FeatureStateCreatorInit extends k_2 implements l_2 {
            @Override
            public final Object invoke(Object p0) {
                c0_2 $this$newStateCreator = (c0_2) p0;
                j_2.f($this$newStateCreator, "$this$newStateCreator");
                x_2.M(
                        $this$newStateCreator, null, 0,
                        new UpdateFeatureJob(TrackerViewModel.this, null), 3);
                return ko.l_2.a;
            }

            FeatureStateCreatorInit() {
                super(1);
            }
        }

        StateAndEventFlows presenterFlows = ViewModelStateFactory.create(this,
                NullProvider.INSTANCE, new FeatureStateCreatorInit(), 6);
        this.trackerState = presenterFlows.sharedFlow;
        this.trackerStateFlow = presenterFlows.stateFlow;
        this.breakDialogFlow = n9.a_2.s(breakDialogState);
        this.selectedProjectFlow = n9.a_2.s(selectedProjectState);
        this.activeEntryFlow = n9.a_2.s(activeEntryState);
        // Hands two jobs to x_2.M in order, LoadTrackerJob first and ObserveBreaksJob second, both
        // bound to this view model.
        class FeatureStateCreator extends k_2 implements l_2 {
            @Override
            public final Object invoke(Object p0) {
                c0_2 $this$newStateCreator = (c0_2) p0;
                j_2.f($this$newStateCreator, "$this$newStateCreator");
                x_2.M(
                        $this$newStateCreator, null, 0,
                        new LoadTrackerJob(TrackerViewModel.this, null), 3);
                x_2.M(
                        $this$newStateCreator, null, 0,
                        new ObserveBreaksJob(TrackerViewModel.this, null), 3);
                return ko.l_2.a;
            }

            FeatureStateCreator() {
                super(1);
            }
        }

        StateAndEventFlows featureFlows = ViewModelStateFactory.create(this,
                new DefaultFeatureStateSupplier(this), new FeatureStateCreator(), 2);
        this.featureState = featureFlows.sharedFlow;
        this.featureStateFlow = featureFlows.stateFlow;
        // Assigned only after both factory calls and their creators are built.
        this.eventChannel = EventChannelFactory.create(this);
    }

    /**
     * Shared target of ViewProjectsClickRefA, B and C: each call sends one
     * TrackerEvent.ViewProjects.INSTANCE.
     */
    public static final void emitViewProjects(TrackerViewModel viewModel) {
        viewModel.eventChannel.send(TrackerEvent.ViewProjects.INSTANCE);
    }

    /**
     * Always reports TRACKER as the analytics screen.
     */
    @Override
    public final ScreenType getAnalyticsScreen() {
        ScreenType $this$analyticsScreen$iv = ScreenType.NONE;
        return ScreenType.TRACKER;
    }

    /**
     * Builds a fixed layout: the timer card shows "00:00:00" with empty text and three click
     * references that all reach emitViewProjects, while the content takes only the enabled flag
     * from sessionState. For example, a null sessionState yields false, and a state with enabled
     * true yields true.
     */
    public final TrackerContent buildFeatureState(SessionState sessionState) {
        TimerCardState timerCard = new TimerCardState(
                "00:00:00",
                "",
                new TrackerTime.Value(null, 3),
                false, true, null, true,
                new ViewProjectsClickRefA(this),
                new ViewProjectsClickRefB(this),
                new ViewProjectsClickRefC(this)
        );
        return new TrackerContent(
                timerCard, sessionState != null ? sessionState.enabled : false,
                "", null, false, EmptyActionA.INSTANCE,
                EmptyActionB.INSTANCE, EmptyActionC.INSTANCE, 120
        );
    }

    /**
     * Loops until c(old, new) returns true, rebuilding from a fresh read each pass. An open dialog
     * is replaced by one with false in its first slot and the same breaksList, onDismissed and
     * onSelected, while null stays null.
     */
    public final void dismissBreakDialog() {
        m1_2 $this$update$iv;
        Object oldValue$iv;
        BreakDialogState newValue$iv;
        do {
            $this$update$iv = this.breakDialogState;
            oldValue$iv = $this$update$iv.getValue();
            BreakDialogState it = (BreakDialogState) oldValue$iv;
            newValue$iv = it != null ? new BreakDialogState(false, it.breaksList, it.onDismissed, it.onSelected) : null;
        } while (!$this$update$iv.c(oldValue$iv, newValue$iv));
        // Runs after the loop, whether or not a dialog existed, setting eventChannel.pending to
        // true and discarding its old value.
        this.eventChannel.pending.getAndSet(true);
    }
}
