/*
 * Resumption record for a suspending call: invokeSuspend stores the resumed result, flags label,
 * then re-enters owner.runSuspend with itself.
 */
package coroutine;

import app.misc.SessionHelper;
import callbacks.Completion;
import continuations.Continuation2;

public final class SuspendContinuation extends Continuation2 {
  public final SessionHelper owner;

  public Object result;
  public int label;

  public SuspendContinuation(SessionHelper owner, Completion completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit and keeps the lower bits, so label 1 becomes Integer.MIN_VALUE + 1.
    label |= 1 << 31;
    return owner.runSuspend(this);
  }
}
