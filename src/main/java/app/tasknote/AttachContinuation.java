/*
 * Saved frame for ClientReportTracker.saveImageToFile. When resumed, it stores the result, sets
 * the label's sign bit and calls the method again with a null argument.
 */
package app.tasknote;

import app.callbacks.ClientReportTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AttachContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ClientReportTracker this$0;
  public AttachContinuation(ClientReportTracker context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveImageToFile(null, this);
  }
}
