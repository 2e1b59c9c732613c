/*
 * Saved frame for SessionSyncRepository.exists. When resumed, it stores the result, sets the
 * label's sign bit and calls exists again with a null argument.
 */
package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final SessionSyncRepository this$0;
  public LoadContinuation(SessionSyncRepository context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.exists(null, this);
  }
}
