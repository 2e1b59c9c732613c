/*
 * Holds the resumption state for AddTaskViewModel.handleProjectSelectorResult, which is the value
 * it is resumed with, a label and the owning view model, and calls that function again with the
 * owner, null and itself when resumed.
 */
package addtask.view;

public final class StateContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final AddTaskViewModel owner;

    public StateContinuation(AddTaskViewModel addTaskViewModel, un.c_2 continuation) {
        super(continuation);
        this.owner = addTaskViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return AddTaskViewModel.handleProjectSelectorResult(this.owner, null, this);
    }
}
