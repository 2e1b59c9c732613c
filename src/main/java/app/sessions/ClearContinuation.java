package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for getSolroLinRequests.
 */
public final class ClearContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final SolroLinRequestRepository this$0;
  public ClearContinuation(SolroLinRequestRepository context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so getSolroLinRequests continues from its saved label.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getSolroLinRequests(this);
  }
}
