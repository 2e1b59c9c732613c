/*
 * A Flow wrapper. Collecting it wraps the caller's collector in a CalendarPreviewCollector, built
 * from the stored repository and index, and collects the upstream flow into that wrapper. Every
 * upstream value therefore passes through the wrapper before it reaches the caller.
 */
package app.calendar2;

import app.flow5.t1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int index;
    public final CalendarRepository predicate;
    public final Flow upstream;

    public MappedFlow(t1_2 dataFlow, CalendarRepository calendarRepository, int i) {
        this.upstream = dataFlow;
        this.predicate = calendarRepository;
        this.index = i;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        // The suspension marker is returned as it is, so the caller suspends too. Any other
        // outcome of the upstream collect is reported as Unit.
        Object d = upstream.collect(new CalendarPreviewCollector(flowCollector, predicate, index), continuation2);
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }
}
