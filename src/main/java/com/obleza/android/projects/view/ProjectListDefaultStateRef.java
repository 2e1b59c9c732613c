/*
 * Builds the project list's starting ProjectListViewModeState: tabs from ALL and FAVORITES,
 * selectedIndex -1 and fabMenuVisible true. It adds a collapsed FabMenuState with a toggle
 * handler, no create-project callback, and new mode-change, task-details and add-task handlers
 * bound to the ProjectListViewModel in x.
 */
package com.obleza.android.projects.view;

import androidx.activity.x_2;

import fabmenu.FabMenuMode;
import fabmenu.FabMenuState;

import java.util.List;

import wo.a_2;

import xo.i_2;

public final class ProjectListDefaultStateRef extends i_2 implements a_2<ProjectListViewModel.ProjectListViewModeState> {

    public ProjectListDefaultStateRef(Object arg) {
        super(0, arg, ProjectListViewModel.class, "defaultState", "defaultState()Lcom/obleza/android/projects/view/ProjectListViewModel$ProjectListViewModeState;", 0);
    }

    @Override
    public final ProjectListViewModel.ProjectListViewModeState z() {
        ProjectListViewModel projectListViewModel = (ProjectListViewModel) x;

        List tabs = x_2.O(new ProjectListViewModel.ProjectListFilter[]{
                ProjectListViewModel.ProjectListFilter.ALL,
                ProjectListViewModel.ProjectListFilter.FAVORITES});

        ModeChangeHandler modeChangeHandler = new ModeChangeHandler(projectListViewModel);
        OpenTaskDetailsHandler openTaskDetailsHandler = new OpenTaskDetailsHandler(projectListViewModel);
        AddTaskHandler addTaskHandler = new AddTaskHandler(projectListViewModel);
        FabMenuState fabMenuState = new FabMenuState(FabMenuMode.COLLAPSED, new FabMenuToggleHandler(projectListViewModel));

        // -1 is not a valid index into tabs; selectTab replaces it with the index it is given.
        return new ProjectListViewModel.ProjectListViewModeState(tabs, -1, true,
                modeChangeHandler, openTaskDetailsHandler, fabMenuState, null, addTaskHandler);
    }
}
