/*
 * Suspendable two-argument block that writes a received value into a shared f1_2 state: kind 0
 * expects an OrganizationModel, and any other kind expects a CalendarPreviewData. invoke builds a
 * fresh instance through create, carrying the value and the continuation. It then runs that
 * instance's invokeSuspend at once, which stores the value with setValue and returns n0_2.a.
 */
package app.graph;

import app.calendar2.CalendarPreviewData;
import app.report.OrganizationModel;

import n1.f1_2;

import app.coroutines.util.n0_2;

public final class StateSetter extends wn.j_2 implements fo.m {
    /**
     * Set by create on the new instance and read by invokeSuspend, so it must be set before
     * invokeSuspend runs.
     */
    public Object value;
    public final int kind;
    public final f1_2 state;

    public StateSetter(f1_2 mutableState, un.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final un.c_2 create(Object obj, un.c_2 continuation) {
        // Makes a new instance that holds obj rather than writing into this one, so the receiver's
        // own value stays unchanged.
        switch (this.kind) {
            case 0:
                StateSetter stateSetter = new StateSetter(this.state, continuation, 0);
                stateSetter.value = obj;
                return stateSetter;
            default:
                StateSetter stateSetter2 = new StateSetter(this.state, continuation, 1);
                stateSetter2.value = obj;
                return stateSetter2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((StateSetter) create((OrganizationModel) obj, (un.c_2) obj2)).invokeSuspend(n0_2.a);
            default:
                return ((StateSetter) create((CalendarPreviewData) obj, (un.c_2) obj2)).invokeSuspend(n0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        n0_2 unitValue = n0_2.a;
        f1_2 mutableState = this.state;
        switch (i) {
            case 0:
                OrganizationModel organizationModel = (OrganizationModel) this.value;
                vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(obj);
                mutableState.setValue(organizationModel);
                return unitValue;
            default:
                CalendarPreviewData calendarPreviewData = (CalendarPreviewData) this.value;
                vn.a_2 coroutineSingletons2 = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(obj);
                mutableState.setValue(calendarPreviewData);
                return unitValue;
        }
    }
}
