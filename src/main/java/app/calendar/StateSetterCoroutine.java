/*
 * Suspend lambda that writes a received value into a shared f1_2 state holder. invoke calls
 * create, which makes a new instance with the same stateHolder and kind and stores the argument in
 * value. invoke then runs invokeSuspend on that instance with qn.n0_2.a; the body passes the
 * result to qn.t_2.R and then calls setValue with the stored value. Kind 0 expects a
 * SelectionState and other kinds a CalendarPreviewData, cast in both invoke and invokeSuspend.
 * invoke returns qn.n0_2.a.
 */
package app.calendar;

import n1.f1_2;

import calendar.report.CalendarPreviewData;
import selection.SelectionState;

public final class StateSetterCoroutine extends wn.j_2 implements fo.m {
    public Object value;
    public final int kind;
    public final f1_2 stateHolder;

    public StateSetterCoroutine(f1_2 stateHolder, un.c_2 completion, int kind) {
        // The arity is fixed at 2: the value plus the continuation.
        super(2, completion);
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final un.c_2 create(Object value, un.c_2 completion) {

        switch (kind) {
            case 0:
                StateSetterCoroutine coroutine = new StateSetterCoroutine(this.stateHolder, completion, 0);
                // value is assigned after construction and read by invokeSuspend, so an instance
                // must come from create before its body runs.
                coroutine.value = value;
                return coroutine;
            default:
                coroutine = new StateSetterCoroutine(this.stateHolder, completion, 1);
                coroutine.value = value;
                return coroutine;

        }

    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (kind) {
            case 0:
                // A value of the wrong type fails here with a ClassCastException, before any state
                // is written.
                StateSetterCoroutine coroutine = (StateSetterCoroutine) this.create((SelectionState) value, (un.c_2) completion);
                qn.n0_2 unit = qn.n0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                coroutine = (StateSetterCoroutine) this.create((CalendarPreviewData) value, (un.c_2) completion);
                unit = qn.n0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vn.a_2 suspended;
        qn.n0_2 unit = qn.n0_2.a;
        switch (kind) {
            case 0:
                SelectionState value = (SelectionState) this.value;
                suspended = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(result);
                // setValue is reached only if qn.t_2.R returns normally, so the holder is
                // unchanged when that call throws.
                this.stateHolder.setValue(value);
                return unit;
            default:
                CalendarPreviewData previewData = (CalendarPreviewData) this.value;
                suspended = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(result);
                this.stateHolder.setValue(previewData);
                return unit;

        }
    }
}
