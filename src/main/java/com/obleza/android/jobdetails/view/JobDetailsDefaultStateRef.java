/*
 * Supplies the job-details screen's starting JobDetailsState: z() takes JobDetailsState.DEFAULT
 * and, through copy, attaches new edit, close, open-link and refresh handlers bound to the
 * JobDetailsViewModel held in x.
 */
package com.obleza.android.jobdetails.view;

import jobdetailsui.JobDetailsCloseHandler;
import jobdetailsui.JobDetailsEditHandler;
import jobdetailsui.JobDetailsOpenLinkHandler;
import jobdetailsui.JobDetailsRefreshHandler;
import jobdetailsui.JobDetailsState;

import wo.a_2;

import xo.i_2;

public final class JobDetailsDefaultStateRef extends i_2 implements a_2<JobDetailsState> {

    public JobDetailsDefaultStateRef(Object arg) {
        super(0, arg, JobDetailsViewModel.class, "defaultState", "defaultState()Lcom/obleza/android/jobdetails/view/JobDetailsUiModel$State;", 0);
    }

    @Override
    public final JobDetailsState z() {
        JobDetailsViewModel jobDetailsViewModel = (JobDetailsViewModel) x;

        JobDetailsState baseState = JobDetailsState.DEFAULT;

        JobDetailsOpenLinkHandler openLinkHandler = new JobDetailsOpenLinkHandler(jobDetailsViewModel);
        JobDetailsCloseHandler closeHandler = new JobDetailsCloseHandler(jobDetailsViewModel);
        JobDetailsRefreshHandler refreshHandler = new JobDetailsRefreshHandler(jobDetailsViewModel);

        // 2047 is 2^11 − 1, so bits 0 to 10 are set, one for each of the eleven null arguments;
        // the four handlers in positions 11 to 14 fall outside the mask.
        return JobDetailsState.copy(baseState, null, null, null, null, null, null, null, null, null, null, null,
                new JobDetailsEditHandler(jobDetailsViewModel), closeHandler, openLinkHandler, refreshHandler, 2047);
    }
}
