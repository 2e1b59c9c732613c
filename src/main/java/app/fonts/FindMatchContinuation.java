/*
 * Continuation for FontsProviderClient.findMatch that also keeps a long time field. On resumption
 * it stores the value in result, sets label's top bit and calls findMatch(0L, this).
 */
package app.fonts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindMatchContinuation extends ContinuationImpl {
    public final FontsProviderClient owner;
    public Object result;
    public int label;
    public long time;

    public FindMatchContinuation(FontsProviderClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findMatch(0L, this);
    }
}
