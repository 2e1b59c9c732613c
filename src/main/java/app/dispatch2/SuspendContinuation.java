package app.dispatch2;

/**
 * Continuation state for {@link ProjectListViewModel#collect}.
 */
public final class SuspendContinuation extends app.suspend.Continuation2 {
    public app.organization.OrganizationModel collector;
    public Object result;
    public int labelBits;
    public final ProjectListViewModel owner;

    /**
     * owner supplies the collect call that this continuation re-enters.
     */
    public SuspendContinuation(ProjectListViewModel owner, app.suspend.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // collect reads the resumed value back from result when it is re-entered.
        this.result = result;
        // Flags the call as a resumption before re-entering the suspend function.
        labelBits |= 0x80000000;
        return owner.collect(this);
    }
}
