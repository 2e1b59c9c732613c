/*
 * Holds the data, session and settings services for the More screen and exposes its state and
 * event flows. The constructor passes MoreDefaultState as the initial-state source and
 * StateCreator as the setup step to ViewModelStateFactory.newStateCreator, then stores the two
 * flows it returns. StateCreator, given a c0_2, hands three jobs built around this view model to
 * x_2.M: a loader, a refresh job and a watcher.
 */
package com.obleza.feature.more.main.view;

import android.content.Context;

import androidx.activity.x_2;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import statecreator.ViewModelStateFactory;

import session.SessionService;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.y0_2;

import np.c0_2;

import data.DataService;

import events.EventChannel;
import events.EventChannelFactory;

import xo.j_2;
import xo.k_2;

import settings.SettingsService;

import moremodel.MoreState;
import moremodel.StateLoaderJob;
import moremodel.StateRefreshJob;
import moremodel.StateWatcherJob;

import moreevents.MoreEvent;
import screens.ScreenType;
import analytics.AnalyticsManager;

public final class MoreViewModel extends BaseViewModel {
    /**
     * MoreDefaultState reads the current organization from this service when it builds the default
     * state.
     */
    public final DataService dataService;
    public final SessionService sessionService;
    public final SettingsService settingsService;
    public final Context context;
    public final EventChannel<MoreEvent> eventHolder;
    public final y0_2<MoreState> state;
    public final StateFlow effects;

    public MoreViewModel(DataService dataService, SessionService sessionService, SettingsService settingsService, Context context, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        j_2.f(dataService, "dataService");
        j_2.f(sessionService, "sessionService");
        j_2.f(analyticsManager, "analyticsManager");
        this.dataService = dataService;
        this.sessionService = sessionService;
        // settingsService and context are stored without the j_2.f check that is applied to the
        // other injected services.
        this.settingsService = settingsService;
        this.context = context;
        // The fields that MoreDefaultState reads are assigned before the factory call below, which
        // receives an instance bound to this object.
        this.eventHolder = EventChannelFactory.create(this);
        StateAndEventFlows flows = ViewModelStateFactory.newStateCreator(this, new MoreDefaultState(this), new StateCreator(), 6);
        this.state = flows.state;
        this.effects = flows.events;
    }

    // Starts the coroutines that keep the screen state up to date.
    private final class StateCreator extends k_2 implements wo.l_2 {
        StateCreator() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            c0_2 $this$newStateCreator = (c0_2) o;
            j_2.f($this$newStateCreator, "$this$newStateCreator");
            MoreViewModel viewModel = MoreViewModel.this;
            viewModel.getClass();
            x_2.M($this$newStateCreator, null, 0, new StateLoaderJob(viewModel, null), 3);
            x_2.M($this$newStateCreator, null, 0, new StateRefreshJob(viewModel, null), 3);
            x_2.M($this$newStateCreator, null, 0, new StateWatcherJob(viewModel, null), 3);
            return ko.l_2.a;
        }
    }

    @Override
    public final ScreenType getScreenType() {
        ScreenType screenType = ScreenType.DEFAULT;
        // Identifies this view model as the MORE screen type, whatever its state.
        return ScreenType.MORE;
    }
}
