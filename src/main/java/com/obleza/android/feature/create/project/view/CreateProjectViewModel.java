/*
 * Holds the create-project screen: it keeps the project creator, data service and date formats,
 * opens a ProjectCreateEvent channel, and gets its state and event flows from
 * ViewModelStateFactory.createState. That call receives a CreateProjectDefaultStateRef, which
 * reads this.format, and a StateCreatorBlock that gives x_2.M a CreateProjectStartBlock bound to
 * this view model. format is assigned before createState is called, so the default-state builder
 * finds it set whenever it runs.
 */
package com.obleza.android.feature.create.project.view;

import analytics.AnalyticsManager;

import androidx.activity.x_2;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import createproject.CreateProjectStartBlock;
import createproject.CreateProjectState;

import createprojectevents.ProjectCreateEvent;

import dataservice.DataServiceModuleApi;

import formatting.DateFormatters;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import navigation.EventChannel;
import navigation.EventChannelFactory;

import np.c0_2;
import np.x1_2;

import projectcreation.ProjectCreatorFactory;

import screens.ScreenType;

import statecreator.ViewModelStateFactory;

import wo.l_2;

import xo.j_2;
import xo.k_2;

public final class CreateProjectViewModel extends BaseViewModel {

    public x1_2 job;

    public final ProjectCreatorFactory projectCreator;
    public final DataServiceModuleApi dataServiceModule;
    public final DateFormatters format;
    public final EventChannel<ProjectCreateEvent> stateHolder;

    public final AtomicBoolean launched;

    public final y0_2<CreateProjectState> state;
    public final a1_2 events;

    public CreateProjectViewModel(ProjectCreatorFactory projectCreatorFactory, DataServiceModuleApi dataServiceModuleApi, DateFormatters format, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        j_2.f(projectCreatorFactory, "projectCreatorFactory");
        j_2.f(dataServiceModuleApi, "dataServiceModuleApi");
        j_2.f(format, "format");
        j_2.f(analyticsManager, "analyticsManager");

        this.projectCreator = projectCreatorFactory;
        this.dataServiceModule = dataServiceModuleApi;
        this.format = format;

        this.stateHolder = EventChannelFactory.create(this);

        this.launched = new AtomicBoolean(false);

        // Passed to createState as the state creator; invoke receives a c0_2, hands it to x_2.M
        // with a CreateProjectStartBlock built from the outer view model, and returns ko.l_2.a.
        final class StateCreatorBlock extends k_2 implements l_2<c0_2, ko.l_2> {
            StateCreatorBlock() {
                super(1);
            }

            @Override
            public final ko.l_2 invoke(c0_2 $this$newStateCreator) {
                j_2.f($this$newStateCreator, "$this$newStateCreator");
                CreateProjectViewModel.this.getClass();
                x_2.M($this$newStateCreator, null, 0,
                        new CreateProjectStartBlock(CreateProjectViewModel.this, null), 3);
                return ko.l_2.a;
            }
        }

        // state and events are copied out of the returned StateAndEventFlows into final fields, so
        // each keeps the flow object from this single call.
        StateAndEventFlows stateAndEventFlows = ViewModelStateFactory.createState(this,
                new CreateProjectDefaultStateRef(this), new StateCreatorBlock(), 6);
        this.state = stateAndEventFlows.state;
        this.events = stateAndEventFlows.events;
    }

    @Override
    public final ScreenType getScreen() {
        ScreenType screenType = ScreenType.NONE;
        return ScreenType.CREATE_PROJECT;
    }
}
