/*
 * Holds resume state for OrganizationManager.awaitUserState. On resumption it stores the result,
 * sets the sign bit of stateBits while keeping the lower bits, and calls awaitUserState again with
 * itself.
 */
package app.session;

public final class FlowCollectContinuation extends wn.c_2 {
    public final OrganizationManager flow;
    public Object result;
    public int stateBits;

    public FlowCollectContinuation(OrganizationManager organizationManager, un.c_2 continuation) {
        super(continuation);
        this.flow = organizationManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.awaitUserState(this);
    }
}
