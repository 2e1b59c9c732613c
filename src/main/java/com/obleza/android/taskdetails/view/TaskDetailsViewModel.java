/*
 * Supplies the task details screen with one state flow, plus a channel for TaskDetailsEvent
 * values. The constructor passes DefaultStateProvider and StateInitializer to
 * ViewModelStateFactory.newStateCreator and keeps the writable and read-only flows it returns.
 * DefaultStateProvider builds the starting state from TaskDetailsState.DEFAULT with a
 * TaskActionHandler bound to this view model. StateInitializer logs the task id held in the saved
 * state handle under "task_id". It then hands a TaskDetailsLoader bound to this view model to
 * x_2.M together with the creator scope.
 */
package com.obleza.android.taskdetails.view;

import androidx.activity.x_2;
import androidx.lifecycle.SavedStateHandle;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import statecreator.ViewModelStateFactory;

import java.util.List;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import eventchannel.EventChannel;
import eventchannel.EventChannelFactory;

import analytics.AnalyticsManager;

import functions.OneArgFunction;
import functions.ZeroArgFunction;

import kotlinjvm.KotlinIntrinsics;
import kotlinjvm.LambdaBase;

import kotlinbase.KotlinUnit;

import coroutines.StateCreatorScope;

import dataservice.DataServiceModule;

import logging.Logger;

import screens.ScreenType;

import taskdata.TaskRepository;

import taskevents.TaskDetailsEvent;

import taskmodel.TaskAttribute;
import taskmodel.TaskStatus;

public final class TaskDetailsViewModel extends BaseViewModel {
    /**
     * Holds the "task_id" entry that StateInitializer reads and logs.
     */
    public final SavedStateHandle savedStateHandle;
    public final DataServiceModule dataServiceModule;
    public final TaskRepository taskRepository;
    /**
     * Created once in the constructor, for this view model instance only.
     */
    public final EventChannel<TaskDetailsEvent> events;
    /**
     * Writable side of the flows returned by newStateCreator; state is the read-only flow from the
     * same call.
     */
    public final y0_2<TaskDetailsState> mutableState;
    public final a1_2 state;

    /* Builds the initial state: the defaults with this view model's action handler. */
    public final class DefaultStateProvider extends LambdaBase implements ZeroArgFunction {
        /**
         * Every call builds a new state and a new TaskActionHandler, so states from separate calls
         * never share a handler instance.
         */
        @Override // functions.ZeroArgFunction
        public final Object invoke() {
            // Every value except the action handler comes from this shared default, so editing
            // TaskDetailsState.DEFAULT changes the starting screen.
            TaskDetailsState defaults = TaskDetailsState.DEFAULT;
            // Bound through TaskDetailsViewModel.this, so the handler is tied to the enclosing
            // view model rather than to the provider.
            TaskActionHandler actionHandler = new TaskActionHandler(TaskDetailsViewModel.this);
            boolean isLoading = defaults.isLoading;
            boolean isSubtitleVisible = defaults.isSubtitleVisible;
            boolean isDescriptionVisible = defaults.isDescriptionVisible;
            boolean isIntegrationVisible = defaults.isIntegrationVisible;
            String titleText = defaults.titleText;
            // Each reference-typed default goes through checkNotNullParameter under its own field
            // name before the constructor call; the four booleans need no check.
            KotlinIntrinsics.checkNotNullParameter(titleText, "titleText");
            String subtitleText = defaults.subtitleText;
            KotlinIntrinsics.checkNotNullParameter(subtitleText, "subtitleText");
            String description = defaults.description;
            KotlinIntrinsics.checkNotNullParameter(description, "description");
            List<TaskAttribute> attributes = defaults.attributes;
            KotlinIntrinsics.checkNotNullParameter(attributes, "attributes");
            TaskDetailsState.Integration integration = defaults.integration;
            KotlinIntrinsics.checkNotNullParameter(integration, "integration");
            TaskStatus status = defaults.status;
            KotlinIntrinsics.checkNotNullParameter(status, "status");
            ZeroArgFunction<KotlinUnit> onHeaderActionButtonClick = defaults.onHeaderActionButtonClick;
            KotlinIntrinsics.checkNotNullParameter(onHeaderActionButtonClick, "onHeaderActionButtonClick");
            ZeroArgFunction<KotlinUnit> onIntegrationButtonClick = defaults.onIntegrationButtonClick;
            KotlinIntrinsics.checkNotNullParameter(onIntegrationButtonClick, "onIntegrationButtonClick");
            ZeroArgFunction<KotlinUnit> onBottomButtonClick = defaults.onBottomButtonClick;
            KotlinIntrinsics.checkNotNullParameter(onBottomButtonClick, "onBottomButtonClick");
            // The argument order differs from the order the values are read in. The visibility
            // flags sit between the texts, and several parameters share a type, so swapping two
            // booleans or two strings would still compile but show the wrong field. The action
            // handler goes after status and before the three click callbacks.
            return new TaskDetailsState(isLoading, titleText, subtitleText, isSubtitleVisible, isDescriptionVisible,
                    description, attributes, integration, isIntegrationVisible, status, actionHandler,
                    onHeaderActionButtonClick, onIntegrationButtonClick, onBottomButtonClick);
        }

