/*
 * Bound reference to AllListViewModel's defaultState, passed to newStateCreator as the starting
 * value for the list state. invoke copies ProjectListState.DEFAULT with a new ProjectListActions
 * bound to the receiver, so every call yields its own actions object.
 */
package com.obleza.feature.home.view.projects;

import projectlist.ProjectListActions;
import projectlist.ProjectListState;

import functions.ZeroArgFunction;

import kotlinjvm.BoundFunctionReference;

public final class ProjectListDefaultState extends BoundFunctionReference implements ZeroArgFunction {
    public ProjectListDefaultState(Object obj) {
        super(0, obj, AllListViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/home/view/projects/ProjectListState;", 0);
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        final AllListViewModel allListViewModel = (AllListViewModel) this.receiver;
        // getClass makes a null receiver fail here with a NullPointerException.
        allListViewModel.getClass();
        return ProjectListState.copyWith(ProjectListState.DEFAULT, null, false, new ProjectListActions(allListViewModel), 1019);
    }
}
