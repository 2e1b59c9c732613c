package app.location3;

/**
 * Holds a suspended fetchCurrentLocation call. Resuming re-enters it with null first and this
 * object as state.
 */
public final class CurrentLocationContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final LocationRepository owner;

    public CurrentLocationContinuation(LocationRepository locationRepository, un.c_2 continuation) {
        super(continuation);
        this.owner = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed so the suspended call picks it up again
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCurrentLocation(null, this);
    }
}
