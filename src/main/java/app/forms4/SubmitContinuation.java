/*
 * Suspension state for FormEventTracker.filterSections. Its fields keep an iterator, index, size,
 * collections, maps and event name across a suspension. On resume, invokeSuspend stores the
 * incoming value, marks labelState and calls filterSections on the owner with null arguments and
 * itself.
 */
package app.forms4;

import app.coroutines.impl.ContinuationBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Continuation for {@link FormEventTracker#filterSections}.
 */
public final class SubmitContinuation extends ContinuationBase {
    public int index;
    public Object result;
    public Iterator iterator;
    public Map values;
    public int size;
    public Collection items;
    public int labelState;
    public String eventName;
    public Object resultValue;
    public final FormEventTracker owner;
    public Map fields;

    public SubmitContinuation(FormEventTracker owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into resultValue, not into the separate result field.
        this.resultValue = result;
        this.labelState |= Integer.MIN_VALUE;
        FormEventTracker formEventTracker = owner;
        return formEventTracker.filterSections(null, null, this);
    }
}
