/*
 * Carries resumption state for FragmentUtils.forEachSuspend over a StoreSession: on resume it
 * records the value, sets the sign bit of state, and calls that method again with itself.
 */
package app.storage.dao;

import app.lambdas.FragmentUtils;
import java.util.Iterator;

public final class FlowCollector extends wn.c_2 {
    public StoreSession source;
    public Iterator iterator;
    public int label;
    public Object result;
    public int state;
    public final StoreSession session;

    public FlowCollector(StoreSession session, wn.c_2 next) {
        super(next);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is 0x80000000, the same bit that the other resumption holders in this
        // document set on their label.
        this.state |= Integer.MIN_VALUE;
        return FragmentUtils.forEachSuspend(this.session, null, this);
    }
}
