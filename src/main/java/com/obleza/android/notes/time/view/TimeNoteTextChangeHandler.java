/*
 * Handles a text edit on the time-note screen by replacing the TimeNoteViewModel's mutableState
 * with a new TimeNoteState. The text becomes the new string, the clear action and the last flag
 * are chosen from it, and the close and text-change callbacks are carried over from the current
 * state.
 */
package com.obleza.android.notes.time.view;

import kotlinx.coroutines.flow.m1_2;

import timenoteui.TimeNoteClearHandler;
import timenoteui.TimeNoteState;

import wo.a_2;
import wo.l_2;

import xo.i_2;
import xo.j_2;

public final class TimeNoteTextChangeHandler extends i_2 implements l_2<String, ko.l_2> {

    public TimeNoteTextChangeHandler(Object arg) {
        super(1, arg, TimeNoteViewModel.class, "onTextChanged", "onTextChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public final ko.l_2 invoke(String str) {
        String newText = str;

        j_2.f(newText, "p0");

        TimeNoteViewModel timeNoteViewModel = (TimeNoteViewModel) x;

        m1_2 mutableStateFlow = timeNoteViewModel.mutableState;
        TimeNoteState currentState = (TimeNoteState) mutableStateFlow.getValue();

        boolean isEmpty = fp.i_2.N0(str);
        TimeNoteClearHandler clearHandler = new TimeNoteClearHandler(timeNoteViewModel);
        // The clear action is only offered while there is non-blank text
        a_2 clearAction = isEmpty ? null : clearHandler;

        j_2.f(currentState, "current");

        // This flag is the inverse of the same N0 test that picks clearAction, so it is true
        // exactly when clearAction is set.
        boolean isEmpty2 = fp.i_2.N0(newText) ^ true;
        l_2 textChangeAction = currentState.onTextChanged;
        j_2.f(textChangeAction, "onTextChanged");
        a_2 closeAction = currentState.onCloseClicked;
        j_2.f(closeAction, "onCloseClicked");

        mutableStateFlow.setValue(new TimeNoteState(newText, clearAction, closeAction, textChangeAction, isEmpty2));

        return ko.l_2.a;
    }
}
