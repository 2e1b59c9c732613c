/*
 * Suspension state for FormEventTracker.handleEvent: it holds the event, the latest result, a
 * label and the owning tracker, and on resume it re-enters the static handleEvent with itself.
 */
package app.forms4;

import app.analytics2.ReportedEvent;

import app.coroutines.core.ContinuationHandle;
import app.coroutines.impl.ContinuationBase;

/**
 * Continuation for {@link FormEventTracker#handleEvent}.
 */
public final class EventContinuation extends ContinuationBase {
    public ReportedEvent event;
    public Object result;
    public int label;
    public final FormEventTracker owner;

    public EventContinuation(FormEventTracker owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's top bit before re-entry; handleEvent then receives a null event and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return FormEventTracker.handleEvent(owner, null, this);
    }
}
