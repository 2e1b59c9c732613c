/*
 * Continuation for GeocodeRepository.geocodeLocations: resuming records the value in result, sets
 * the sign bit of label and re-enters geocodeLocations with null and itself; subject holds an r_2
 * for that call.
 */
package map;

import gr.r_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SortAwaitContinuation extends ContinuationImpl {
    public Object result;
    public r_2 subject;
    public int label;
    public final GeocodeRepository owner;

    public SortAwaitContinuation(GeocodeRepository owner, ContinuationImpl fVar) {
        super(fVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return owner.geocodeLocations(null, this);
    }
}
