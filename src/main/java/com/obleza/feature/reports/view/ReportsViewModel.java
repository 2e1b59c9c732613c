/*
 * Holds the reports screen's state, which is a fixed list of two report items built once in the
 * constructor and exposed read-only as uiState, plus an event channel tied to this view model, and
 * it reports the REPORTS screen type to the base class.
 */
package com.obleza.feature.reports.view;

import androidx.activity.x_2;

import com.obleza.android.shared.utils.BaseViewModel;

import fl.ReportEvent;

import gl.ReportExportHandler;
import gl.ReportItem;
import gl.ReportOpenHandler;
import gl.ReportsUiState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.a1_2;

import n9.StateFlowConverter;

import a3.StateFlowFactory;

import qj.EventChannel;
import qj.EventChannelFactory;

import wf.AnalyticsManager;

import xf.ScreenType;

import xo.Intrinsics;

public final class ReportsViewModel extends BaseViewModel {
    public final a1_2 uiState;
    public final EventChannel<ReportEvent> events;

    public ReportsViewModel(AnalyticsManager analyticsManager) {
        super(analyticsManager);
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        // Item 1 carries a ReportOpenHandler and item 2 a ReportExportHandler, and both hold this
        // view model. The mutable flow is kept only in a local, so the list cannot change after
        // construction.
        MutableStateFlow<ReportsUiState> createMutableStateFlow = StateFlowFactory.createMutableStateFlow(new ReportsUiState(x_2.O(new ReportItem[]{new ReportItem(1, new ReportOpenHandler(this)), new ReportItem(2, new ReportExportHandler(this))})));
        this.uiState = StateFlowConverter.asStateFlow(createMutableStateFlow);
        this.events = EventChannelFactory.createEventChannel(this);
    }

    @Override
    public final ScreenType getScreenType() {
        return ScreenType.REPORTS;
    }
}
