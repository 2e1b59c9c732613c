/*
 * A suspend lambda that writes each value it receives into an f1_2 holder. invoke builds a fresh
 * copy through create with the value attached, then runs its body at once. The body checks the
 * result and calls setValue, and never suspends. Kind 0 handles CalendarPreviewData and every
 * other kind handles CalendarPreviewState.
 */
package app.projects2;

import app.flow9.CalendarPreviewData;

import calendar2.CalendarPreviewState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import n1.f1_2;

public final class StateCollector extends SuspendLambda implements Function2 {
    /**
     * Set only on copies made by create, and read in invokeSuspend.
     */
    public Object value;
    public final int kind;
    public final f1_2 state;

    public StateCollector(f1_2 mutableState, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        f1_2 state = this.state;
        switch (kind) {
            case 0: {
                StateCollector continuation = new StateCollector(state, continuation2, 0);
                continuation.value = obj;
                return continuation;
            }
            default: {
                StateCollector continuation = new StateCollector(state, continuation2, 1);
                continuation.value = obj;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // A value of the wrong type for the kind throws ClassCastException at this cast.
                // The body's return value is ignored, and Unit is always returned.
                StateCollector collector = (StateCollector) create((CalendarPreviewData) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateCollector collector = (StateCollector) create((CalendarPreviewState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CalendarPreviewData d = (CalendarPreviewData) value;
                // A failed result is rethrown before the holder is touched, so the holder keeps
                // its old value in that case.
                ResultKt.throwOnFailure(result);
                state.setValue(d);
                return Unit.INSTANCE;
            }
            default: {
                CalendarPreviewState d = (CalendarPreviewState) value;
                ResultKt.throwOnFailure(result);
                state.setValue(d);
                return Unit.INSTANCE;
            }
        }
    }
}
