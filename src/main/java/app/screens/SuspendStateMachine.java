/*
 * Continuation object for DashboardMemberViewModel.selectMember. When resumed, it stores the
 * incoming result, sets the sign bit of label, and calls selectMember again with the owner, null
 * and itself.
 */
package app.screens;

public final class SuspendStateMachine extends wn.c_2 {

  public Object result;
  public int label;
  public final DashboardMemberViewModel owner;

  public SuspendStateMachine(DashboardMemberViewModel owner, un.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR with Integer.MIN_VALUE sets bit 31 and keeps the lower bits, e.g. label 1 becomes
    // 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return DashboardMemberViewModel.selectMember(this.owner, null, this);
  }
}
