/*
 * Suspension state for ComponentHandler.removeStaleFavorites: the iterator, both lists, the index
 * and the last result are kept here across a suspension, and invokeSuspend re-enters that method
 * with this object in place of its arguments.
 */
package app.flow;

import app.ui2.ComponentHandler;
import java.util.Iterator;
import java.util.List;
import wn.c_2;

public final class CollectContinuation extends c_2 {
    public Iterator iterator;
    public List items;
    public int index;
    public int label;
    public List remaining;
    public Object result;
    public final ComponentHandler owner;

    public CollectContinuation(final ComponentHandler owner, final c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label so the re-entered method can tell this is a resume of this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return ComponentHandler.removeStaleFavorites(this.owner, null, null, this);
    }
}
