/*
 * Saved frame for SolroLinRequestRepository.insertJoinRequest that keeps a string value along with
 * the label and last result. Resuming sets the sign bit and re-enters with a null argument.
 */
package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveContinuation extends ContinuationImpl {
  public String value;
  public int label;
  public Object result;
  public final SolroLinRequestRepository this$0;
  public RemoveContinuation(SolroLinRequestRepository context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.insertJoinRequest(null, this);
  }
}
