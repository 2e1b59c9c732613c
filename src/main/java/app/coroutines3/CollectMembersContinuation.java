/*
 * Continuation for the suspend function MemberSelectorViewModel.collectMembers. It stores the
 * resumed value and a state label, then calls that function again with itself, so execution picks
 * up from the recorded label.
 */
package app.coroutines3;

import wn.c_2;

public final class CollectMembersContinuation extends c_2 {
    public final MemberSelectorViewModel owner;
    public Object result;
    public int label;

    public CollectMembersContinuation(MemberSelectorViewModel owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return MemberSelectorViewModel.collectMembers(this.owner, this);
    }
}
