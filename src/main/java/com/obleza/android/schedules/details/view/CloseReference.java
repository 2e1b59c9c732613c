/*
 * Zero-argument function bound to a ScheduleDetailsViewModel. Invoking it sends CloseEvent on that
 * view model's events channel. The view model places it in its initial state.
 */
package com.obleza.android.schedules.details.view;

import scheduledetails.ScheduleDetailsEvent;

import kotlinbase.Unit;

import functions.Function0;

import kotlinjvm.FunctionReference;

public final class CloseReference extends FunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        ScheduleDetailsViewModel viewModel = (ScheduleDetailsViewModel) this.receiver;
        ScheduleDetailsEvent.CloseEvent event = ScheduleDetailsEvent.CloseEvent.INSTANCE;
        viewModel.events.send(event);
        return Unit.INSTANCE;
    }

    public CloseReference(Object object) {
        super(0, object, ScheduleDetailsViewModel.class, "onClose", "onClose()V", 0);
    }
}
