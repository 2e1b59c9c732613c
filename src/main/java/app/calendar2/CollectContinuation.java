/*
 * Holds the paused state of CalendarPreviewCollector.emit. When resumed, it stores the incoming
 * result and calls emit again with itself as the continuation.
 */
package app.calendar2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final CalendarPreviewCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(CalendarPreviewCollector calendarPreviewCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = calendarPreviewCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so one int carries both a resume
        // flag and the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
