/*
 * Drives the job-details screen. The constructor reads a "modal" flag from SavedStateHandle and
 * the JobDetailsArguments from ArgumentStore, then gets its main state and event flows from
 * ViewModelStateFactory.createState. It passes a JobDetailsDefaultStateRef and a creator block
 * that logs the arguments and gives x_2.M a JobDetailsLoadBlock. A second flow, mutableState,
 * starts from null and is replaced by updateCounts with a JobDetailsPartialState carrying the two
 * ids, retry and back handlers and a return-button string.
 */
package com.obleza.android.jobdetails.view;

import analytics.AnalyticsManager;

import androidx.activity.x_2;
import androidx.lifecycle.SavedStateHandle;

import com.obleza.Norsarix.R;
import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.JobDetailsPartialState;
import com.obleza.android.shared.utils.StateAndEventFlows;

import formatting.DateFormatters;

import jobdetailsargs.JobDetailsArguments;
import jobdetailsargs.JobDetailsEvent;

import jobdetailsdata.JobDetailsRepository;

import jobdetailsui.JobDetailsBackHandler;
import jobdetailsui.JobDetailsLoadBlock;
import jobdetailsui.JobDetailsRetryHandler;
import jobdetailsui.JobDetailsState;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.m1_2;
import kotlinx.coroutines.flow.y0_2;

import navigation.ArgumentStore;
import navigation.EventChannel;
import navigation.EventChannelFactory;

import np.c0_2;

import screens.ScreenType;

import statecreator.ViewModelStateFactory;

import wo.l_2;

import xo.j_2;
import xo.k_2;

public final class JobDetailsViewModel extends BaseViewModel {

    public final JobDetailsRepository repository;

    public final DateFormatters dateFormatter;
    public final EventChannel<JobDetailsEvent> stateHolder;

    public final boolean isModal;
    public final JobDetailsArguments jobArguments;

    public final y0_2<JobDetailsState> state;
    public final a1_2 events;

    public final m1_2 mutableState;
    public final a1_2 stateFlow;

    public JobDetailsViewModel(SavedStateHandle savedStateHandle, JobDetailsRepository repository, DateFormatters formatter, AnalyticsManager analyticsManager, ArgumentStore argumentStore) {
        super(analyticsManager);
        j_2.f(savedStateHandle, "savedStateHandle");
        j_2.f(formatter, "formatter");
        j_2.f(analyticsManager, "analyticsManager");
        j_2.f(argumentStore, "argumentStore");

        this.repository = repository;
        this.dateFormatter = formatter;
        this.stateHolder = EventChannelFactory.create(this);

        // isModal is false only when j_2.a gives true for the stored "modal" value against
        // Boolean.FALSE; every other result leaves it true.
        this.isModal = !j_2.a(savedStateHandle.b("modal"), Boolean.FALSE);

        // jobArguments is set before the creator block is built, so the block's log message can
        // include it.
        this.jobArguments = argumentStore.get(JobDetailsArguments.class);

        final class StateCreatorBlock extends k_2 implements l_2<c0_2, ko.l_2> {
            StateCreatorBlock() {
                super(1);
            }

            @Override
            public final ko.l_2 invoke(c0_2 $this$newStateCreator) {
                j_2.f($this$newStateCreator, "$this$newStateCreator");
                JobDetailsViewModel.this.getClass();
                yq.a_2.a.a("display details for job: " + jobArguments);
                x_2.M($this$newStateCreator, null, 0,
                        new JobDetailsLoadBlock(JobDetailsViewModel.this, null), 3);
                return ko.l_2.a;
            }
        }

        StateAndEventFlows stateAndEventFlows = ViewModelStateFactory.createState(this,
                new JobDetailsDefaultStateRef(this), new StateCreatorBlock(), 6);
        this.state = stateAndEventFlows.state;
        this.events = stateAndEventFlows.events;

        m1_2 mutableStateFlow = a3.b_2.e(null);
        this.mutableState = mutableStateFlow;
        this.stateFlow = n9.a_2.s(mutableStateFlow);
    }

    /**
     * Retries until flow.c accepts the pair of the value just read and a new
     * JobDetailsPartialState. Each try rereads the value and makes new back and retry handlers,
     * while the new state never depends on the value read.
     */
    public static final void updateCounts(JobDetailsViewModel viewModel, int userId, int jobId) {
        m1_2 flow = viewModel.mutableState;
        Object currentState;
        JobDetailsBackHandler backHandler;
        JobDetailsRetryHandler retryHandler;
        // The mask 842 has bits 1, 3, 6, 8 and 9 set; bits 1, 3, 6 and 8 line up with the four
        // arguments passed as null.
        do {
            currentState = flow.getValue();
            backHandler = new JobDetailsBackHandler(viewModel);
            retryHandler = new JobDetailsRetryHandler(viewModel);
        } while (!flow.c(currentState, new JobDetailsPartialState(
                Integer.valueOf(userId), null, Integer.valueOf(jobId), null,
                retryHandler, backHandler, null,
                Integer.valueOf(R.string.common_button_return_text), null, 842)));
    }

    @Override
    public final ScreenType getScreen() {
        ScreenType screenType = ScreenType.NONE;
        return ScreenType.JOB_DETAILS;
    }
}
