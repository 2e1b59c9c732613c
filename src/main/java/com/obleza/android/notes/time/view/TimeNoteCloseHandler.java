/*
 * Wraps the view model's onCloseClicked as a no-argument callback: z() sends
 * TimeNoteEvent.Close.INSTANCE on the TimeNoteViewModel's event channel and returns ko.l_2.a.
 */
package com.obleza.android.notes.time.view;

import ko.l_2;

import timenoteevents.TimeNoteEvent;

import wo.a_2;

import xo.i_2;

public final class TimeNoteCloseHandler extends i_2 implements a_2<l_2> {

    public TimeNoteCloseHandler(Object arg) {
        super(0, arg, TimeNoteViewModel.class, "onCloseClicked", "onCloseClicked()V", 0);
    }

    @Override
    public final l_2 z() {
        ((TimeNoteViewModel) x).stateHolder.send(TimeNoteEvent.Close.INSTANCE);
        return l_2.a;
    }
}
