/*
 * Zero-argument function bound to a ProjectListViewModel. Invoking it sends ProjectBackEvent on
 * that view model's events channel and returns Unit. ProjectListViewModel stores it as its state's
 * onBack.
 */
package com.obleza.android.shared.components.list.project.view;

import projectlist.ProjectListEvent;

import kotlinbase.Unit;

import functions.Function0;

import kotlinjvm.FunctionReference;

import viewmodel.EventChannel;

public final class ProjectBackReference extends FunctionReference implements Function0 {
    public ProjectBackReference(Object reference) {
        super(0, reference, ProjectListViewModel.class, "onBack", "onBack()V", 0);
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if bound to anything other than a ProjectListViewModel.
        ProjectListViewModel viewModel = (ProjectListViewModel)this.receiver;

        Object event = ProjectListEvent.ProjectBackEvent.INSTANCE;

        EventChannel channel = viewModel.events;
        channel.send(event);

        return Unit.INSTANCE;
    }
}
