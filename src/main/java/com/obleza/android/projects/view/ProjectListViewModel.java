/*
 * Drives the project list: it keeps project, settings and task repositories, opens a
 * ProjectListEvent channel and gets state and events from ViewModelStateFactory.createState, whose
 * creator block gives x_2.M a ProjectListLoadBlock. selectTab and openTaskDetails are static entry
 * points that take the view model explicitly. selectTab rewrites the state through
 * ProjectListViewModeState.copy, and openTaskDetails gives x_2.M a ProfileLoadBlock.
 */
package com.obleza.android.projects.view;

import analytics.AnalyticsManager;

import androidx.activity.x_2;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import fabmenu.FabMenuState;

import java.util.List;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import navigation.EventChannel;
import navigation.EventChannelFactory;

import np.c0_2;

import projectdata.ProjectRepository;
import projectdata.SettingsRepository;
import projectdata.TaskRepository;

import screens.ScreenType;

import statecreator.ViewModelStateFactory;

import tasks.TaskSummary;

import wo.a_2;
import wo.l_2;

import xo.j_2;
import xo.k_2;

public final class ProjectListViewModel extends BaseViewModel {

    public final ProjectRepository projectRepository;
    public final SettingsRepository settingsRepository;
    public final TaskRepository taskRepository;
    public final EventChannel<ProjectListEvent> stateHolder;

    public final y0_2<ProjectListViewModeState> state;
    public final a1_2 events;

    public ProjectListViewModel(ProjectRepository projectRepository, SettingsRepository settingsRepository, TaskRepository taskRepository, AnalyticsManager analyticsManager) {
        super(analyticsManager);

        j_2.f(analyticsManager, "analyticsManager");

        this.projectRepository = projectRepository;
        this.settingsRepository = settingsRepository;
        this.taskRepository = taskRepository;
        this.stateHolder = EventChannelFactory.create(this);

        // Passed to createState as the creator block; it receives a c0_2, gives x_2.M a
        // ProjectListLoadBlock bound to this view model and returns ko.l_2.a.
        final class StateCreatorBlock extends k_2 implements l_2<c0_2, ko.l_2> {
            StateCreatorBlock() {
                super(1);
            }

            @Override
            public final ko.l_2 invoke(c0_2 $this$newStateCreator) {
                j_2.f($this$newStateCreator, "$this$newStateCreator");
                ProjectListViewModel.this.getClass();
                x_2.M($this$newStateCreator, null, 0,
                        new ProjectListLoadBlock(ProjectListViewModel.this, null), 3);
                return ko.l_2.a;
            }
        }

        StateAndEventFlows stateAndEventFlows = ViewModelStateFactory.createState(this,
                new ProjectListDefaultStateRef(this), new StateCreatorBlock(), 6);
        this.state = stateAndEventFlows.state;
        this.events = stateAndEventFlows.events;
    }

    /**
     * Keeps every field except selectedIndex and fabMenuVisible: 249 is binary 11111001, with bits
     * 0 and 3 to 7 set and bits 1 and 2 clear. fabMenuVisible becomes true only when the chosen
     * tab is ALL. With tabs [ALL, FAVORITES], selectTab(vm, 0) gives index 0 and true, and
     * selectTab(vm, 1) gives index 1 and false. An out-of-range index makes tabs.get throw before
     * stateFlow.f is called.
     */
    public static final void selectTab(ProjectListViewModel projectListViewModel, int i) {
        y0_2<ProjectListViewModeState> stateFlow = projectListViewModel.state;
        stateFlow.f(ProjectListViewModeState.copy((ProjectListViewModeState) stateFlow.getValue(), null, i,
                ((ProjectListViewModeState) stateFlow.getValue()).tabs.get(i) == ProjectListFilter.ALL,
                null, null, null, null, null, 249));
    }

    /**
     * Passes the chosen TaskSummary and this view model to a ProfileLoadBlock, which goes to x_2.M
     * with c1.y_2.B's result for the view model, in the same shape as the state creator's call.
     */
    public static final void openTaskDetails(ProjectListViewModel projectListViewModel, TaskSummary taskSummary) {
        x_2.M(c1.y_2.B(projectListViewModel), null, 0,
                new ProfileLoadBlock(projectListViewModel, taskSummary, null), 3);
    }

    @Override
    public final ScreenType getScreen() {
        ScreenType screenType = ScreenType.NONE;
        return ScreenType.PROJECT_LIST;
    }

    public static enum ProjectListFilter {
        SCHEDULED,
        ALL,
        FAVORITES
    }

    /**
     * Immutable snapshot of the list screen: the tab list and selected position, the FAB flag and
     * menu state, and the callbacks the UI invokes. onCreateProject is left out of copy's j_2.f
     * calls and counts as 0 in hashCode when null.
     */
    public static final class ProjectListViewModeState {

        public final List<ProjectListFilter> tabs;
        public final int selectedIndex;

        public final boolean fabMenuVisible;

        public final l_2<Integer, ko.l_2> onModeChange;
        public final l_2<TaskSummary, ko.l_2> onOpenTaskDetails;
        public final FabMenuState fabMenuState;
        public final a_2<ko.l_2> onCreateProject;
        public final a_2<ko.l_2> onAddTask;

