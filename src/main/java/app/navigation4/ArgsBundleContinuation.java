/*
 * Resumption frame for the static RestoredHandleCollector.collectRestored. invokeSuspend records
 * the resumed value, sets the sign bit of scope rather than mark, and re-enters collectRestored
 * with the owning collector, a null second argument and this frame.
 */
package app.navigation4;

import android.os.Bundle;

import java.util.Iterator;

import app.flow5.j_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArgsBundleContinuation extends ContinuationImpl {
    public final RestoredHandleCollector collector;
    /**
     * target, navType, previous, mark and step are public slots that this class never writes.
     */
    public j_2 target;
    public Bundle navType;
    public Iterator previous;
    public int mark;
    public int step;
    public Object result;
    public int scope;

    public ArgsBundleContinuation(RestoredHandleCollector restoredHandleCollector, ContinuationImpl continuation) {
        super(continuation);
        collector = restoredHandleCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.scope |= Integer.MIN_VALUE;
        return RestoredHandleCollector.collectRestored(this.collector, null, this);
    }
}
