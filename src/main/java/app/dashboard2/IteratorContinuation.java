/*
 * Saved state for EventCollector.processAppEvent, able to hold an iterator, a StartupPhase, a
 * WidgetManager and two ints between resumptions; invokeSuspend records the result, sets the top
 * bit of label and calls processAppEvent again with null and itself.
 */
package app.dashboard2;

import app.form.EventCollector;

import java.util.Iterator;

public final class IteratorContinuation extends wn.c_2 {

    public Iterator iterator;

    public StartupPhase source;

    public Object result;

    public WidgetManager stage;

    public int flags;

    public int index;

    public int label;

    public final EventCollector owner;

    public IteratorContinuation(EventCollector owner,
                   un.c_2
                           completion) {
        super(completion);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.processAppEvent(null, this);
    }
}
