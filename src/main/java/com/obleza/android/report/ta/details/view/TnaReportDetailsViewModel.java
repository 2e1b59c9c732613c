/*
 * Builds the view model for the TNA_REPORT_DETAILS screen. It stores its collaborators and the
 * TnaReportArguments read from the ArgumentStore, and opens an event channel. It then hands
 * ViewModelStateFactory.newStateCreator a null-returning supplier and a state-creator lambda that
 * launches InitialLoadCoroutine in the creator's scope. The state flow and UI state returned by
 * the factory become the stateFlow and uiState fields.
 */
package com.obleza.android.report.ta.details.view;

import androidx.activity.x_2;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import viewstate.ViewModelStateFactory;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import kotlinbase.Unit;

import scope.StateCreatorScope;

import viewmodel.ArgumentStore;
import viewmodel.EventChannel;
import viewmodel.EventChannelFactory;

import formatting.DateFormatters;

import analytics.AnalyticsManager;

import tnanavigation.TnaReportArguments;
import tnanavigation.TnaReportEvent;

import screens.ScreenType;

import tnadata.TnaReportActions;
import tnadata.TnaReportParams;

import kotlinjvm.Intrinsics;
import kotlinjvm.LambdaBase;

import functions.Function1;

import tnaui.TnaReportState;

public final class TnaReportDetailsViewModel extends BaseViewModel {
    public final TnaReportParams params;
    public final TnaReportActions actions;
    public final DateFormatters formatter;

    public final EventChannel<TnaReportEvent> events;

    public final y0_2<TnaReportState> stateFlow;

    public final a1_2 uiState;
    public final TnaReportArguments arguments;

    @Override
    public final ScreenType getScreenType() {
        return ScreenType.TNA_REPORT_DETAILS;
    }

    public TnaReportDetailsViewModel(
            TnaReportParams params,
            TnaReportActions actions,
            DateFormatters format,
            ArgumentStore argumentStore,
            AnalyticsManager analyticsManager
    ) {
        super(
                analyticsManager
        );
        this.params = params;
        this.actions = actions;
        this.formatter = format;
        this.events = EventChannelFactory.create(this);
        // The stored object is cast without a check of its own, so a value of another type throws
        // ClassCastException here, while a null passes through as a null arguments field.
        Object object = argumentStore.get(TnaReportArguments.class);
        this.arguments = (TnaReportArguments) object;
        // Local lambda class bound to the enclosing view model, so the coroutine it starts
        // receives this TnaReportDetailsViewModel.
        final class StateCreator extends LambdaBase implements Function1 {

            public StateCreator() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                StateCreatorScope stateCreatorScope = (StateCreatorScope) object;
                // Throws if the factory invokes the creator with a null scope.
                Intrinsics.checkNotNullParameter(stateCreatorScope, "$this$newStateCreator");
                // starts the initial load in the state creator's scope
                x_2.M(stateCreatorScope,

                        null,
                        0,
                        new InitialLoadCoroutine(TnaReportDetailsViewModel.this, null),
                        3
                );
                return Unit.INSTANCE;
            }
        }
        // Every field the coroutine could read is assigned above this call, so those fields are
        // already set even if the factory runs the creator before it returns.
        StateAndEventFlows flows = ViewModelStateFactory.newStateCreator(this, NullSupplier.INSTANCE, new StateCreator(),
                6);
        this.stateFlow = flows.stateFlow;
        this.uiState = flows.uiState;
        return;
    }
}
