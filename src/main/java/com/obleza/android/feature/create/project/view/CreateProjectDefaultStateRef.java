/*
 * Builds the create-project screen's starting CreateProjectState for a CreateProjectViewModel,
 * which passes this object to ViewModelStateFactory.createState as its default-state source. The
 * constructor records the view-model class, the name "defaultState" and its JVM descriptor. z()
 * then makes fresh name, date, time and cancel handlers bound to that view model and pairs them
 * with its medium-date and short-time formats.
 */
package com.obleza.android.feature.create.project.view;

import createproject.CreateProjectState;
import createproject.ProjectCancelHandler;
import createproject.ProjectDateHandler;
import createproject.ProjectNameHandler;
import createproject.ProjectTimeHandler;

import formatting.DateFormatters;

import java.text.DateFormat;

import wo.a_2;

import xo.i_2;
import xo.j_2;

public final class CreateProjectDefaultStateRef extends i_2 implements a_2<CreateProjectState> {

    public CreateProjectDefaultStateRef(Object arg) {
        super(0, arg, CreateProjectViewModel.class, "defaultState", "defaultState()Lcom/obleza/android/feature/create/project/view/CreateProjectState;", 0);
    }

    @Override
    public final CreateProjectState z() {
        // x must hold a CreateProjectViewModel, or this cast throws ClassCastException.
        CreateProjectViewModel createProjectViewModel = (CreateProjectViewModel) x;

        ProjectNameHandler onProjectNameChanged = new ProjectNameHandler(createProjectViewModel);

        DateFormatters formatter = createProjectViewModel.format;

        DateFormat mediumDate = formatter.mediumDateFormat;
        j_2.e(mediumDate, "format.mediumDateFormatter");

        DateFormat shortTime = formatter.shortTimeFormat;
        j_2.e(shortTime, "format.shortTimeFormatter");

        ProjectDateHandler onDateChanged = new ProjectDateHandler(createProjectViewModel);
        ProjectTimeHandler projectTimeHandler = new ProjectTimeHandler(createProjectViewModel);
        ProjectCancelHandler projectCancelHandler = new ProjectCancelHandler(createProjectViewModel);

        // Every call returns a new state with new handler objects, all bound to the same view
        // model.
        return new CreateProjectState(null, null, onProjectNameChanged, false, false, mediumDate, shortTime,
                onDateChanged, projectTimeHandler, projectCancelHandler);
    }
}
