/*
 * Resume frame for SchedulesViewModel.handleMemberSelection: it saves the resumed result, sets the
 * sign bit of label, and re-enters that method with the owner, a null second argument and itself.
 */
package schedule.view;

public final class MemberSelectionContinuation extends wn.c_2 {
    public final /* synthetic */ SchedulesViewModel owner;
    public int label;
    public Object result;

    public MemberSelectionContinuation(SchedulesViewModel schedulesViewModel, wn.c_2 continuation) {
        super(continuation);
        this.owner = schedulesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SchedulesViewModel.handleMemberSelection(this.owner, null, this);
    }
}
