/*
 * Builds the starting timesheet-details state that TimesheetsDetailsViewModel hands to
 * ViewModelStateFactory: z() treats the inherited x as that view model and wraps it in six click
 * references, leaving null and false in the other two state slots.
 */
package com.obleza.feature.timesheets.details.view;

import timesheetsstate.BackClickRef;
import timesheetsstate.DeleteClickRef;
import timesheetsstate.EditClickRef;
import timesheetsstate.RetryClickRef;
import timesheetsstate.SaveClickRef;
import timesheetsstate.SubmitClickRef;
import timesheetsstate.TimesheetsDetailsState;

import xo.i_2;

public final class DefaultStateSupplier extends i_2 implements wo.a_2 {
    @Override
    public final Object z() {
        TimesheetsDetailsViewModel viewModel = (TimesheetsDetailsViewModel) x;
        // getClass() throws NullPointerException when x is null, so no state is built without a
        // view model.
        viewModel.getClass();
        TimesheetsDetailsState state = new TimesheetsDetailsState(
                null, new BackClickRef(viewModel), new SaveClickRef(viewModel),
                new RetryClickRef(viewModel), new SubmitClickRef(viewModel),
                false, new DeleteClickRef(viewModel), new EditClickRef(viewModel)
        );
        return state;
    }

    public DefaultStateSupplier(Object receiver) {
        super(0, receiver, TimesheetsDetailsViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/timesheets/details/view/TimesheetsDetailsState;", 0);
    }
}
