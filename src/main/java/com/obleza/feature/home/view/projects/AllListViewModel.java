/*
 * Drives the project list screen with two flows. One is a search state holding the typed term and
 * its callbacks. The other is a list state built by ViewModelStateFactory.newStateCreator from
 * ProjectListDefaultState. Its initializer hands ProjectListLoadBlock and ProjectListSyncBlock,
 * each bound to this view model, to x_2.M. onSearchTextChanged replaces the search state, and
 * addProject writes a new random UUID string into the list state. The static applyFilterTerm
 * stores a term on the project filter and publishes it.
 */
package com.obleza.feature.home.view.projects;

import androidx.activity.x_2;
import androidx.lifecycle.ViewModel;

import projectdata.ProjectRepository;

import com.obleza.android.shared.utils.StateAndEventFlows;

import statecreator.ViewModelStateFactory;

import session.SessionServiceApi;

import projectlist.ProjectListLoadBlock;
import projectlist.ProjectListState;
import projectlist.ProjectListSyncBlock;
import projectlist.SearchState;

import java.util.UUID;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.m1_2;
import kotlinx.coroutines.flow.y0_2;

import tracker.TrackerServiceModule;
import tracker.TrackerState;

import coroutines.CoroutineJob;
import coroutines.StateCreatorScope;

import projectfilter.BaseProjectFilter;
import projectfilter.ProjectFilter;

import eventchannel.EventChannel;
import eventchannel.EventChannelFactory;

import analytics.AnalyticsManager;

import functions.OneArgFunction;

import kotlinbase.KotlinUnit;

import kotlinjvm.KotlinIntrinsics;
import kotlinjvm.LambdaBase;

import stateflow.StateFlowFactory;

import flowutils.FlowUtils;

public final class AllListViewModel extends ViewModel {
    public final SessionServiceApi sessionServiceApi;
    public final TrackerServiceModule trackerServiceModule;
    /**
     * Not null-checked here, but applyFilterTerm needs it non-null, since a null filter fails
     * there on getClass.
     */
    public final ProjectFilter projectFilter;
    public final ProjectRepository projectRepository;
    public final AnalyticsManager analyticsManager;
    public final EventChannel<ProjectListEvent> events;
    public CoroutineJob pendingJob;
    /**
     * Search state flow that starts with an empty term; searchStateFlow is its read-only view.
     */
    public final m1_2 searchState;
    public final y0_2<ProjectListState> mutableState;
    public final a1_2 state;
    public final a1_2 searchStateFlow;
    public TrackerState trackerState;
    public boolean loaded;

    public AllListViewModel(SessionServiceApi sessionServiceApi, TrackerServiceModule trackerServiceModule, ProjectFilter projectFilter, ProjectRepository projectRepository, AnalyticsManager analyticsManager) {
        KotlinIntrinsics.checkNotNullParameter(sessionServiceApi, "sessionServiceApi");
        KotlinIntrinsics.checkNotNullParameter(trackerServiceModule, "trackerServiceModule");
        KotlinIntrinsics.checkNotNullParameter(projectRepository, "projectRepository");
        KotlinIntrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.sessionServiceApi = sessionServiceApi;
        this.trackerServiceModule = trackerServiceModule;
        this.projectFilter = projectFilter;
        this.projectRepository = projectRepository;
        this.analyticsManager = analyticsManager;
        this.events = EventChannelFactory.create(this);
        // The starting callbacks are SearchTextChangeReference and SearchClearReference. States
        // rebuilt by onSearchTextChanged use the Alt variants, which call the same methods.
        this.searchState = StateFlowFactory.create(new SearchState("", new SearchTextChangeReference(this), new SearchClearReference(this)));
        // List state initializer; it passes the creator scope to x_2.M once for each block, then
        // returns KotlinUnit.INSTANCE.
        final class ScopeInitializer extends LambdaBase implements OneArgFunction {
            @Override // functions.OneArgFunction
            public final Object invoke(Object obj) {
                StateCreatorScope newStateCreator = (StateCreatorScope) obj;
                KotlinIntrinsics.checkNotNullParameter(newStateCreator, "$this$newStateCreator");
                AllListViewModel allListViewModel = AllListViewModel.this;
                allListViewModel.getClass();
                // The load block is handed over before the sync block.
                x_2.M(newStateCreator, null, 0, new ProjectListLoadBlock(allListViewModel, null), 3);
                x_2.M(newStateCreator, null, 0, new ProjectListSyncBlock(allListViewModel, null), 3);
                return KotlinUnit.INSTANCE;
            }

            public ScopeInitializer() {
                super(1);
            }
        }
        // Every field used by ProjectListDefaultState and the initializer is set before this call,
        // so either can run during construction.
        StateAndEventFlows flows = ViewModelStateFactory.newStateCreator(this, new ProjectListDefaultState(this), new ScopeInitializer(), 6);
        this.mutableState = flows.mutableState;
        this.state = flows.state;
        this.searchStateFlow = FlowUtils.readOnly(this.searchState);
    }

    /**
     * The term is stored on the filter before it is published, so a subscriber to
     * filterTermUpdates that reads filterTerm sees the new value. An empty string is stored and
     * published like any other term.
     */
    public static final void applyFilterTerm(AllListViewModel model, String filterTerm) {
        model.getClass();
        KotlinIntrinsics.checkNotNullParameter(filterTerm, "filterTerm");
        BaseProjectFilter filter = model.projectFilter;
        filter.getClass();
        filter.filterTerm = filterTerm;
        filter.filterTermUpdates.publish(filterTerm);
    }

    /**
     * Writes a new random UUID string into the list state through ProjectListState.copyWith. The
     * id is generated on each pass of the loop, so a repeated pass uses a different id than the
     * pass before it.
     */
    public final void addProject() {
        y0_2 stateFlow;
        Object obj;
        do {
            stateFlow = this.mutableState;
            obj = stateFlow.getValue();
        } while (!stateFlow.c(obj, ProjectListState.copyWith((ProjectListState) obj, UUID.randomUUID().toString(), false, null, 1022)));
    }

    /**
     * Each pass builds a new SearchState holding term and new Alt references; the earlier value is
     * only read to compare against. Clearing calls this with an empty string, so "" is both the
     * starting term and the cleared term.
     */
    public final void onSearchTextChanged(String term) {
        m1_2 mutableStateFlow;
        Object obj;
        do {
            mutableStateFlow = this.searchState;
            obj = mutableStateFlow.getValue();
            SearchState previous = (SearchState) obj;
        } while (!mutableStateFlow.c(obj, new SearchState(term, new SearchTextChangeAltReference(this), new SearchClearAltReference(this))));
    }
}
