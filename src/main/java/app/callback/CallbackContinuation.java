/*
 * Saved frame for CallbackDispatcher.dispatch that keeps the cursor, snapshot, resume label and
 * last result between suspensions, and re-enters dispatch when resumed.
 */
package app.callback;

import app.flow5.DataFlow;

import app.flow5.Cursor2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
  public Cursor2 cursor;
  public int label;
  public DataFlow snapshot;
  public Object result;
  public final CallbackDispatcher this$0;
  public CallbackContinuation(CallbackDispatcher dispatcher, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = dispatcher;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume, so dispatch continues from its saved label instead of starting
    // over.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.dispatch(this);
  }
}