        public ProjectListViewModeState(List<? extends ProjectListFilter> tabs, int selectedIndex, boolean fabMenuVisible, l_2<? super Integer, ko.l_2> onModeChange,
                l_2<? super TaskSummary, ko.l_2> onOpenTaskDetails, FabMenuState fabMenuState, a_2<ko.l_2> onCreateProject, a_2<ko.l_2> addNewTask) {
            this.tabs = (List<ProjectListFilter>) tabs;
            this.selectedIndex = selectedIndex;
            this.fabMenuVisible = fabMenuVisible;
            this.onModeChange = (l_2<Integer, ko.l_2>) onModeChange;
            this.onOpenTaskDetails = (l_2<TaskSummary, ko.l_2>) onOpenTaskDetails;
            this.fabMenuState = fabMenuState;
            this.onCreateProject = onCreateProject;
            this.onAddTask = addNewTask;
        }

        // Each set bit of the mask keeps the current value of the matching field
        public static ProjectListViewModeState copy(ProjectListViewModeState $this, List tabs, int selectedIndex,
                boolean fabMenuVisible, l_2 onModeChange, l_2 onOpenTaskDetails,
                FabMenuState fabMenuState, a_2 onCreateProject, a_2 addNewTask, int i) {

            // Bit values follow parameter order: 1 tabs, 2 selectedIndex, 4 fabMenuVisible, 8
            // onModeChange, 16 onOpenTaskDetails, 32 fabMenuState, 64 onCreateProject, 128
            // onAddTask. A mask of 255 rebuilds $this with all its current values.
            if ((i & 1) != 0) {
                tabs = (List) $this.tabs;
            }
            if ((i & 2) != 0) {
                selectedIndex = $this.selectedIndex;
            }
            if ((i & 4) != 0) {
                fabMenuVisible = $this.fabMenuVisible;
            }
            if ((i & 8) != 0) {
                onModeChange = (l_2) $this.onModeChange;
            }
            if ((i & 16) != 0) {
                onOpenTaskDetails = (l_2) $this.onOpenTaskDetails;
            }
            if ((i & 32) != 0) {
                fabMenuState = $this.fabMenuState;
            }
            if ((i & 64) != 0) {
                onCreateProject = $this.onCreateProject;
            }
            if ((i & 128) != 0) {
                addNewTask = (a_2) $this.onAddTask;
            }

            // j_2.f sees the merged values, so a null passed for a field whose bit is set has
            // already been replaced by $this's value.
            j_2.f(tabs, "tabs");
            j_2.f(onModeChange, "onModeChange");
            j_2.f(onOpenTaskDetails, "onOpenTaskDetails");
            j_2.f(fabMenuState, "fabMenuState");
            j_2.f(addNewTask, "onAddTask");

            return new ProjectListViewModeState(tabs, selectedIndex, fabMenuVisible, onModeChange, onOpenTaskDetails,
                    fabMenuState, onCreateProject, addNewTask);
        }

        @Override
        public final int hashCode() {
            // Fields enter in declaration order and each step is scaled by 31, with fabMenuVisible
            // as 1 or 0; int overflow wraps. For example, a tabs hash of 5 and selectedIndex -1
            // give (5 × 31 − 1) × 31 = 4774, and fabMenuVisible true makes the next value (4774 +
            // 1) × 31 = 148025.
            int result = (tabs.hashCode() * 31 + selectedIndex) * 31;
            result = (result + (fabMenuVisible ? 1 : 0)) * 31;
            result = b3.f_2.c(onModeChange, result, 31);
            result = b3.f_2.c(onOpenTaskDetails, result, 31);
            result = (fabMenuState.hashCode() + result) * 31;
            result = (result + (onCreateProject == null ? 0 : onCreateProject.hashCode())) * 31;
            return onAddTask.hashCode() + result;
        }

        @Override
        public final boolean equals(Object obj) {
            // Identity short-circuits. Otherwise each field is compared, the primitives with ==
            // and the rest with j_2.a, so equals and hashCode cover the same eight fields.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProjectListViewModeState)) {
                return false;
            }
            ProjectListViewModeState other = (ProjectListViewModeState) obj;
            return j_2.a(tabs, other.tabs)
                    && this.selectedIndex == other.selectedIndex
                    && this.fabMenuVisible == other.fabMenuVisible
                    && j_2.a(onModeChange, other.onModeChange)
                    && j_2.a(onOpenTaskDetails, other.onOpenTaskDetails)
                    && j_2.a(fabMenuState, other.fabMenuState)
                    && j_2.a(onCreateProject, other.onCreateProject)
                    && j_2.a(onAddTask, other.onAddTask);
        }

        @Override
        public final String toString() {
            return "ProjectListViewModeState(tabs=" + tabs + ", selectedIndex=" + selectedIndex
                    + ", fabMenuVisible=" + fabMenuVisible + ", onModeChange=" + onModeChange
                    + ", onOpenTaskDetails=" + onOpenTaskDetails + ", fabMenuState=" + fabMenuState
                    + ", onCreateProject=" + onCreateProject + ", onAddTask=" + onAddTask + ")";
        }
    }
}
