/*
 * Saved frame for SessionSyncRepository.saveSessions that keeps an items list and a key along with
 * the label and last result. Resuming sets the sign bit and re-enters with two null arguments.
 */
package app.sessions;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
  public ArrayList items;
  public int label;
  public String key;
  public Object result;
  public final SessionSyncRepository this$0;
  public SaveContinuation(SessionSyncRepository context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveSessions(null, null, this);
  }
}