        public DefaultStateProvider() {
            super(0);
        }
    }

    /**
     * Receives the scope supplied by the state creator and returns KotlinUnit.INSTANCE once its
     * work is handed off.
     */
    public final class StateInitializer extends LambdaBase implements OneArgFunction {
        @Override // functions.OneArgFunction
        public final Object invoke(Object obj) {
            // The argument is cast directly, so anything other than a StateCreatorScope fails here
            // with a ClassCastException.
            StateCreatorScope newStateCreator = (StateCreatorScope) obj;
            KotlinIntrinsics.checkNotNullParameter(newStateCreator, "$this$newStateCreator");
            // With no "task_id" entry, SavedStateHandle.get returns null and the log reads
            // "display details for task id: null". A stored 42L logs "display details for task id:
            // 42". A value of another type fails the Long cast with a ClassCastException.
            Logger.root.log("display details for task id: " + ((Long) TaskDetailsViewModel.this.savedStateHandle.get("task_id")));
            // The loader receives this view model, so it reaches the fields set in the constructor
            // through that instance.
            x_2.M(newStateCreator, null, 0, new TaskDetailsLoader(TaskDetailsViewModel.this, null), 3);
            return KotlinUnit.INSTANCE;
        }

        public StateInitializer() {
            super(1);
        }
    }

    public TaskDetailsViewModel(SavedStateHandle savedStateHandle, DataServiceModule dataServiceModule, TaskRepository taskRepository, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        KotlinIntrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        KotlinIntrinsics.checkNotNullParameter(dataServiceModule, "dataServiceModule");
        KotlinIntrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        // Every field is assigned before newStateCreator runs, so the provider and initializer
        // find them set even if the factory calls them during construction.
        this.savedStateHandle = savedStateHandle;
        this.dataServiceModule = dataServiceModule;
        this.taskRepository = taskRepository;
        this.events = EventChannelFactory.create(this);
        // Both functions are inner classes that capture this view model; the returned flows fill
        // the two fields below.
        StateAndEventFlows flows = ViewModelStateFactory.newStateCreator(this, new DefaultStateProvider(), new StateInitializer(), 6);
        this.mutableState = flows.mutableState;
        this.state = flows.state;
    }

    /**
     * Always reports TASK_DETAILS as this view model's screen.
     */
    @Override // com.obleza.android.shared.utils.BaseViewModel
    public final ScreenType getScreen() {
        ScreenType defaultScreen = ScreenType.DEFAULT;
        return ScreenType.TASK_DETAILS;
    }
}
