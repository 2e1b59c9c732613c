/*
 * Continuation for WidgetEventCollector.processWidgetEvent that keeps a current WidgetConfig and a
 * target WidgetEvent; resuming stores the result, sets the sign bit of label and re-enters
 * processWidgetEvent with null and itself.
 */
package app.dashboard2;

import app.form.WidgetEventCollector;

public final class StepContinuation extends wn.c_2 {

    public Object result;

    public int label;

    public WidgetConfig current;

    public WidgetEvent target;

    public final WidgetEventCollector owner;

    public StepContinuation(WidgetEventCollector owner,
               un.c_2 completion) {
        super(completion);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.processWidgetEvent(null, this);

    }
}
