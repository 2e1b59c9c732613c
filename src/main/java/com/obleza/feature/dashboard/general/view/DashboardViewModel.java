/*
 * Holds two content states for the dashboard, primary and secondary, plus a separate tab state.
 * Each content state comes from its own ViewModelStateFactory.newStateCreator call. Each call gets
 * a default-state reference that attaches a TabContentCallback, and an initializer that starts
 * PrimaryContentCollector or SecondaryContentCollector. The tab state's TabControl carries a
 * ModeChangeReference, so tab changes come back through onModeChanged. The constructor ends with
 * onModeChanged(0), which rebuilds the tab control with 0 and logs the selected tab.
 */
package com.obleza.feature.dashboard.general.view;

import androidx.activity.x_2;

import dashboarddata.DashboardDataSource;
import dashboarddata.DashboardRepository;

import dashboardevents.DashboardEvent;

import dashboardmodel.DashboardTabState;
import dashboardmodel.TabContentLoader;
import dashboardmodel.TabContentRequest;
import dashboardmodel.TabContentState;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import statecreator.ViewModelStateFactory;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.g;
import kotlinx.coroutines.flow.m1_2;
import kotlinx.coroutines.flow.y0_2;

import tabs.TabControl;

import coroutines.StateCreatorScope;

import eventchannel.EventChannel;
import eventchannel.EventChannelFactory;

import formatting.DateFormatters;

import analytics.AnalyticsManager;

import screens.ScreenType;

import functions.OneArgFunction;

import kotlinbase.KotlinUnit;

import kotlinjvm.KotlinIntrinsics;
import kotlinjvm.LambdaBase;

import logging.Logger;

import stateflow.StateFlowFactory;

import flowutils.FlowUtils;

public final class DashboardViewModel extends BaseViewModel {
    public final DashboardRepository dashboardRepository;
    public final DashboardDataSource dataSource;
    /**
     * Only null-checked here; it is stored for use by other code.
     */
    public final DateFormatters format;
    public final EventChannel<DashboardEvent> events;
    /**
     * Writable tab state; tabState is its read-only view, made with FlowUtils.readOnly.
     */
    public final m1_2 mutableTabState;
    /**
     * Writable primary content state; primaryState is the read-only flow returned by the same
     * newStateCreator call.
     */
    public final y0_2<TabContentState> primaryMutableState;
    public final y0_2<TabContentState> secondaryMutableState;
    public final a1_2 primaryState;
    public final a1_2 secondaryState;
    public final a1_2 tabState;

    public DashboardViewModel(DashboardRepository dashboardRepository, DashboardDataSource dataSource, DateFormatters format, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        KotlinIntrinsics.checkNotNullParameter(format, "format");
        KotlinIntrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.dashboardRepository = dashboardRepository;
        this.dataSource = dataSource;
        this.format = format;
        this.events = EventChannelFactory.create(this);
        // Starts as a copy of the default tab control that carries a ModeChangeReference to this
        // view model, so a tab switch from the control lands in onModeChanged.
        TabControl tabControl = TabControl.copyWith(DashboardTabState.DEFAULT.tabControl, 0, new ModeChangeReference(this), 3);
        // Must exist before the final onModeChanged(0) call, which reads this flow's value and
        // replaces it.
        this.mutableTabState = StateFlowFactory.create(new DashboardTabState(tabControl));
        // Primary initializer: given the creator scope, it hands a PrimaryContentCollector bound
        // to this view model to x_2.M, then returns KotlinUnit.INSTANCE.
        final class ContentLaunch extends LambdaBase implements OneArgFunction {
            @Override // functions.OneArgFunction
            public final Object invoke(Object obj) {
                StateCreatorScope newStateCreator = (StateCreatorScope) obj;
                KotlinIntrinsics.checkNotNullParameter(newStateCreator, "$this$newStateCreator");
                x_2.M(newStateCreator, null, 0, new PrimaryContentCollector(DashboardViewModel.this, null), 3);
                return KotlinUnit.INSTANCE;
            }

            public ContentLaunch() {
                super(1);
            }
        }
        // The primary and secondary flows come from separate calls, each with its own
        // default-state reference instance, so each starts from its own TabContentState value.
        StateAndEventFlows primaryFlows = ViewModelStateFactory.newStateCreator(this, new DefaultStateReference(this), new ContentLaunch(), 6);
        // Same shape as ContentLaunch, but starts a SecondaryContentCollector for the secondary
        // flow.
        final class ContentLaunch2 extends LambdaBase implements OneArgFunction {
            @Override // functions.OneArgFunction
            public final Object invoke(Object obj) {
                StateCreatorScope newStateCreator = (StateCreatorScope) obj;
                KotlinIntrinsics.checkNotNullParameter(newStateCreator, "$this$newStateCreator");
                x_2.M(newStateCreator, null, 0, new SecondaryContentCollector(DashboardViewModel.this, null), 3);
                return KotlinUnit.INSTANCE;
            }

            public ContentLaunch2() {
                super(1);
            }
        }
        StateAndEventFlows secondaryFlows = ViewModelStateFactory.newStateCreator(this, new DefaultStateReferenceCopy(this), new ContentLaunch2(), 6);
        this.primaryMutableState = primaryFlows.mutableState;
        this.secondaryMutableState = secondaryFlows.mutableState;
        this.primaryState = primaryFlows.state;
        this.secondaryState = secondaryFlows.state;
        this.tabState = FlowUtils.readOnly(this.mutableTabState);
        // Runs last, after every field is set, and goes through the same update path as later tab
        // switches.
        onModeChanged(0);
    }

    /**
     * Logs "data loading", then hands x_2.M the given scope and a TabContentLoader that receives
     * source, target, the view model and the request. Calling getClass on model first makes a null
     * model fail with a NullPointerException before anything is logged.
     */
    public static final void loadTabData(DashboardViewModel model, StateCreatorScope scope, g source, y0_2 target, TabContentRequest request) {
        model.getClass();
        Logger.root.log("data loading");
        x_2.M(scope, null, 0, new TabContentLoader(source, target, model, request, null), 3);
    }

    /**
     * Always reports DASHBOARD as this view model's screen.
     */
    @Override // com.obleza.android.shared.utils.BaseViewModel
    public final ScreenType getScreen() {
        ScreenType defaultScreen = ScreenType.DEFAULT;
        return ScreenType.DASHBOARD;
    }

    public final void onModeChanged(int i) {
        m1_2 mutableStateFlow;
        Object obj;
        TabControl tabControl;
        // Retry until the tab state is swapped without a concurrent change in between.
        do {
            mutableStateFlow = this.mutableTabState;
            Object value;
            obj = value = mutableStateFlow.getValue();
            DashboardTabState current = (DashboardTabState) value;
            // A new DashboardTabState is built on every pass from values read in that pass, so a
            // repeated pass never reuses a state made from an earlier read.
            tabControl = TabControl.copyWith(((DashboardTabState) mutableStateFlow.getValue()).tabControl, i, null, 5);
            current.getClass();
        } while (!mutableStateFlow.c(obj, new DashboardTabState(tabControl)));
        // The log reads the flow again after the loop, so it shows the selected tab of whatever
        // value is current at that moment.
        Logger.root.log("selected tab " + ((DashboardTabState) mutableStateFlow.getValue()).tabControl.getSelectedTab());
    }
}
