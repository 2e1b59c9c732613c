/*
 * Holds the timesheet-details screen's state and events. The constructor stores the services and
 * reads SavedArguments from the argument store. It then gets a state pair from
 * ViewModelStateFactory, seeded by DefaultStateSupplier, with a creator that hands a
 * LoadDetailsJob for this view model to x_2.M. Two more holders start at PendingState(0) and null,
 * each with a companion value derived by n9.a_2.s. setBusy rewrites only the busy flag of the
 * shared state.
 */
package com.obleza.feature.timesheets.details.view;

import androidx.activity.x_2;

import analytics.AnalyticsManager;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.m1_2;
import kotlinx.coroutines.flow.y0_2;

import np.c0_2;

import screens.ScreenType;

import timesheetsdetails.SavedArguments;
import timesheetsdetails.TimesheetsDetailsEvent;

import timesheetsdomain.DetailsHelper;
import timesheetsdomain.DetailsService;

import timesheetsstate.TimesheetsDetailsState;

import viewmodelstate.ViewModelStateFactory;

import viewmodelsupport.ArgumentStore;
import viewmodelsupport.EventChannel;
import viewmodelsupport.EventChannelFactory;

import xo.j_2;
import xo.k_2;

public final class TimesheetsDetailsViewModel extends BaseViewModel {

    public final EventChannel<TimesheetsDetailsEvent> eventChannel;

    /**
     * Written by setBusy; paired with uiState, and both come from the same ViewModelStateFactory
     * result.
     */
    public final y0_2<TimesheetsDetailsState> uiStateFlow;

    public final a1_2 uiState;

    public final m1_2 pendingStateFlow;

    public final m1_2 selectedFlow;

    public final a1_2 pendingState;

    public final a1_2 selectedState;

    public final SavedArguments savedArguments;

    public final DetailsHelper detailsHelper;

    public final DetailsService detailsService;

    public TimesheetsDetailsViewModel(
            ArgumentStore argumentStore,
            DetailsService detailsService,
            DetailsHelper detailsHelper,
            AnalyticsManager analyticsManager) {
        super(analyticsManager);
        j_2.f(argumentStore, "argumentStore");
        j_2.f(analyticsManager, "analyticsManager");
        this.detailsService = detailsService;
        this.detailsHelper = detailsHelper;
        this.eventChannel = EventChannelFactory.create(this);
        this.savedArguments = argumentStore.get(SavedArguments.class);
        // On invoke it passes the receiver it is given and a new LoadDetailsJob bound to this view
        // model to x_2.M, then returns ko.l_2.a.
        class DetailsStateCreator extends k_2 implements wo.l_2 {
            @Override
            public final Object invoke(Object p0) {
                c0_2 $this$newStateCreator = (c0_2) p0;
                j_2.f($this$newStateCreator, "$this$newStateCreator");
                x_2.M(
                        $this$newStateCreator,
                        null,
                        0,
                        new LoadDetailsJob(TimesheetsDetailsViewModel.this, null),
                        3);
                return ko.l_2.a;
            }

            DetailsStateCreator() {
                super(1);
            }
        }

        // The initial state comes from DefaultStateSupplier, so every click reference in it points
        // at this view model.
        StateAndEventFlows stateAndEvents = ViewModelStateFactory.create(this,
                new DefaultStateSupplier(this), new DetailsStateCreator(), 6);
        this.uiStateFlow = stateAndEvents.sharedFlow;
        this.uiState = stateAndEvents.stateFlow;
        this.pendingStateFlow = a3.b_2.e(new PendingState(0));
        this.selectedFlow = a3.b_2.e(null);
        this.pendingState = n9.a_2.s(pendingStateFlow);
        this.selectedState = n9.a_2.s(selectedFlow);
    }

    /**
     * Each pass re-reads the current value and rebuilds the copy from that value, looping until
     * c(current, copy) returns true, so the loop only ends with a copy based on the value c was
     * given.
     */
    public static final void setBusy(TimesheetsDetailsViewModel viewModel, boolean busy) {
        TimesheetsDetailsState current;
        y0_2<TimesheetsDetailsState> sharedFlow = viewModel.uiStateFlow;
        do {
            current = sharedFlow.getValue();
            // copy of the current state with only the busy flag replaced
        } while (!sharedFlow.c(current, TimesheetsDetailsState.copy(current, null, busy, 223)));
    }

    /**
     * Always reports TIMESHEETS_DETAILS as the analytics screen.
     */
    @Override
    public final ScreenType getAnalyticsScreen() {
        ScreenType $this$analyticsScreen$iv = ScreenType.NONE;
        return ScreenType.TIMESHEETS_DETAILS;
    }
}
