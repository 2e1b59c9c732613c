/*
 * Builds the default add-time state for TimesheetsAddTimeViewModel when invoked. The state holds
 * an empty list, an editing flag, the medium date and short time formatters taken from the view
 * model's DateFormatters, and five handlers bound to the view model for date, start time, end
 * time, note and submit. The view model passes an instance of this class to
 * ViewModelStateFactory.create as the source of that default.
 */
package com.obleza.feature.timesheets.create.view;

import java.text.DateFormat;

import lo.EmptyList;

import ri.DateFormatters;

import rl.DateChangeHandler;
import rl.EndTimeChangeHandler;
import rl.NoteChangeHandler;
import rl.StartTimeChangeHandler;
import rl.SubmitHandler;
import rl.TimesheetsAddTimeState;

import wo.Function0;

import xo.FunctionReferenceImpl;
import xo.Intrinsics;

public final class TimesheetsAddTimeViewModel$DefaultStateProvider extends FunctionReferenceImpl implements Function0 {
    public TimesheetsAddTimeViewModel$DefaultStateProvider(Object obj) {
        super(0, obj, TimesheetsAddTimeViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/timesheets/create/view/TimesheetsAddTimeState;", 0);
    }

    @Override
    public final Object invoke() {
        TimesheetsAddTimeViewModel timesheetsAddTimeViewModel = (TimesheetsAddTimeViewModel) this.receiver;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Editing is true exactly when TimesheetsNavigationArgs was found in the argument store,
        // and getScreenType applies the same test to pick TIMESHEETS_EDIT.
        boolean isEditing = timesheetsAddTimeViewModel.navigationState != null;
        DateFormatters formatters = timesheetsAddTimeViewModel.format;
        DateFormat mediumDateFormatter = formatters.mediumDateFormatter;
        // Both formatters must be non-null, and a null fails here with the field path in the
        // message rather than later when the state is used.
        Intrinsics.checkNotNullExpressionValue(mediumDateFormatter, "format.mediumDateFormatter");
        DateFormat shortTimeFormatter = formatters.shortTimeFormatter;
        Intrinsics.checkNotNullExpressionValue(shortTimeFormatter, "format.shortTimeFormatter");
        DateChangeHandler dateChangeHandler = new DateChangeHandler(timesheetsAddTimeViewModel);
        StartTimeChangeHandler startTimeChangeHandler = new StartTimeChangeHandler(timesheetsAddTimeViewModel);
        EndTimeChangeHandler endTimeChangeHandler = new EndTimeChangeHandler(timesheetsAddTimeViewModel);
        NoteChangeHandler noteChangeHandler = new NoteChangeHandler(timesheetsAddTimeViewModel);
        SubmitHandler submitHandler = new SubmitHandler(timesheetsAddTimeViewModel);
        // The remaining arguments are fixed nulls and booleans, so every call yields an equivalent
        // state apart from fresh handler objects.
        return new TimesheetsAddTimeState(null, emptyList, isEditing, false, false, mediumDateFormatter, shortTimeFormatter, dateChangeHandler, startTimeChangeHandler, endTimeChangeHandler, true, null, noteChangeHandler, null, submitHandler);
    }
}
