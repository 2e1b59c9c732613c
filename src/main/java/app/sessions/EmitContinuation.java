/*
 * Saved frame for MappingFlowCollector.emit that keeps the resume label and last result. When
 * resumed, it stores the result and calls emit again with this frame.
 */
package app.sessions;

import app.review.MappingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final MappingFlowCollector this$0;
  public EmitContinuation(MappingFlowCollector collector, Continuation continuation) {
    super(continuation);
    this.this$0 = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so emit continues from its saved label.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
