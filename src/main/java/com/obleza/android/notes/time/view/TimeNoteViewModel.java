/*
 * Holds the time-note screen's state in a mutable flow and exposes it as state through n9.a_2.s.
 * The constructor seeds that flow with empty text, no clear action and a false flag, and creates
 * the text-change and close handlers. TimeNoteTextChangeHandler copies both handlers from the
 * current state into each new one, so each edit carries these instances forward.
 */
package com.obleza.android.notes.time.view;

import analytics.AnalyticsManager;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.m1_2;

import navigation.EventChannel;
import navigation.EventChannelFactory;

import notebase.BaseNoteViewModel;

import screens.ScreenType;

import timenotedata.TimeNoteRepository;

import timenoteevents.TimeNoteEvent;

import timenoteui.TimeNoteState;

import xo.j_2;

public final class TimeNoteViewModel extends BaseNoteViewModel {

    public final TimeNoteRepository repository;
    public final EventChannel<TimeNoteEvent> stateHolder;

    public final m1_2 mutableState;

    public final a1_2 state;

    public TimeNoteViewModel(TimeNoteRepository repository, AnalyticsManager analyticsManager) {
        super(analyticsManager);

        j_2.f(analyticsManager, "analyticsManager");

        this.repository = repository;
        this.stateHolder = EventChannelFactory.create(this);

        final TimeNoteTextChangeHandler textChangeHandler = new TimeNoteTextChangeHandler(this);
        final TimeNoteCloseHandler closeHandler = new TimeNoteCloseHandler(this);

        TimeNoteState initialState = new TimeNoteState("", null, closeHandler, textChangeHandler, false);

        m1_2 mutableStateFlow = a3.b_2.e(initialState);
        this.mutableState = mutableStateFlow;
        this.state = n9.a_2.s(mutableStateFlow);
    }

    @Override
    public final ScreenType getScreen() {
        ScreenType screenType = ScreenType.NONE;
        return ScreenType.TIME_NOTE;
    }
}
